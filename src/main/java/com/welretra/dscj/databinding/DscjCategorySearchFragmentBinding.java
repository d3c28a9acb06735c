/*
 * View binding for the dscj_category_search_fragment layout, whose root is a LinearLayout holding
 * an ll_Container LinearLayout and a RecyclerView. inflate builds the layout and passes it to
 * bind. bind looks up each child by id and returns typed references, or throws an exception naming
 * the first id that is absent.
 */
package com.welretra.dscj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.dscj.R;

public final class DscjCategorySearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView recyclerViewSearchCategory;

  private DscjCategorySearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView recyclerViewSearchCategory) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerViewSearchCategory = recyclerViewSearchCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DscjCategorySearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DscjCategorySearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and never attaches there; attaching is done
    // by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dscj_category_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DscjCategorySearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out of this block leaves id set
    // to the missing view, which the exception message then names.
    missingId: {
      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchCategory;
      RecyclerView recyclerViewSearchCategory = rootView.findViewById(id);
      if (recyclerViewSearchCategory == null) {
        break missingId;
      }

      return new DscjCategorySearchFragmentBinding((LinearLayout) rootView, llContainer,
          recyclerViewSearchCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
