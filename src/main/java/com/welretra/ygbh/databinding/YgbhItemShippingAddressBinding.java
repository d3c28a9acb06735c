/*
 * Binds the ygbh_item_shipping_address layout: a CardView holding an image; name, phone, address
 * and tag text views; and edit and delete SuperRippleTextViews. Both inflate overloads call bind,
 * which resolves all seven children once and stores them in final fields. getRoot returns the
 * CardView, the only root type bind accepts.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

public final class YgbhItemShippingAddressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final SuperRippleTextView tvDelete;

  @NonNull
  public final SuperRippleTextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag;

  private YgbhItemShippingAddressBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAddress, @NonNull SuperRippleTextView tvDelete,
      @NonNull SuperRippleTextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. Attaching happens solely in the
    // addView below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ygbh_item_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhItemShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in a fixed order each overwrite id before running, so the first null breaks
    // out with id naming that view. If tv_Edit is missing, the three earlier lookups succeed and
    // the message names tv_Edit.
    missingId: {
      id = R.id.iv_Image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_Address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_Delete;
      SuperRippleTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_Edit;
      SuperRippleTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_Phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_Tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the layout's root is some other view type.
      return new YgbhItemShippingAddressBinding((CardView) rootView, ivImage, tvAddress, tvDelete,
          tvEdit, tvName, tvPhone, tvTag);
    }
    // Only reached by a break; the id is turned into its full resource name so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
