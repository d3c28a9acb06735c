/*
 * Gives typed, non-null references to the six child views of the ygbh_home_activity layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which looks up each child once and
 * stores it in a final field, so callers never repeat the lookups. getRoot returns the root for
 * use as a content view or inside a parent container. A layout lacking any expected id fails at
 * bind time rather than at first use.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.welretra.ygbh.widget.AllProductsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class YgbhHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AllProductsView allProductsView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private YgbhHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AllProductsView allProductsView, @NonNull BannerViewPager bannerViewPager,
      @NonNull IndicatorView indicatorView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewCategory, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.allProductsView = allProductsView;
    this.bannerViewPager = bannerViewPager;
    this.indicatorView = indicatorView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // left to the explicit addView below, which throws a NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.ygbh_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhHomeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block leaves id naming
    // the first absent view in this order. For example, a layout lacking bannerViewPager passes
    // the allProductsView check and then reports bannerViewPager.
    missingId: {
      id = R.id.allProductsView;
      AllProductsView allProductsView = rootView.findViewById(id);
      if (allProductsView == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = rootView.findViewById(id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new YgbhHomeActivityBinding((LinearLayout) rootView, allProductsView, bannerViewPager,
          indicatorView, nestedScrollView, recyclerViewCategory, smartRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
