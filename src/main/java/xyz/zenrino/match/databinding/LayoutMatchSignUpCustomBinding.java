/*
 * Holds the two views of the custom sign-up item layout, an EditText and a TextView under a
 * FrameLayout root. inflate inflates the layout and hands it to bind, which looks up both views by
 * id and throws NullPointerException naming the first one missing.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

public final class LayoutMatchSignUpCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText matchSignUpItemCustomEt;

  @NonNull
  public final TextView matchSignUpItemCustomTv;

  private LayoutMatchSignUpCustomBinding(@NonNull FrameLayout rootView,
      @NonNull EditText matchSignUpItemCustomEt, @NonNull TextView matchSignUpItemCustomTv) {
    this.rootView = rootView;
    this.matchSignUpItemCustomEt = matchSignUpItemCustomEt;
    this.matchSignUpItemCustomTv = matchSignUpItemCustomTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchSignUpCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchSignUpCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_match_sign_up_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchSignUpCustomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The EditText is looked up first, so if both views are absent, the message names only the
    // EditText's id.
    missingId: {
      id = R.id.match_sign_up_item_custom_et;
      EditText matchSignUpItemCustomEt = rootView.findViewById(id);
      if (matchSignUpItemCustomEt == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_custom_tv;
      TextView matchSignUpItemCustomTv = rootView.findViewById(id);
      if (matchSignUpItemCustomTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutMatchSignUpCustomBinding((FrameLayout) rootView, matchSignUpItemCustomEt,
          matchSignUpItemCustomTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
