/*
 * Shows a two-tab team home screen, with one tab for the user's own teams and one for all teams,
 * plus a right-side drawer that filters both lists by area. getLayout builds the view binding,
 * initView creates the area selector, and initData then wires the tab strip to the pager and
 * places the selector in the drawer. listener depends on those steps, because it attaches handlers
 * to the binding's views and to the selector. When the selector is confirmed or reset, getTeamList
 * sends the chosen area codes to every list fragment, and each fragment reloads its own data.
 */
package xyz.zenrino.moduleteam.ui.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welretra.base.activity.base.BaseActivity;
import com.welretra.base.model.LocationFilterBean;
import com.welretra.base.model.TabEntity;
import com.welretra.base.widget.AddressSelectSideslip;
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

import xyz.zenrino.moduleteam.R;
import xyz.zenrino.moduleteam.databinding.TeamHomeActivityBinding;
import xyz.zenrino.moduleteam.ui.fragment.TeamListFragment;

/**
 * 社团首页
 *
 */
@Route(path = "/team/home/aty")
public class TeamHomeActivity extends BaseActivity {

    /**
     * Tab titles. They are added in the same order as the fragments, so index 0 is the user's own
     * teams and index 1 is all teams.
     */
    public static final String tabName1 = "我的社团";
    public static final String tabName2 = "全部社团";

    /**
     * Set in getLayout, and every other method reads views through it, so getLayout has to run
     * before any of them.
     */
    private TeamHomeActivityBinding inflate;

    private List<TabEntity> tabEntitiesList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created in initView and used in both initData and listener, so those two depend on initView
     * having run first.
     */
    private AddressSelectSideslip addressSelectSideslip;

    @Override
    public Object getLayout() {
        inflate = TeamHomeActivityBinding.inflate(LayoutInflater.from(getContext()));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        // This only builds the selector; initData attaches it to the layout later.
        addressSelectSideslip = new AddressSelectSideslip(getContext(), getSupportFragmentManager());
    }

    @Override
    public void initData() {
        initMagicIndicatorAndViewPager();
        // The selector fills llContainer, which is the content the right drawer shows when it is
        // opened from the menu.
        inflate.llContainer.addView(addressSelectSideslip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void listener() {
        inflate.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns true for every item, so all menu clicks count as handled, even though only the
        // settings item does anything.
        inflate.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_team_setting) {
                    inflate.drawerLayout.openDrawer(Gravity.RIGHT);
                }
                return true;
            }
        });

        findViewById(R.id.ll_Search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/team/search/aty")
                        .navigation();
            }
        });

        addressSelectSideslip.setOnOperatingListener(new AddressSelectSideslip.OnOperatingListener() {
            @Override
            public void onReset(View view) {
                // Resetting reloads both tabs with no area filter at all.
                getTeamList(null, null, null);
            }

            @Override
            public void onConfirm(View view, LocationFilterBean provinceBean, LocationFilterBean cityBean, LocationFilterBean countyBean) {
                // Each level's code is parsed with Integer.valueOf, so a code that is not a
                // decimal integer throws NumberFormatException before the drawer closes. A level
                // left unchosen becomes null; for example, choosing only a province sends
                // (province, null, null).
                getTeamList(provinceBean == null ? null : Integer.valueOf(provinceBean.getCode())
                        , cityBean == null ? null : Integer.valueOf(cityBean.getCode())
                        , countyBean == null ? null : Integer.valueOf(countyBean.getCode()));
                // Closes the drawer only after the reload has been requested.
                inflate.drawerLayout.closeDrawers();
            }
        });
    }

    /**
     * 初始化 MagicIndicator和ViewPager
     */
    private void initMagicIndicatorAndViewPager() {
        // Titles and fragments are added in step, so tab i shows page i. Adding a tab means adding
        // to both lists in the same position.
        tabEntitiesList.add(new TabEntity(tabName1));
        tabEntitiesList.add(new TabEntity(tabName2));
        fragmentList.add(new TeamListFragment(TeamListFragment.Type.MY));
        fragmentList.add(new TeamListFragment(TeamListFragment.Type.ALL));

        // getDimension returns pixels as a float, and the cast drops the fraction.
        int indicatorHeight = (int) getResources().getDimension(R.dimen._2sdp);
        int padding = (int) getResources().getDimension(R.dimen._10sdp);
        int indicatorWidth = (int) getResources().getDimension(R.dimen._26sdp);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts tabs from tabEntitiesList, so the number of tabs follows that list and
                // not the fragment list.
                return tabEntitiesList == null ? 0 : tabEntitiesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabEntitiesList.get(index).getTabTitle());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.9f);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                // The normal and selected colours are the same, so the chosen tab is marked only
                // by bold text and the scale setting.
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.base_black_light));
                simplePagerTitleView.setSelectedBold(true);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click moves the pager. The bind call at the end of this method
                        // carries page changes back to the indicator.
                        inflate.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                //设置指示器模式
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The round radius equals the line height, which is more than half the height, so
                // the line ends are fully rounded.
                linePagerIndicator.setLineHeight(indicatorHeight);
                linePagerIndicator.setLineWidth(indicatorWidth);
                linePagerIndicator.setRoundRadius(indicatorHeight);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(getContext(), R.color.base_black_light));
                return linePagerIndicator;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and are not spread across the whole
        // bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);

        inflate.magicIndicator.setNavigator(commonNavigator);

        FragmentStatePageAdapter fragmentStatePagerAdapter = new FragmentStatePageAdapter(getSupportFragmentManager(), fragmentList);
        fragmentStatePagerAdapter.setDestroyItem(false);

        inflate.viewPager.setAdapter(fragmentStatePagerAdapter);

        // Keeps the indicator in step with the pager, following both swipes and page selection.
        ViewPagerHelper.bind(inflate.magicIndicator, inflate.viewPager);
    }

    /**
     * Sends the area filter to each TeamListFragment. Each one keeps its own type and clears its
     * search text. This depends on each fragment's view already existing, because the fragment
     * binds its presenter when its view is created.
     */
    public void getTeamList(Integer province, Integer city, Integer county) {
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof TeamListFragment) {
                TeamListFragment listFragment = (TeamListFragment) fragment;
                listFragment.getTeamList(province, city, county);
            }
        }
    }
}
