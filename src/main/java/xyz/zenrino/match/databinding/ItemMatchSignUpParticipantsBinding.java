/*
 * Holds typed references to one sign-up participant row under a LinearLayout root: an add button,
 * a delete button and the binding of an included sign-up card. Both inflate overloads build the
 * row and pass it to bind. bind resolves each child by ID in a fixed order and either returns a
 * full binding or throws, naming the first ID it could not find.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import xyz.zenrino.match.R;

/**
 * A view Binding object for item_match_sign_up_participants.xml.
 */
public final class ItemMatchSignUpParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton itemMatchSignUpAddBtn;

  /**
   * Holds the nested binding of the included card, not the raw included view.
   */
  @NonNull
  public final LayoutMatchSignUpCardBinding itemMatchSignUpCardLayout;

  @NonNull
  public final MaterialButton itemMatchSignUpDelBtn;

  private ItemMatchSignUpParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton itemMatchSignUpAddBtn,
      @NonNull LayoutMatchSignUpCardBinding itemMatchSignUpCardLayout,
      @NonNull MaterialButton itemMatchSignUpDelBtn) {
    this.rootView = rootView;
    this.itemMatchSignUpAddBtn = itemMatchSignUpAddBtn;
    this.itemMatchSignUpCardLayout = itemMatchSignUpCardLayout;
    this.itemMatchSignUpDelBtn = itemMatchSignUpDelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchSignUpParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchSignUpParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the row itself rather than the parent. The parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_match_sign_up_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchSignUpParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block lets the code below report
    // which view was missing. If both the add and delete buttons are absent, the add button is
    // named because it is checked first.
    missingId: {
      id = R.id.item_match_sign_up_add_btn;
      MaterialButton itemMatchSignUpAddBtn = rootView.findViewById(id);
      if (itemMatchSignUpAddBtn == null) {
        break missingId;
      }

      id = R.id.item_match_sign_up_card_layout;
      View itemMatchSignUpCardLayout = rootView.findViewById(id);
      if (itemMatchSignUpCardLayout == null) {
        break missingId;
      }
      // The included card view is handed to LayoutMatchSignUpCardBinding.bind, and the resulting
      // binding is stored in place of the view.
      LayoutMatchSignUpCardBinding binditemMatchSignUpCardLayout = LayoutMatchSignUpCardBinding.bind(itemMatchSignUpCardLayout);

      id = R.id.item_match_sign_up_del_btn;
      MaterialButton itemMatchSignUpDelBtn = rootView.findViewById(id);
      if (itemMatchSignUpDelBtn == null) {
        break missingId;
      }

      // The cast assumes the row layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemMatchSignUpParticipantsBinding((LinearLayout) rootView, itemMatchSignUpAddBtn,
          binditemMatchSignUpCardLayout, itemMatchSignUpDelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
