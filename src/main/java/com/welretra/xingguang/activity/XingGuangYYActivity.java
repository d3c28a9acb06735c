/*
 * Builds a three-tab screen in which each tab is a fragment from the /xingguang/yy/fgt route, each
 * given a different FgtListDataType value. The fragments sit in a ViewPager with a MagicIndicator
 * tab bar above it. getLayout inflates the view binding that everything after it relies on.
 * initData sets the bar title, then fills the titles and fragments, builds the navigator and the
 * pager adapter, and links indicator and pager.
 */
package com.welretra.xingguang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.base.model.TabEntity;
import com.welretra.xingguang.R;
import com.welretra.xingguang.databinding.XingGuangYYActivityBinding;
import com.welretra.xingguang.enums.FgtListDataType;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
 * @Desc $星光熠熠Activity
 */
@Route(path = "/xingguang/xgyy/aty")
public class XingGuangYYActivity extends BaseBarActivity {

    /**
     * View binding created in getLayout; initMagicIndicatorAndViewPager and the tab click handlers
     * read its viewPager and magicIndicator, so getLayout must run first.
     */
    private XingGuangYYActivityBinding inflate;

    /**
     * Titles and fragments are matched by index: entry i of fragmentTitle labels entry i of
     * fragmentList, so both lists must be filled in the same order.
     */
    private List<TabEntity>fragmentTitle=new ArrayList<>();
    private List<Fragment>fragmentList=new ArrayList<>();

    @Override
    public Object getLayout() {
        inflate=XingGuangYYActivityBinding.inflate(LayoutInflater.from(this));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        mTvTextBar.setText("星光熠熠");
        // The tab and fragment lists are only appended to, so running this a second time would add
        // a second set of tabs.
        initMagicIndicatorAndViewPager();
    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onNavigationBackClick(View backView) {
        finish();
    }




    private void initMagicIndicatorAndViewPager(){
        // Titles come from each type's key and fragments receive each type's value, e.g. the first
        // tab is labelled by Type1.getK() and its fragment gets String.valueOf(Type1.getV()).
        fragmentTitle.add(new TabEntity(FgtListDataType.Type1.getK()));
        fragmentTitle.add(new TabEntity(FgtListDataType.Type2.getK()));
        fragmentTitle.add(new TabEntity(FgtListDataType.Type3.getK()));
        fragmentList.add((Fragment) ARouter.getInstance().build("/xingguang/yy/fgt")
                .withString("list_data_type", String.valueOf(FgtListDataType.Type1.getV()))
                .navigation());
        fragmentList.add((Fragment) ARouter.getInstance().build("/xingguang/yy/fgt")
                .withString("list_data_type", String.valueOf(FgtListDataType.Type2.getV()))
                .navigation());
        fragmentList.add((Fragment) ARouter.getInstance().build("/xingguang/yy/fgt")
                .withString("list_data_type", String.valueOf(FgtListDataType.Type3.getV()))
                .navigation());
        // Dimensions are read in pixels and truncated to int; barWidth serves as both the
        // indicator's line height and its corner radius.
        int barWidth=(int) getResources().getDimension(R.dimen._2sdp);
        int fixedIndicatorWidth=(int) getResources().getDimension(R.dimen._53sdp);
        int textSize=(int)getResources().getDimension(R.dimen._14ssp);
        CommonNavigatorAdapter navigatorAdapter=new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows fragmentTitle, so the tab bar and the pager have the same
                // length only while the two lists do.
                return fragmentTitle==null?0:fragmentTitle.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView=new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(fragmentTitle.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(16);
                // Normal and selected colours are the same, so a selected tab stands out only by
                // scaling (down to 0.9 when not selected) and bold text.
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(),R.color.base_black_light));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(),R.color.base_black_light));
                simplePagerTitleView.setSelectedBold(true);
                // index is captured as final, so each title click selects its own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inflate.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator=new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed fixedIndicatorWidth rather than the
                // title's width; the accelerate and decelerate interpolators move its start and
                // end edges at different rates during a swipe.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(barWidth);
                linePagerIndicator.setLineWidth(fixedIndicatorWidth);
                linePagerIndicator.setRoundRadius(barWidth);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(),R.color.base_black_light));
                return linePagerIndicator;
            }
        };
        CommonNavigator commonNavigator=new CommonNavigator(getContext());
        // Adjust mode spreads the tabs over the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        inflate.magicIndicator.setNavigator(commonNavigator);
        FragmentStatePageAdapter pageAdapter=new FragmentStatePageAdapter(getSupportFragmentManager(),
                fragmentList);
        pageAdapter.setDestroyItem(false);
        inflate.viewPager.setAdapter(pageAdapter);
        // Binding after both adapters are set lets pager scrolling drive the indicator, while
        // title clicks already set the pager's current item.
        ViewPagerHelper.bind(inflate.magicIndicator,inflate.viewPager);
    }
}
