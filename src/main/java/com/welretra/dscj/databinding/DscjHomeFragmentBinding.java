/*
 * View binding for the dscj_home_fragment layout, whose root is a DrawerLayout. The root contains
 * two LinearLayouts, a SuperRippleLinearLayout, a MagicIndicator and a ViewPager. inflate builds
 * the tree, and bind returns typed references to each view. bind throws with the resource name of
 * the first required child that is not found.
 */
package com.welretra.dscj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welretra.dscj.R;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DscjHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: the root itself is the drawer, exposed under its own field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SuperRippleLinearLayout llRightBT;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private DscjHomeFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llContainer,
      @NonNull SuperRippleLinearLayout llRightBT, @NonNull LinearLayout llRootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llContainer = llContainer;
    this.llRightBT = llRightBT;
    this.llRootView = llRootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DscjHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DscjHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dscj_home_fragment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DscjHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never be missing; a root of another
      // type throws ClassCastException instead of the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here on, each id is stored before its lookup so the error path below can name it;
      // ll_Container is checked first and viewPager last.
      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_RightBT;
      SuperRippleLinearLayout llRightBT = rootView.findViewById(id);
      if (llRightBT == null) {
        break missingId;
      }

      id = R.id.ll_RootView;
      LinearLayout llRootView = rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DscjHomeFragmentBinding((DrawerLayout) rootView, drawerLayout, llContainer,
          llRightBT, llRootView, magicIndicator, viewPager);
    }
    // Reached only by a break. It resolves the id of the failed lookup to its resource name, so a
    // layout without viewPager yields a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
