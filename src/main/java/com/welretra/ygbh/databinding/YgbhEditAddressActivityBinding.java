/*
 * Binds the address editing form R.layout.ygbh_edit_address_activity, whose root is a
 * LinearLayout. bind resolves nineteen views: three EditTexts, three ImageButtons, seven
 * LinearLayouts, a SwitchButton, three TextViews and two SuperRippleTextViews. It stops at the
 * first ID it cannot find and reports that ID's resource name. inflate feeds its inflated root
 * into bind, so both ways of making a binding end in the same checks.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

/**
 * Each public field is final and non-null once constructed, and every one refers to a view inside
 * the root given to bind.
 */
public final class YgbhEditAddressActivityBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibXxAddress;

  @NonNull
  public final ImageButton ibXxName;

  @NonNull
  public final ImageButton ibXxPhone;

  /**
   * bind only requires that ll1 through ll4 exist and are LinearLayouts.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llCounty;

  @NonNull
  public final LinearLayout llProvince;

  @NonNull
  public final SwitchButton sbSetDefaultAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final SuperRippleTextView tvDelete;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final SuperRippleTextView tvSaveAddress;

  /**
   * Several parameters share a type, including seven LinearLayouts and three EditTexts. The
   * argument order in bind's return must match this list, because a swap would still compile but
   * wire the wrong view to a field.
   */
  private YgbhEditAddressActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageButton ibXxAddress,
      @NonNull ImageButton ibXxName, @NonNull ImageButton ibXxPhone, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llCounty,
      @NonNull LinearLayout llProvince, @NonNull SwitchButton sbSetDefaultAddress,
      @NonNull TextView tvCity, @NonNull TextView tvCounty,
      @NonNull SuperRippleTextView tvDelete, @NonNull TextView tvProvince,
      @NonNull SuperRippleTextView tvSaveAddress) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ibXxAddress = ibXxAddress;
    this.ibXxName = ibXxName;
    this.ibXxPhone = ibXxPhone;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llCity = llCity;
    this.llCounty = llCounty;
    this.llProvince = llProvince;
    this.sbSetDefaultAddress = sbSetDefaultAddress;
    this.tvCity = tvCity;
    this.tvCounty = tvCounty;
    this.tvDelete = tvDelete;
    this.tvProvince = tvProvince;
    this.tvSaveAddress = tvSaveAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhEditAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhEditAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. Attach stays false so that bind gets the form's
    // own LinearLayout root, not the parent.
    View root = inflater.inflate(R.layout.ygbh_edit_address_activity, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it needs a non-null parent or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhEditAddressActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // The lookups stop at the first null, and id holds that view's ID. For example, if et_Phone
    // and tv_Delete are both missing, the message names et_Phone, because it is checked earlier.
    missingId: {
      id = R.id.et_Address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_Name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_Phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ib_xxAddress;
      ImageButton ibXxAddress = rootView.findViewById(id);
      if (ibXxAddress == null) {
        break missingId;
      }

      id = R.id.ib_xxName;
      ImageButton ibXxName = rootView.findViewById(id);
      if (ibXxName == null) {
        break missingId;
      }

      id = R.id.ib_xxPhone;
      ImageButton ibXxPhone = rootView.findViewById(id);
      if (ibXxPhone == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_City;
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_County;
      LinearLayout llCounty = rootView.findViewById(id);
      if (llCounty == null) {
        break missingId;
      }

      id = R.id.ll_Province;
      LinearLayout llProvince = rootView.findViewById(id);
      if (llProvince == null) {
        break missingId;
      }

      id = R.id.sb_SetDefaultAddress;
      // The found view is cast to SwitchButton at this assignment, so a different view type under
      // sb_SetDefaultAddress throws ClassCastException before the null check.
      SwitchButton sbSetDefaultAddress = rootView.findViewById(id);
      if (sbSetDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tv_City;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_County;
      TextView tvCounty = rootView.findViewById(id);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.tv_Delete;
      SuperRippleTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_Province;
      TextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_SaveAddress;
      SuperRippleTextView tvSaveAddress = rootView.findViewById(id);
      if (tvSaveAddress == null) {
        break missingId;
      }

      // This is reached only when all nineteen views were found. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new YgbhEditAddressActivityBinding((LinearLayout) rootView, etAddress, etName, etPhone,
          ibXxAddress, ibXxName, ibXxPhone, ll1, ll2, ll3, ll4, llCity, llCounty, llProvince,
          sbSetDefaultAddress, tvCity, tvCounty, tvDelete, tvProvince, tvSaveAddress);
    }
    // getResourceName gives the full name, such as <package>:id/et_Phone, and throws
    // Resources.NotFoundException for an ID these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
