/*
 * Wraps the layout R.layout.layout_ygbh_order_purchase. inflate builds the view tree and hands its
 * root to bind, which finds the one SupplierInfoView and keeps it beside the FrameLayout root.
 * Callers then use the public field and getRoot.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.welretra.ygbh.widget.SupplierInfoView;

/**
 * 供应商信息模块
 */
public final class LayoutYgbhOrderPurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SupplierInfoView supplierInfoView;

  private LayoutYgbhOrderPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull SupplierInfoView supplierInfoView) {
    this.rootView = rootView;
    this.supplierInfoView = supplierInfoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYgbhOrderPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built for any container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYgbhOrderPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to addView below, so with attachToParent true a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_ygbh_order_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYgbhOrderPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.supplierInfoView;
      SupplierInfoView supplierInfoView = rootView.findViewById(id);
      if (supplierInfoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LayoutYgbhOrderPurchaseBinding((FrameLayout) rootView, supplierInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, in package:type/entry form, such
    // as <package>:id/supplierInfoView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
