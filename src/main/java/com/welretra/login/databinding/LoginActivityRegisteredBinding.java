/*
 * Holds typed references to six views of the login_activity_registered layout under a LinearLayout
 * root: an AutoFitTextView, a FrameLayout, an AppCompatImageView, a LinearLayout, a
 * SuperRippleLinearLayout and a TextView. Either inflate method builds the tree and passes it to
 * bind. bind looks up the views by ID and returns a binding with every field set, or throws a
 * NullPointerException naming the first missing ID. fl_Submit, ll_RippleView and tv_Submit are the
 * same IDs that LoginActivityForgetPasswordBinding reads.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welretra.login.R;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

public final class LoginActivityRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoFitTextView atvAgreementText;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final AppCompatImageView ivCheckTheAgreement;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final SuperRippleLinearLayout llRippleView;

  @NonNull
  public final TextView tvSubmit;

  private LoginActivityRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFitTextView atvAgreementText, @NonNull FrameLayout flSubmit,
      @NonNull AppCompatImageView ivCheckTheAgreement, @NonNull LinearLayout ll1,
      @NonNull SuperRippleLinearLayout llRippleView, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.atvAgreementText = atvAgreementText;
    this.flSubmit = flSubmit;
    this.ivCheckTheAgreement = ivCheckTheAgreement;
    this.ll1 = ll1;
    this.llRippleView = llRippleView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent serves only for layout params. Attaching is done by addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityRegisteredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Checks run in field order, so if iv_CheckTheAgreement and tv_Submit are both missing,
      // iv_CheckTheAgreement is the one reported.
      id = R.id.atv_AgreementText;
      AutoFitTextView atvAgreementText = rootView.findViewById(id);
      if (atvAgreementText == null) {
        break missingId;
      }

      id = R.id.fl_Submit;
      FrameLayout flSubmit = rootView.findViewById(id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.iv_CheckTheAgreement;
      AppCompatImageView ivCheckTheAgreement = rootView.findViewById(id);
      if (ivCheckTheAgreement == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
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

      // Only reached once all six views were found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new LoginActivityRegisteredBinding((LinearLayout) rootView, atvAgreementText, flSubmit,
          ivCheckTheAgreement, ll1, llRippleView, tvSubmit);
    }
    // id holds the last ID tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
