/*
 * Shows historical orders in three swipeable tabs, All, Awaiting payment and Paid. Each tab is a
 * MineHistoricalOrdersListFragment with the matching Type. initView finds the indicator and the
 * pager. initData then builds the tab titles and the fragments in parallel lists, so tab i shows
 * fragment i. A MagicIndicator navigator draws the titles and an underline. ViewPagerHelper keeps
 * the indicator in step with pager swipes, and title clicks move the pager.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.model.TabEntity;
import com.welretra.mine.R;
import com.welretra.mine.fragment.MineHistoricalOrdersListFragment;
import com.lorleza.superui.core.other.adapter.FragmentStatePageAdapter;
import com.lorleza.superui.core.widget.textview.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/mine/historical_orders_list/aty")
public class MineHistoricalOrdersListActivity extends BaseBarActivity {

    /**
     * The order of these titles must match the Type order of the fragments built in
     * initMagicIndicatorAndViewPager.
     */
    public static final String tabName1 = "全部";
    public static final String tabName2 = "待支付";
    public static final String tabName3 = "已支付";


    private List<TabEntity> tabEntitiesList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;


    @Override
    public Object getLayout() {
        return R.layout.mine_historical_orders_list_activity;
    }

    @Override
    public void initView() {
        super.initView();

        mMagicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        mTvTextBar.setText("历史订单");
        // Relies on initView having already found mMagicIndicator and mViewPager.
        initMagicIndicatorAndViewPager();
    }

    private void initMagicIndicatorAndViewPager() {
        tabEntitiesList.add(new TabEntity(tabName1));
        tabEntitiesList.add(new TabEntity(tabName2));
        tabEntitiesList.add(new TabEntity(tabName3));
        fragmentList.add(new MineHistoricalOrdersListFragment(MineHistoricalOrdersListFragment.Type.ALL));
        fragmentList.add(new MineHistoricalOrdersListFragment(MineHistoricalOrdersListFragment.Type.AWAIT));
        fragmentList.add(new MineHistoricalOrdersListFragment(MineHistoricalOrdersListFragment.Type.AFTERWARD));
        // getDimension returns pixels as a float, and the cast truncates, so 10.8 becomes 10.
        final int _2sdp = (int) getResources().getDimension(R.dimen._2sdp);
        final int _10sdp = (int) getResources().getDimension(R.dimen._10sdp);
        final int _50sdp = (int) getResources().getDimension(R.dimen._50sdp);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, so each title needs a fragment at the
                // same index.
                return tabEntitiesList == null ? 0 : tabEntitiesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabEntitiesList.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(16);
                // The normal and selected colors are the same, so the selected tab stands out only
                // by bold text and scale. Unselected titles shrink to 90%.
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                simplePagerTitleView.setSelectedBold(true);
                simplePagerTitleView.setPadding(_10sdp, 0, _10sdp, 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so a click jumps to that tab's page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed _50sdp width rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(_2sdp);
                indicator.setLineWidth(_50sdp);
                indicator.setRoundRadius(_2sdp);
                // Separate interpolators for the line's start and end let the underline stretch
                // and then catch up as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.base_black_light));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the bar's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);

        FragmentStatePageAdapter fragmentStatePageAdapter = new FragmentStatePageAdapter(getSupportFragmentManager(),
                fragmentList);
        fragmentStatePageAdapter.setDestroyItem(false);
        mViewPager.setAdapter(fragmentStatePageAdapter);
        // Forwards pager scroll and selection events to the indicator, so the underline and the
        // title scaling follow swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

    }
}
