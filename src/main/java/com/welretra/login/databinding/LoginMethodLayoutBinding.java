/*
 * Binds the login_method_layout layout, a LinearLayout root holding two SuperRippleImageView views
 * looked up by siv_LoginMethod1 and siv_LoginMethod2. inflate builds the view tree and hands it to
 * bind, which returns a binding or throws naming the first missing id.
 */
package com.welretra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.login.R;
import com.lorleza.superui.core.widget.imageview.SuperRippleImageView;

public final class LoginMethodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llRootView is the root itself, not a child, so it and getRoot refer to the same object.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final SuperRippleImageView sivLoginMethod1;

  @NonNull
  public final SuperRippleImageView sivLoginMethod2;

  private LoginMethodLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView, @NonNull SuperRippleImageView sivLoginMethod1,
      @NonNull SuperRippleImageView sivLoginMethod2) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.sivLoginMethod1 = sivLoginMethod1;
    this.sivLoginMethod2 = sivLoginMethod2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params, and attaches below only when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.login_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMethodLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in "id".
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both image views exist; it sets no id, so it never reaches
      // the missing-id message.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.siv_LoginMethod1;
      SuperRippleImageView sivLoginMethod1 = rootView.findViewById(id);
      if (sivLoginMethod1 == null) {
        break missingId;
      }

      // Reached only when siv_LoginMethod1 was found; if this lookup misses, id holds
      // R.id.siv_LoginMethod2 for the message.
      id = R.id.siv_LoginMethod2;
      SuperRippleImageView sivLoginMethod2 = rootView.findViewById(id);
      if (sivLoginMethod2 == null) {
        break missingId;
      }

      return new LoginMethodLayoutBinding((LinearLayout) rootView, llRootView, sivLoginMethod1,
          sivLoginMethod2);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
