/*
 * Holds typed references to eleven views of the login_activity_password layout under a
 * LinearLayout root: two EditTexts, two FrameLayouts, three ImageButtons, a LinearLayout, a
 * RadiusImageView and two SuperTextViews. Callers get an instance from either inflate method or
 * from bind on an existing tree, and because the constructor is private, bind is the only place
 * instances are made. bind looks up the views one by one by ID and stops at the first that is
 * absent, so a returned binding always has every field set.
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
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class LoginActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edLoginPhone;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final FrameLayout flPassword;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final ImageButton ibIsVisibility;

  @NonNull
  public final ImageButton ibXx;

  @NonNull
  public final ImageButton ibXxPassword;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RadiusImageView rivAvatar;

  @NonNull
  public final SuperTextView tvForgotPassword;

  @NonNull
  public final SuperTextView tvRegisterAccount;

  private LoginActivityPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edLoginPhone, @NonNull EditText edPassword,
      @NonNull FrameLayout flPassword, @NonNull FrameLayout flPhone,
      @NonNull ImageButton ibIsVisibility, @NonNull ImageButton ibXx,
      @NonNull ImageButton ibXxPassword, @NonNull LinearLayout ll1,
      @NonNull RadiusImageView rivAvatar, @NonNull SuperTextView tvForgotPassword,
      @NonNull SuperTextView tvRegisterAccount) {
    this.rootView = rootView;
    this.edLoginPhone = edLoginPhone;
    this.edPassword = edPassword;
    this.flPassword = flPassword;
    this.flPhone = flPhone;
    this.ibIsVisibility = ibIsVisibility;
    this.ibXx = ibXx;
    this.ibXxPassword = ibXxPassword;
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
  public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root without receiving it. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in field order. If both ed_Password and tv_RegisterAccount are missing,
      // the chain stops at ed_Password and that is the name reported.
      id = R.id.ed_login_phone;
      EditText edLoginPhone = rootView.findViewById(id);
      if (edLoginPhone == null) {
        break missingId;
      }

      // Every check has the same shape: the ID is stored before the lookup, so a break always
      // leaves id set to the ID that was not found.
      id = R.id.ed_Password;
      EditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.fl_Password;
      FrameLayout flPassword = rootView.findViewById(id);
      if (flPassword == null) {
        break missingId;
      }

      id = R.id.fl_phone;
      FrameLayout flPhone = rootView.findViewById(id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.ib_IsVisibility;
      ImageButton ibIsVisibility = rootView.findViewById(id);
      if (ibIsVisibility == null) {
        break missingId;
      }

      id = R.id.ib_xx;
      ImageButton ibXx = rootView.findViewById(id);
      if (ibXx == null) {
        break missingId;
      }

      id = R.id.ib_xxPassword;
      ImageButton ibXxPassword = rootView.findViewById(id);
      if (ibXxPassword == null) {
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

      // Reached only after all eleven lookups succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LoginActivityPasswordBinding((LinearLayout) rootView, edLoginPhone, edPassword,
          flPassword, flPhone, ibIsVisibility, ibXx, ibXxPassword, ll1, rivAvatar, tvForgotPassword,
          tvRegisterAccount);
    }
    // getResourceName expands the numeric id into the resource's package:type/entry name, so the
    // message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
