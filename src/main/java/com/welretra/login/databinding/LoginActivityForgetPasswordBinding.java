/*
 * Holds typed references to three views of the login_activity_forget_password layout, whose root
 * is a LinearLayout: a FrameLayout, a SuperRippleLinearLayout and a TextView. inflate creates the
 * view tree and hands it to bind. bind looks up each child by ID in a fixed order and returns a
 * binding with all three set, or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.welretra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.login.R;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

public final class LoginActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final SuperRippleLinearLayout llRippleView;

  @NonNull
  public final TextView tvSubmit;

  private LoginActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSubmit, @NonNull SuperRippleLinearLayout llRippleView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.llRippleView = llRippleView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params suited to it. The root is
    // added by the explicit addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.login_activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so if fl_Submit and tv_Submit are both absent, the error names
      // fl_Submit, the first one checked.
      id = R.id.fl_Submit;
      FrameLayout flSubmit = rootView.findViewById(id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.ll_RippleView;
      SuperRippleLinearLayout llRippleView = rootView.findViewById(id);
      if (llRippleView == null) {
        break missingId;
      }

      id = R.id.tv_Submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so no field of the binding is ever null;
      // the cast needs a LinearLayout root.
      return new LoginActivityForgetPasswordBinding((LinearLayout) rootView, flSubmit, llRippleView,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
