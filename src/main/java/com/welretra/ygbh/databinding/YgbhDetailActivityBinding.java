/*
 * Binds R.layout.ygbh_detail_activity, whose root is a CoordinatorLayout. inflate creates the
 * tree, optionally attaches it to a parent, and always passes the layout's own root to bind. bind
 * resolves sixteen views by ID in a fixed order and stops at the first one it cannot find. When
 * all are present, it builds the binding through the private constructor. The fields give the app
 * bar, collapsing toolbar, banner pager and indicator, scroll view, rich text view, toolbar and
 * several TextViews and buttons.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import xyz.zenrino.libcommon.base.widget.RichTextView;

/**
 * The binding is immutable. Every view field is final and non-null, and all of them come from the
 * single root passed to bind.
 */
public final class YgbhDetailActivityBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, narrowed to CoordinatorLayout, and getRoot returns it
   * so the caller can place the whole tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final ExtendedFloatingActionButton bottomBtn;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RichTextView richTextContent;

  @NonNull
  public final TextView richTextTitleTv;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView ybghDetailBuyBtn;

  @NonNull
  public final TextView ybghDetailCountTv;

  @NonNull
  public final TextView ygbhDetailAddShoppingBtn;

  @NonNull
  public final TextView ygbhDetailLikeBtn;

  @NonNull
  public final TextView ygbhDetailPriceTv;

  /**
   * The constructor is private, so an instance only comes from bind, directly or via inflate,
   * which has already checked that each argument was found in rootView.
   */
  private YgbhDetailActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull BannerViewPager bannerViewPager,
      @NonNull ExtendedFloatingActionButton bottomBtn,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout contentLl,
      @NonNull IndicatorView indicatorView, @NonNull NestedScrollView nsv,
      @NonNull RichTextView richTextContent, @NonNull TextView richTextTitleTv, @NonNull Toolbar tb,
      @NonNull TextView toolbarTitle, @NonNull TextView ybghDetailBuyBtn,
      @NonNull TextView ybghDetailCountTv, @NonNull TextView ygbhDetailAddShoppingBtn,
      @NonNull TextView ygbhDetailLikeBtn, @NonNull TextView ygbhDetailPriceTv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerViewPager = bannerViewPager;
    this.bottomBtn = bottomBtn;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLl = contentLl;
    this.indicatorView = indicatorView;
    this.nsv = nsv;
    this.richTextContent = richTextContent;
    this.richTextTitleTv = richTextTitleTv;
    this.tb = tb;
    this.toolbarTitle = toolbarTitle;
    this.ybghDetailBuyBtn = ybghDetailBuyBtn;
    this.ybghDetailCountTv = ybghDetailCountTv;
    this.ygbhDetailAddShoppingBtn = ygbhDetailAddShoppingBtn;
    this.ygbhDetailLikeBtn = ygbhDetailLikeBtn;
    this.ygbhDetailPriceTv = ygbhDetailPriceTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater build layout params
    // suited to that parent. Deferring the attach to addView keeps root as the layout's own
    // CoordinatorLayout, which the cast in bind needs.
    View root = inflater.inflate(R.layout.ygbh_detail_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // The order of the lookups decides which ID is reported when several views are missing. For
    // example, if both tb and toolbar_title are absent, the break happens at R.id.tb and
    // toolbar_title is never checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      ExtendedFloatingActionButton bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.richText_content;
      // The result of findViewById is cast to RichTextView at this assignment. A view of another
      // type under richText_content throws ClassCastException here, before the null check runs.
      RichTextView richTextContent = rootView.findViewById(id);
      if (richTextContent == null) {
        break missingId;
      }

      id = R.id.richText_title_tv;
      TextView richTextTitleTv = rootView.findViewById(id);
      if (richTextTitleTv == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ybgh_detail_buy_btn;
      TextView ybghDetailBuyBtn = rootView.findViewById(id);
      if (ybghDetailBuyBtn == null) {
        break missingId;
      }

      id = R.id.ybgh_detail_count_tv;
      TextView ybghDetailCountTv = rootView.findViewById(id);
      if (ybghDetailCountTv == null) {
        break missingId;
      }

      id = R.id.ygbh_detail_add_shopping_btn;
      TextView ygbhDetailAddShoppingBtn = rootView.findViewById(id);
      if (ygbhDetailAddShoppingBtn == null) {
        break missingId;
      }

      id = R.id.ygbh_detail_like_btn;
      TextView ygbhDetailLikeBtn = rootView.findViewById(id);
      if (ygbhDetailLikeBtn == null) {
        break missingId;
      }

      id = R.id.ygbh_detail_price_tv;
      TextView ygbhDetailPriceTv = rootView.findViewById(id);
      if (ygbhDetailPriceTv == null) {
        break missingId;
      }

      // This is reached only after all sixteen checks pass. The root cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new YgbhDetailActivityBinding((CoordinatorLayout) rootView, appbar, bannerViewPager,
          bottomBtn, collapsingToolbar, contentLl, indicatorView, nsv, richTextContent,
          richTextTitleTv, tb, toolbarTitle, ybghDetailBuyBtn, ybghDetailCountTv,
          ygbhDetailAddShoppingBtn, ygbhDetailLikeBtn, ygbhDetailPriceTv);
    }
    // getResourceName turns the numeric id into package:type/entry form, such as
    // <package>:id/appbar. It throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
