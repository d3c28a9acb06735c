/*
 * Binds a layout whose LinearLayout root holds a single RecyclerView. inflate builds the tree and
 * calls bind, which resolves recyclerView and either returns the binding or throws.
 */
package com.welretra.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.custom.R;

public final class CustomMatchDynamicCententItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CustomMatchDynamicCententItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMatchDynamicCententItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMatchDynamicCententItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_match_dynamic_centent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any requested attach has already happened above, so bind receives the new root, not the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CustomMatchDynamicCententItemBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: the lookup is checked once and the failure
    // path runs inline.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      // The message carries the id's resource name in package:type/entry form, so it shows which
      // id was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new CustomMatchDynamicCententItemBinding((LinearLayout) rootView, recyclerView);
  }
}
