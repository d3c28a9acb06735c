/*
 * Holds typed references to the title and subtitle TextViews of the sign-up header row, whose root
 * is a ConstraintLayout. inflate builds the row from its layout and passes it to bind. bind checks
 * the subtitle first and then the title, and returns a binding only when both exist.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

/**
 * A view Binding object for item_match_sign_up_title.xml.
 */
public final class ItemMatchSignUpTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMatchSignUpSubtitleTv;

  @NonNull
  public final TextView itemMatchSignUpTitleTv;

  private ItemMatchSignUpTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMatchSignUpSubtitleTv, @NonNull TextView itemMatchSignUpTitleTv) {
    this.rootView = rootView;
    this.itemMatchSignUpSubtitleTv = itemMatchSignUpSubtitleTv;
    this.itemMatchSignUpTitleTv = itemMatchSignUpTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchSignUpTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchSignUpTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately, so the inflater
    // hands back the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_match_sign_up_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchSignUpTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the failing ID. If both TextViews
    // are missing, the subtitle's ID is reported because it is checked first.
    missingId: {
      id = R.id.item_match_sign_up_subtitle_tv;
      TextView itemMatchSignUpSubtitleTv = rootView.findViewById(id);
      if (itemMatchSignUpSubtitleTv == null) {
        break missingId;
      }

      id = R.id.item_match_sign_up_title_tv;
      TextView itemMatchSignUpTitleTv = rootView.findViewById(id);
      if (itemMatchSignUpTitleTv == null) {
        break missingId;
      }

      return new ItemMatchSignUpTitleBinding((ConstraintLayout) rootView, itemMatchSignUpSubtitleTv,
          itemMatchSignUpTitleTv);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
