/*
 * Binds a layout with a LinearLayout root holding llContainer and a SuperRippleLinearLayout
 * llCustom. inflate creates the tree and forwards it to bind. bind needs both ids present and
 * reports the first absent one by resource name in a NullPointerException.
 */
package com.welretra.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.custom.R;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

public final class CustomGaodingHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SuperRippleLinearLayout llCustom;

  private CustomGaodingHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull SuperRippleLinearLayout llCustom) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llCustom = llCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGaodingHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGaodingHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_gaoding_home_activity, parent, false);
    if (attachToParent) {
      // Only a true flag attaches, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGaodingHomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_Custom;
      // findViewById returns whatever view carries this id, so a view that is not a
      // SuperRippleLinearLayout fails this assignment with ClassCastException before the null
      // check.
      SuperRippleLinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here.
      return new CustomGaodingHomeActivityBinding((LinearLayout) rootView, llContainer, llCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
