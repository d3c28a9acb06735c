/*
 * Binds the middle_main_activity layout: a LinearLayout root holding a nested LinearLayout,
 * llContainer, and a TabLayoutX. Either inflate overload produces the root and calls bind. bind
 * looks up the two children by ID and throws if either is missing, so both public fields are
 * always set.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.base.widget.tablayout.TabLayoutX;
import com.welretra.middle.R;

public final class MiddleMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TabLayoutX tabLayoutX;

  private MiddleMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TabLayoutX tabLayoutX) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tabLayoutX = tabLayoutX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. The call returns the inflated root, which is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.middle_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ll_Container is searched first, then tabLayoutX. id keeps whichever was being searched when
    // the break happened.
    missingId: {
      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tabLayoutX;
      TabLayoutX tabLayoutX = rootView.findViewById(id);
      if (tabLayoutX == null) {
        break missingId;
      }

      // rootView itself, not a child, must be the LinearLayout.
      return new MiddleMainActivityBinding((LinearLayout) rootView, llContainer, tabLayoutX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
