/*
 * Binds the login_loginbt_and_agreement_layout layout, exposing an AutoFitTextView with an
 * agreement id, an AppCompatImageView, a FrameLayout and a TextView with submit ids, and a
 * SuperRippleLinearLayout. inflate creates the view tree, and bind resolves the five ids in order.
 * bind returns a binding only when all five are present and otherwise throws with the name of the
 * first absent id. getRoot returns the outer LinearLayout, which is not one of the five looked-up
 * views.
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

public final class LoginLoginbtAndAgreementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoFitTextView atvAgreementText;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final AppCompatImageView ivCheckTheAgreement;

  @NonNull
  public final SuperRippleLinearLayout llRippleView;

  @NonNull
  public final TextView tvSubmit;

  private LoginLoginbtAndAgreementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFitTextView atvAgreementText, @NonNull FrameLayout flSubmit,
      @NonNull AppCompatImageView ivCheckTheAgreement, @NonNull SuperRippleLinearLayout llRippleView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.atvAgreementText = atvAgreementText;
    this.flSubmit = flSubmit;
    this.ivCheckTheAgreement = ivCheckTheAgreement;
    this.llRippleView = llRippleView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLoginbtAndAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLoginbtAndAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.login_loginbt_and_agreement_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLoginbtAndAgreementLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in "id".
    int id;
    // For example, with ll_RippleView missing, the first three views are found, id is left at
    // R.id.ll_RippleView, and tv_Submit is never searched.
    missingId: {
      id = R.id.atv_AgreementText;
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // the wrong class throws ClassCastException instead of taking the break.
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

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new LoginLoginbtAndAgreementLayoutBinding((LinearLayout) rootView, atvAgreementText,
          flSubmit, ivCheckTheAgreement, llRippleView, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
