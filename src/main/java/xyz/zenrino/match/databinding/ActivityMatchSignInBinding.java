/*
 * Holds typed references to the views of the activity_match_sign_in layout: a MaterialButton, a
 * code text view, two EditTexts and the included toolbar. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up each view by id in a fixed order, wraps the
 * toolbar include in a ContentBaseToolbarBinding, and creates the instance only when nothing is
 * missing. A missing view ends bind with a NullPointerException naming its resource.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton matchSignInBtn;

  /**
   * Typed as a TextView, so any TextView subclass with this id satisfies the lookup in bind.
   */
  @NonNull
  public final TextView matchSignInCodeBtn;

  @NonNull
  public final EditText matchSignInCodeEt;

  @NonNull
  public final EditText matchSignInPhoneEt;

  /**
   * Nested binding for the included toolbar; the toolbar's views are reached through it.
   */
  @NonNull
  public final ContentBaseToolbarBinding matchSignInTbLayout;

  /**
   * Private; instances come only from bind, after every view was found.
   */
  private ActivityMatchSignInBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton matchSignInBtn, @NonNull TextView matchSignInCodeBtn,
      @NonNull EditText matchSignInCodeEt, @NonNull EditText matchSignInPhoneEt,
      @NonNull ContentBaseToolbarBinding matchSignInTbLayout) {
    this.rootView = rootView;
    this.matchSignInBtn = matchSignInBtn;
    this.matchSignInCodeBtn = matchSignInCodeBtn;
    this.matchSignInCodeEt = matchSignInCodeEt;
    this.matchSignInPhoneEt = matchSignInPhoneEt;
    this.matchSignInTbLayout = matchSignInTbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's root is returned and bound; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.activity_match_sign_in, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSignInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.match_sign_in_btn;
      MaterialButton matchSignInBtn = rootView.findViewById(id);
      if (matchSignInBtn == null) {
        break missingId;
      }

      id = R.id.match_sign_in_code_btn;
      TextView matchSignInCodeBtn = rootView.findViewById(id);
      if (matchSignInCodeBtn == null) {
        break missingId;
      }

      id = R.id.match_sign_in_code_et;
      // Both EditText lookups need views of that type; a different widget with the same id makes
      // the assignment throw a ClassCastException.
      EditText matchSignInCodeEt = rootView.findViewById(id);
      if (matchSignInCodeEt == null) {
        break missingId;
      }

      id = R.id.match_sign_in_phone_et;
      EditText matchSignInPhoneEt = rootView.findViewById(id);
      if (matchSignInPhoneEt == null) {
        break missingId;
      }

      id = R.id.match_sign_in_tb_layout;
      View matchSignInTbLayout = rootView.findViewById(id);
      if (matchSignInTbLayout == null) {
        break missingId;
      }
      // The toolbar include is the last lookup, so this nested binding is created only after the
      // button and both fields were found.
      ContentBaseToolbarBinding binding_matchSignInTbLayout = ContentBaseToolbarBinding.bind(matchSignInTbLayout);

      // The cast requires a LinearLayout root; any other type throws a ClassCastException.
      return new ActivityMatchSignInBinding((LinearLayout) rootView, matchSignInBtn,
          matchSignInCodeBtn, matchSignInCodeEt, matchSignInPhoneEt, binding_matchSignInTbLayout);
    }
    // id names the first view that was not found. For example, a missing phone field leaves
    // R.id.match_sign_in_phone_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
