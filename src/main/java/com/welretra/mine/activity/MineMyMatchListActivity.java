/*
 * Shows a two-page pager of match lists, one page for matches the user takes part in and one for
 * matches where the user is a judge, with a scrollable tab strip above it. getLayout inflates and
 * stores the view binding, and every later method reaches the toolbar, tab strip and pager through
 * it, so getLayout must run first. initData builds the tab titles and fragments in two parallel
 * lists whose order must match, because the tab strip reads titles by index and a tab click moves
 * the pager to that same index. ViewPagerHelper.bind then keeps the tab strip and the pager in
 * step.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welretra.base.activity.base.BaseActivity;
import com.welretra.base.model.TabEntity;
import com.welretra.mine.R;
import com.welretra.mine.databinding.MineMyMatchListActivityBinding;
import com.welretra.mine.fragment.MineMyMatchListFragment;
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
 * 我的赛事列表
 */
@Route(path = "/mine/my_match_list/aty")
public class MineMyMatchListActivity extends BaseActivity {

    /**
     * Set in getLayout and read by every other method, so it is null until getLayout has run.
     */
    private MineMyMatchListActivityBinding inflate;
    /**
     * Tab titles, aligned by index with fragmentList: entry i labels page i.
     */
    private List<TabEntity> tabEntitiesList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Label of tab 0, which pairs with the MY_PARTICIPATE fragment; tabName2 labels tab 1 and the
     * ASSUME_JUDGES fragment.
     */
    public static final String tabName1 = "我参赛的";
    public static final String tabName2 = "担任评委";


    @Override
    public Object getLayout() {
        // The binding is inflated without a parent, and its root is handed back as the layout.
        inflate = MineMyMatchListActivityBinding.inflate(LayoutInflater.from(getContext()));
        return inflate.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both lists are only ever added to, so running the setup a second time would append
        // duplicate tabs and pages.
        initMagicIndicatorAndViewPager();
    }

    @Override
    public void listener() {
        inflate.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation on the toolbar closes the activity.
                finish();
            }
        });
    }

    private void initMagicIndicatorAndViewPager() {

        // The order of these adds fixes the tab indexes: 0 is tabName1 and 1 is tabName2.
        tabEntitiesList.add(new TabEntity(tabName1));

        tabEntitiesList.add(new TabEntity(tabName2));

        // Fragments are added in the same order as the titles, so page 0 lists matches the user
        // takes part in and page 1 lists matches they judge; both use IsSearch.否.
        fragmentList.add(new MineMyMatchListFragment(MineMyMatchListFragment.Type.MY_PARTICIPATE, MineMyMatchListFragment.IsSearch.否));
        fragmentList.add(new MineMyMatchListFragment(MineMyMatchListFragment.Type.ASSUME_JUDGES, MineMyMatchListFragment.IsSearch.否));


        // getDimension returns pixels as a float, and the int cast drops the fractional part.
        int pagerIndicatorUnderLineHeight = (int) getResources().getDimension(R.dimen._2sdp);

        int pagerIndicatorUnderLineWidth = (int) getResources().getDimension(R.dimen._26sdp);

        int pagerRoundRadius = (int) getResources().getDimension(R.dimen._2sdp);

        //tab 左右间距
        int itemMargin = (int) getResources().getDimension(R.dimen._10sdp);


        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is set when the field is declared, so this returns 2 here.
                return tabEntitiesList == null ? 0 : tabEntitiesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so it matches a title entry and a fragment.
                simplePagerTitleView.setText(tabEntitiesList.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.9f);
                // Normal and selected colours are the same, so a selected tab stands out only
                // through bold text and the scale setting.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                simplePagerTitleView.setSelectedBold(true);
                // itemMargin is used as left and right padding, so two neighbouring titles sit 2 ×
                // itemMargin apart.
                simplePagerTitleView.setPadding(itemMargin, 0, itemMargin, 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title view captures its own final index, so clicking tab i shows
                        // page i.
                        inflate.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed lineWidth instead of the width of
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(pagerIndicatorUnderLineHeight);
                indicator.setLineWidth(pagerIndicatorUnderLineWidth);
                indicator.setRoundRadius(pagerRoundRadius);
                // The start and end edges of the line move with different interpolators, so the
                // line stretches and then shrinks while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.base_black_light));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        // With adjust mode off, titles keep their own widths and the strip can scroll, rather than
        // the titles sharing the full width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);

        inflate.magicIndicator.setNavigator(commonNavigator);
        FragmentStatePageAdapter fragmentStatePageAdapter = new FragmentStatePageAdapter(getSupportFragmentManager(), fragmentList);
        fragmentStatePageAdapter.setDestroyItem(false);
        inflate.viewPager.setAdapter(fragmentStatePageAdapter);

        // Called after both the navigator and the pager adapter are set, so pager scrolls and page
        // changes reach the tab strip.
        ViewPagerHelper.bind(inflate.magicIndicator, inflate.viewPager);
    }
}
