/*
 * Gives typed access to the middle_main_tab_activity layout, whose ConstraintLayout root holds a
 * Material TabLayout, middleHomeTab, and a NoScrollViewPager, middleHomeVp. The inflate overloads
 * create the tree and call bind. bind finds both children once, in that order, and throws naming
 * the first missing one. getRoot returns the ConstraintLayout.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.google.android.material.tabs.TabLayout;

import xyz.zenrino.libcommon.base.widget.NoScrollViewPager;

public final class MiddleMainTabActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout middleHomeTab;

  @NonNull
  public final NoScrollViewPager middleHomeVp;

  private MiddleMainTabActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout middleHomeTab, @NonNull NoScrollViewPager middleHomeVp) {
    this.rootView = rootView;
    this.middleHomeTab = middleHomeTab;
    this.middleHomeVp = middleHomeVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleMainTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleMainTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root. Parent, when given, only
    // supplies layout params until addView.
    View root = inflater.inflate(R.layout.middle_main_tab_activity, parent, false);
    // Passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleMainTabActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it holds middle_home_tab or
    // middle_home_vp, whichever came back null first.
    missingId: {
      id = R.id.middle_home_tab;
      TabLayout middleHomeTab = rootView.findViewById(id);
      if (middleHomeTab == null) {
        break missingId;
      }

      id = R.id.middle_home_vp;
      NoScrollViewPager middleHomeVp = rootView.findViewById(id);
      if (middleHomeVp == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new MiddleMainTabActivityBinding((ConstraintLayout) rootView, middleHomeTab,
          middleHomeVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
