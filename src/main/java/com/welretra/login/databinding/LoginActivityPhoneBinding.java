/*
 * Holds typed references to eleven views of the login_activity_phone layout under a LinearLayout
 * root: a SuperRippleTextView, two EditTexts, two FrameLayouts, two ImageButtons, a LinearLayout,
 * a RadiusImageView and two SuperTextViews. Instances come only from bind, reached directly or
 * through either inflate method, and the private constructor just stores what bind found. Seven of
 * the IDs, such as ed_login_phone and riv_Avatar, are the same ones LoginActivityPasswordBinding
 * looks up, so both layouts must define them for their bind to succeed.
 */
package com.welretra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.login.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class LoginActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRippleTextView btGetVerificationCode;

  @NonNull
  public final EditText edLoginPhone;

  @NonNull
  public final EditText edVerificationCode;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flVerificationCode;

  @NonNull
  public final ImageButton ibXx;

  @NonNull
  public final ImageButton ibXxVerificationCode;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RadiusImageView rivAvatar;

  @NonNull
  public final SuperTextView tvForgotPassword;

  @NonNull
  public final SuperTextView tvRegisterAccount;

  private LoginActivityPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRippleTextView btGetVerificationCode, @NonNull EditText edLoginPhone,
      @NonNull EditText edVerificationCode, @NonNull FrameLayout flPhone,
      @NonNull FrameLayout flVerificationCode, @NonNull ImageButton ibXx,
      @NonNull ImageButton ibXxVerificationCode, @NonNull LinearLayout ll1,
      @NonNull RadiusImageView rivAvatar, @NonNull SuperTextView tvForgotPassword,
      @NonNull SuperTextView tvRegisterAccount) {
    this.rootView = rootView;
    this.btGetVerificationCode = btGetVerificationCode;
    this.edLoginPhone = edLoginPhone;
    this.edVerificationCode = edVerificationCode;
    this.flPhone = flPhone;
    this.flVerificationCode = flVerificationCode;
    this.ibXx = ibXx;
    this.ibXxVerificationCode = ibXxVerificationCode;
    this.ll1 = ll1;
    this.rivAvatar = rivAvatar;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegisterAccount = tvRegisterAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params of the new root, and the addView call is what attaches
    // it. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // bt_GetVerificationCode is checked first. If it and ib_xx are both absent, the chain stops
      // here and the message names only bt_GetVerificationCode.
      id = R.id.bt_GetVerificationCode;
      // findViewById also matches the root itself and takes its target type from the variable, so
      // a view with this ID of another class throws ClassCastException instead of reaching the
      // null check.
      SuperRippleTextView btGetVerificationCode = rootView.findViewById(id);
      if (btGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.ed_login_phone;
      EditText edLoginPhone = rootView.findViewById(id);
      if (edLoginPhone == null) {
        break missingId;
      }

      id = R.id.ed_VerificationCode;
      EditText edVerificationCode = rootView.findViewById(id);
      if (edVerificationCode == null) {
        break missingId;
      }

      id = R.id.fl_phone;
      FrameLayout flPhone = rootView.findViewById(id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.fl_VerificationCode;
      FrameLayout flVerificationCode = rootView.findViewById(id);
      if (flVerificationCode == null) {
        break missingId;
      }

      id = R.id.ib_xx;
      ImageButton ibXx = rootView.findViewById(id);
      if (ibXx == null) {
        break missingId;
      }

      id = R.id.ib_xxVerificationCode;
      ImageButton ibXxVerificationCode = rootView.findViewById(id);
      if (ibXxVerificationCode == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.riv_Avatar;
      RadiusImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_ForgotPassword;
      SuperTextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_RegisterAccount;
      SuperTextView tvRegisterAccount = rootView.findViewById(id);
      if (tvRegisterAccount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root must be a LinearLayout for the
      // cast to succeed.
      return new LoginActivityPhoneBinding((LinearLayout) rootView, btGetVerificationCode,
          edLoginPhone, edVerificationCode, flPhone, flVerificationCode, ibXx, ibXxVerificationCode,
          ll1, rivAvatar, tvForgotPassword, tvRegisterAccount);
    }
    // id was assigned before the failed lookup, so it names that view; getResourceName turns the
    // integer into the resource's full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
