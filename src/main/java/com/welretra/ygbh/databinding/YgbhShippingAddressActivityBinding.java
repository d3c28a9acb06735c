/*
 * Binds the ygbh_shipping_address_activity layout, a LinearLayout root whose only child exposed to
 * code is the tvAddAddress SuperRippleTextView. Both inflate overloads go through bind, which
 * finds that one view and fails fast if the layout lacks it.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

public final class YgbhShippingAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRippleTextView tvAddAddress;

  private YgbhShippingAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRippleTextView tvAddAddress) {
    this.rootView = rootView;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhShippingAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout attributes from XML until a
    // container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhShippingAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ygbh_shipping_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhShippingAddressActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_AddAddress;
      SuperRippleTextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new YgbhShippingAddressActivityBinding((LinearLayout) rootView, tvAddAddress);
    }
    // Reached only when tv_AddAddress is absent, so that is the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
