/*
 * Binds a layout with a LinearLayout root holding an ExtendedFloatingActionButton btSubmit, an
 * ImageView ivSelect, the LinearLayout llContainer and a NestedScrollView. inflate builds the tree
 * and forwards it to bind. bind checks bt_Submit, iv_Select, ll_Container and nestedScrollView in
 * that order and throws on the first absent, so construction happens only once all four views are
 * found.
 */
package com.welretra.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welretra.custom.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class CustomMatchDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btSubmit;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private CustomMatchDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton btSubmit, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ivSelect = ivSelect;
    this.llContainer = llContainer;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMatchDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMatchDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A requested attach is done by addView afterwards, so root
    // stays the layout's own root view for bind.
    View root = inflater.inflate(R.layout.custom_match_details_activity, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMatchDetailsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Example: if iv_Select and ll_Container are both absent, bt_Submit passes, id becomes
      // R.id.iv_Select and the block is left. Only iv_Select is named, and ll_Container is never
      // searched.
      id = R.id.bt_Submit;
      ExtendedFloatingActionButton btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.iv_Select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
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

      return new CustomMatchDetailsActivityBinding((LinearLayout) rootView, btSubmit, ivSelect,
          llContainer, nestedScrollView);
    }
    // getResourceName gives the package:type/entry form of the id stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
