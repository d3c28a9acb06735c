/*
 * Gives typed access to the ygbh_place_order_activity layout: a LinearLayout root with two
 * LinearLayout containers, a money text view and a submit SuperRippleTextView. inflate creates the
 * tree, and bind resolves all four children once into final fields. The containers are exposed as
 * plain LinearLayouts, so callers can add child views to them after binding.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

public final class YgbhPlaceOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddressContainer;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final SuperRippleTextView tvSubmit;

  private YgbhPlaceOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddressContainer, @NonNull LinearLayout llOrder,
      @NonNull TextView tvMoney, @NonNull SuperRippleTextView tvSubmit) {
    this.rootView = rootView;
    this.llAddressContainer = llAddressContainer;
    this.llOrder = llOrder;
    this.tvMoney = tvMoney;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhPlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhPlaceOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means the inflater never attaches the root itself. Attachment happens only in
    // the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ygbh_place_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhPlaceOrderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as ll_AddressContainer, ll_Order, tv_Money, tv_Submit. For example, a
    // layout with both containers but no tv_Money breaks out with id set to tv_Money, and
    // tv_Submit is never looked up.
    missingId: {
      id = R.id.ll_AddressContainer;
      LinearLayout llAddressContainer = rootView.findViewById(id);
      if (llAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_Order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tv_Money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_Submit;
      SuperRippleTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new YgbhPlaceOrderActivityBinding((LinearLayout) rootView, llAddressContainer,
          llOrder, tvMoney, tvSubmit);
    }
    // Only reachable through a break; the message carries the resource name of the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
