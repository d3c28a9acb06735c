/*
 * Binds the views of a layout whose root is a LinearLayout: an ExtendedFloatingActionButton
 * btSubmit, the LinearLayout llContainer and a NestedScrollView. Either inflate path creates the
 * tree and calls bind. bind resolves the three ids in order and throws on the first one absent, so
 * a returned binding never holds a null view.
 */
package com.welretra.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welretra.custom.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class CustomGaodingDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btSubmit;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private CustomGaodingDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton btSubmit, @NonNull LinearLayout llContainer,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.llContainer = llContainer;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGaodingDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent, so the caller must place getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGaodingDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching happens below with addView. This
    // keeps inflate's return value as the new root, which bind needs.
    View root = inflater.inflate(R.layout.custom_gaoding_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGaodingDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: with both bt_Submit and
      // nestedScrollView missing, only bt_Submit is named.
      id = R.id.bt_Submit;
      ExtendedFloatingActionButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new CustomGaodingDetailsActivityBinding((LinearLayout) rootView, btSubmit, llContainer,
          nestedScrollView);
    }
    // getResourceName turns the int id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
