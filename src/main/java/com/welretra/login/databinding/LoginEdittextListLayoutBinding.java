/*
 * Holds typed references to the views of the login_edittext_list_layout layout: a LinearLayout
 * root with text fields for phone, verification code, name, password and repeated password,
 * alongside SuperFrameLayouts, ImageButtons and a SuperRippleTextView. inflate builds the view
 * tree from the layout resource and hands it to bind. bind looks up each required view by id and
 * either returns a binding or throws, naming the first id it could not find. Callers keep the
 * binding and reach the views through its public final fields, while getRoot gives the outer
 * LinearLayout.
 */
package com.welretra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.login.R;
import com.lorleza.superui.core.widget.framelayout.SuperFrameLayout;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

public final class LoginEdittextListLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as llEdListView, since bind passes the root view in both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRippleTextView btGetVerificationCode;

  @NonNull
  public final EditText edAgainPassword;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edVerificationCode;

  @NonNull
  public final SuperFrameLayout flAgainPassword;

  @NonNull
  public final SuperFrameLayout flName;

  @NonNull
  public final SuperFrameLayout flPassword;

  @NonNull
  public final SuperFrameLayout flPhone;

  @NonNull
  public final SuperFrameLayout flVerificationCode;

  @NonNull
  public final ImageButton ibAgainPasswordIsVisibility;

  @NonNull
  public final ImageButton ibPasswordIsVisibility;

  @NonNull
  public final ImageButton ibXxAgainPassword;

  @NonNull
  public final ImageButton ibXxName;

  @NonNull
  public final ImageButton ibXxPassword;

  @NonNull
  public final ImageButton ibXxPhone;

  @NonNull
  public final ImageButton ibXxVerificationCode;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llEdListView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private LoginEdittextListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRippleTextView btGetVerificationCode, @NonNull EditText edAgainPassword,
      @NonNull EditText edName, @NonNull EditText edPassword, @NonNull EditText edPhone,
      @NonNull EditText edVerificationCode, @NonNull SuperFrameLayout flAgainPassword,
      @NonNull SuperFrameLayout flName, @NonNull SuperFrameLayout flPassword,
      @NonNull SuperFrameLayout flPhone, @NonNull SuperFrameLayout flVerificationCode,
      @NonNull ImageButton ibAgainPasswordIsVisibility, @NonNull ImageButton ibPasswordIsVisibility,
      @NonNull ImageButton ibXxAgainPassword, @NonNull ImageButton ibXxName,
      @NonNull ImageButton ibXxPassword, @NonNull ImageButton ibXxPhone,
      @NonNull ImageButton ibXxVerificationCode, @NonNull LinearLayout llEdListView) {
    this.rootView = rootView;
    this.btGetVerificationCode = btGetVerificationCode;
    this.edAgainPassword = edAgainPassword;
    this.edName = edName;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.edVerificationCode = edVerificationCode;
    this.flAgainPassword = flAgainPassword;
    this.flName = flName;
    this.flPassword = flPassword;
    this.flPhone = flPhone;
    this.flVerificationCode = flVerificationCode;
    this.ibAgainPasswordIsVisibility = ibAgainPasswordIsVisibility;
    this.ibPasswordIsVisibility = ibPasswordIsVisibility;
    this.ibXxAgainPassword = ibXxAgainPassword;
    this.ibXxName = ibXxName;
    this.ibXxPassword = ibXxPassword;
    this.ibXxPhone = ibXxPhone;
    this.ibXxVerificationCode = ibXxVerificationCode;
    this.llEdListView = llEdListView;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, which the ViewBinding interface allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and nothing is attached.
   */
  @NonNull
  public static LoginEdittextListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEdittextListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.login_edittext_list_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id throws here with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LoginEdittextListLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in "id".
    int id;
    // Lookups run in a fixed order and stop at the first miss; for example, if ed_Name is absent,
    // id still equals R.id.ed_Name at the break, so the message names that entry and the later
    // views are never searched.
    missingId: {
      id = R.id.bt_GetVerificationCode;
      // findViewById searches rootView and all its descendants, and the result is assigned to the
      // declared type, so an id used by a view of another class throws ClassCastException instead
      // of reaching the null branch.
      SuperRippleTextView btGetVerificationCode = rootView.findViewById(id);
      if (btGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.ed_AgainPassword;
      EditText edAgainPassword = rootView.findViewById(id);
      if (edAgainPassword == null) {
        break missingId;
      }

      id = R.id.ed_Name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_Password;
      EditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_Phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_VerificationCode;
      EditText edVerificationCode = rootView.findViewById(id);
      if (edVerificationCode == null) {
        break missingId;
      }

      id = R.id.fl_AgainPassword;
      SuperFrameLayout flAgainPassword = rootView.findViewById(id);
      if (flAgainPassword == null) {
        break missingId;
      }

      id = R.id.fl_Name;
      SuperFrameLayout flName = rootView.findViewById(id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.fl_Password;
      SuperFrameLayout flPassword = rootView.findViewById(id);
      if (flPassword == null) {
        break missingId;
      }

      id = R.id.fl_Phone;
      SuperFrameLayout flPhone = rootView.findViewById(id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.fl_VerificationCode;
      SuperFrameLayout flVerificationCode = rootView.findViewById(id);
      if (flVerificationCode == null) {
        break missingId;
      }

      // The two visibility buttons and the five ib_xx buttons are all required; none of them has
      // an optional path.
      id = R.id.ib_AgainPasswordIsVisibility;
      ImageButton ibAgainPasswordIsVisibility = rootView.findViewById(id);
      if (ibAgainPasswordIsVisibility == null) {
        break missingId;
      }

      id = R.id.ib_PasswordIsVisibility;
      ImageButton ibPasswordIsVisibility = rootView.findViewById(id);
      if (ibPasswordIsVisibility == null) {
        break missingId;
      }

      id = R.id.ib_xxAgainPassword;
      ImageButton ibXxAgainPassword = rootView.findViewById(id);
      if (ibXxAgainPassword == null) {
        break missingId;
      }

      id = R.id.ib_xxName;
      ImageButton ibXxName = rootView.findViewById(id);
      if (ibXxName == null) {
        break missingId;
      }

      id = R.id.ib_xxPassword;
      ImageButton ibXxPassword = rootView.findViewById(id);
      if (ibXxPassword == null) {
        break missingId;
      }

      id = R.id.ib_xxPhone;
      ImageButton ibXxPhone = rootView.findViewById(id);
      if (ibXxPhone == null) {
        break missingId;
      }

      id = R.id.ib_xxVerificationCode;
      ImageButton ibXxVerificationCode = rootView.findViewById(id);
      if (ibXxVerificationCode == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // with ClassCastException only when all ids are present.
      LinearLayout llEdListView = (LinearLayout) rootView;

      return new LoginEdittextListLayoutBinding((LinearLayout) rootView, btGetVerificationCode,
          edAgainPassword, edName, edPassword, edPhone, edVerificationCode, flAgainPassword, flName,
          flPassword, flPhone, flVerificationCode, ibAgainPasswordIsVisibility,
          ibPasswordIsVisibility, ibXxAgainPassword, ibXxName, ibXxPassword, ibXxPhone,
          ibXxVerificationCode, llEdListView);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the layout
    // id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
