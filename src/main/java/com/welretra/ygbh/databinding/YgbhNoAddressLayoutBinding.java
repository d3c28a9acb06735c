/*
 * Wraps the ygbh_no_address_layout layout, a LinearLayout with no child view exposed to code, so
 * the binding carries only its root. inflate builds the tree and bind casts it.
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

public final class YgbhNoAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private YgbhNoAddressLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhNoAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhNoAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ygbh_no_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhNoAddressLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked. A non-null root that is not a
    // LinearLayout instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YgbhNoAddressLayoutBinding((LinearLayout) rootView);
  }
}
