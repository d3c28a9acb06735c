/*
 * Shows two course tabs, one page per course category, under a scrolling title strip, with a
 * right-hand drawer for filtering by region. Tab titles are created first, and each page is built
 * from the category named by its title. The title strip and the pager are then wired to each
 * other. The drawer's reset and confirm callbacks call getCourseList, which passes the chosen
 * province, city and county codes to every page so each reloads its own list.
 */
package com.welretra.dscj.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welretra.base.fragment.BaseFragment;
import com.welretra.base.model.LocationFilterBean;
import com.welretra.base.model.TabEntity;
import com.welretra.base.widget.AddressSelectSideslip;
import com.welretra.dscj.R;
import com.welretra.dscj.databinding.DscjHomeFragmentBinding;
import com.welretra.dscj.enums.CourseCategory;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superui.core.other.adapter.FragmentStatePageAdapter;
import com.lorleza.superui.core.widget.textview.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 点石成金（课程标签页）：私教课、艺考课两页，每页按课程类型列出课程；右侧抽屉按地区筛选
 */
@Route(path = "/dscj/home/fgt")
public class DscjHomeFragment extends BaseFragment {

    /**
     * Tab titles are CourseCategory names; each page is built from the category of its title.
     */
    public static final String tabName1 = "私教课";
    /**
     * Both titles go through CourseCategory.valueOf, so renaming one without a matching enum
     * constant makes valueOf throw IllegalArgumentException when the pages are built.
     */
    public static final String tabName2 = "艺考课";

    /**
     * Bound in initView and read by initData, listener and the click handlers, so initView has to
     * run before any of them.
     */
    private DscjHomeFragmentBinding inflate;

    private List<TabEntity> tabEntitiesList = new ArrayList<>();
    /**
     * Holds pages in the same order as tabEntitiesList, so pager position i shows the page for
     * title i; getCourseList also walks this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created in initView, added to the layout in initData and given its callbacks in listener;
     * all three steps use this one instance.
     */
    private AddressSelectSideslip addressSelectSideslip;

    @Override
    public int getLayoutId() {
        return R.layout.dscj_home_fragment;
    }

    @Override
    public void initView(View mRootView) {
        inflate = DscjHomeFragmentBinding.bind(mRootView);
        // Gets the child fragment manager, so whatever fragments the drawer hosts belong to this
        // fragment rather than to the activity.
        addressSelectSideslip = new AddressSelectSideslip(getContext(), getChildFragmentManager());
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void initData() {
        initMagicIndicatorAndViewPager();
        // Added only after the tabs are set up, filling llContainer in both directions.
        inflate.llContainer.addView(addressSelectSideslip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void listener() {
        inflate.llRightBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inflate.drawerLayout.openDrawer(Gravity.RIGHT); //地区筛选
            }
        });

        addressSelectSideslip.setOnOperatingListener(new AddressSelectSideslip.OnOperatingListener() {
            @Override
            public void onReset(View view) {
                // Reset clears all three region levels by passing nulls, and it leaves the drawer
                // open; only confirm closes it.
                getCourseList(null, null, null);
            }

            @Override
            public void onConfirm(View view, LocationFilterBean provinceBean, LocationFilterBean cityBean, LocationFilterBean countyBean) {
                // Each chosen level that is not null is turned from its code string into an
                // Integer; Integer.valueOf throws NumberFormatException if a code is not a plain
                // decimal number.
                getCourseList(provinceBean == null ? null : Integer.valueOf(provinceBean.getCode())
                        , cityBean == null ? null : Integer.valueOf(cityBean.getCode())
                        , countyBean == null ? null : Integer.valueOf(countyBean.getCode()));
                // Closes the drawer after the reload request has been sent to every page.
                inflate.drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * 初始化 MagicIndicator和ViewPager
     */
    private void initMagicIndicatorAndViewPager() {
        // The order these are added sets both tab order and page order; the loop below keeps the
        // pages in that order.
        tabEntitiesList.add(new TabEntity(tabName1));
        tabEntitiesList.add(new TabEntity(tabName2));
        for (TabEntity tabEntity : tabEntitiesList) {
            // For example, the title "私教课" gives CourseCategory.valueOf("私教课"), and the new page
            // is given that category.
            fragmentList.add(new DscjCategorySearchFragment().setTabName(CourseCategory.valueOf(tabEntity.getTabTitle())));
        }

        // Converted from dimension resources to whole pixels; the indicator height is also reused
        // below as its corner radius.
        int indicatorHeight = (int) getResources().getDimension(R.dimen._2sdp);
        int padding = (int) getResources().getDimension(R.dimen._10sdp);
        int indicatorWidth = (int) getResources().getDimension(R.dimen._26sdp);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is null, so no titles or indicator are drawn.
                return tabEntitiesList == null ? 0 : tabEntitiesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabEntitiesList.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.9f);
                // The normal and selected colours are the same, so a selected title stands out
                // only through bold text and scale; a minScale of 0.9 draws unselected titles at
                // 90% size.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                simplePagerTitleView.setSelectedBold(true);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped title's index is captured and the pager moves to it;
                        // ViewPagerHelper then moves the indicator to match.
                        inflate.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at indicatorWidth no matter how wide the title is.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(indicatorHeight);
                linePagerIndicator.setLineWidth(indicatorWidth);
                // A corner radius equal to the line height gives the line rounded ends.
                linePagerIndicator.setRoundRadius(indicatorHeight);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.base_black_light));
                return linePagerIndicator;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and the strip can scroll, instead of
        // sharing the indicator width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);

        inflate.magicIndicator.setNavigator(commonNavigator);

        // Pages live in the child fragment manager, so each DscjCategorySearchFragment finds this
        // fragment as its parent.
        FragmentStatePageAdapter fragmentStatePagerAdapter = new FragmentStatePageAdapter(getChildFragmentManager(), fragmentList);
        fragmentStatePagerAdapter.setDestroyItem(false);

        inflate.viewPager.setAdapter(fragmentStatePagerAdapter);

        // Passes the pager's scroll and selection events on to the indicator, so swiping pages
        // also moves the title strip.
        ViewPagerHelper.bind(inflate.magicIndicator, inflate.viewPager);
    }

    /**
     * 按地区重新加载每一页当前课程类型的课程；null 表示不限
     */
    public void getCourseList(Integer province, Integer city, Integer county) {
        // Walks every page, not only the visible one, so both categories reload with the same
        // region; a null argument means that level is not filtered.
        for (Fragment fragment : fragmentList) {
            // The type check skips any page of another type, so only category pages are asked to
            // reload.
            if (fragment instanceof DscjCategorySearchFragment) {
                DscjCategorySearchFragment categorySearchFragment = (DscjCategorySearchFragment) fragment;
                categorySearchFragment.getCourseList(province, city, county);
            }
        }
    }
}
