/*
 * Holds typed references to the nine child views of the middle_home_fragment layout and to its
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up each child
 * by ID in a fixed order and throws as soon as one is absent, so a binding is constructed only
 * when all nine views were found.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.welretra.middle.widget.HotContentView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.lorleza.superui.core.widget.linearlayout.SuperLinearLayout;

public final class MiddleHomeFragmentBinding implements ViewBinding {
    /**
     * The inflated layout root, reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final BannerViewPager bannerViewPager;
    public final HotContentView hotContentView;
    public final IndicatorView indicatorView;
    public final SuperLinearLayout llSearch;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerViewCategory;
    public final RecyclerView recyclerViewSearchCategory;
    public final SmartRefreshLayout smartRefreshLayout;
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private MiddleHomeFragmentBinding(LinearLayout rootView, BannerViewPager bannerViewPager, HotContentView hotContentView, IndicatorView indicatorView, SuperLinearLayout llSearch, NestedScrollView nestedScrollView, RecyclerView recyclerViewCategory, RecyclerView recyclerViewSearchCategory, SmartRefreshLayout smartRefreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.bannerViewPager = bannerViewPager;
        this.hotContentView = hotContentView;
        this.indicatorView = indicatorView;
        this.llSearch = llSearch;
        this.nestedScrollView = nestedScrollView;
        this.recyclerViewCategory = recyclerViewCategory;
        this.recyclerViewSearchCategory = recyclerViewSearchCategory;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MiddleHomeFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static MiddleHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachment off lets the inflater build layout params for
        // that parent. The view is added afterward only when attachToParent is true, and a null
        // parent in that case throws NullPointerException.
        View root = inflater.inflate(R.layout.middle_home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MiddleHomeFragmentBinding bind(View rootView) {
        // id always holds the ID of the latest lookup. When a lookup returns null, control falls
        // through to the end with id naming the first missing view.
        int id = R.id.bannerViewPager;
        // Each nested check runs only if all earlier views were found, so later IDs are never
        // looked up after a failure.
        BannerViewPager bannerViewPager = (BannerViewPager) rootView.findViewById(id);
        if (bannerViewPager != null) {
            id = R.id.hotContentView;
            HotContentView hotContentView = (HotContentView) rootView.findViewById(id);
            if (hotContentView != null) {
                id = R.id.indicatorView;
                IndicatorView indicatorView = (IndicatorView) rootView.findViewById(id);
                if (indicatorView != null) {
                    id = R.id.ll_Search;
                    SuperLinearLayout llSearch = (SuperLinearLayout) rootView.findViewById(id);
                    if (llSearch != null) {
                        id = R.id.nestedScrollView;
                        NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
                        if (nestedScrollView != null) {
                            id = R.id.recyclerViewCategory;
                            RecyclerView recyclerViewCategory = (RecyclerView) rootView.findViewById(id);
                            if (recyclerViewCategory != null) {
                                id = R.id.recyclerViewSearchCategory;
                                RecyclerView recyclerViewSearchCategory = (RecyclerView) rootView.findViewById(id);
                                if (recyclerViewSearchCategory != null) {
                                    id = R.id.smartRefreshLayout;
                                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
                                    if (smartRefreshLayout != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) rootView.findViewById(id);
                                        if (toolbar != null) {
                                            // The root is cast to LinearLayout, and a root of
                                            // another type throws ClassCastException.
                                            return new MiddleHomeFragmentBinding((LinearLayout) rootView, bannerViewPager, hotContentView, indicatorView, llSearch, nestedScrollView, recyclerViewCategory, recyclerViewSearchCategory, smartRefreshLayout, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message uses the full resource name of the missing ID, for example
        // "com.welretra.middle:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view ends here with a NullPointerException instead of a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
