package com.welretra.middle.activity;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.welretra.base.activity.base.BaseActivity;
import com.welretra.base.model.TabEntity;
import com.welretra.base.widget.tablayout.TabEntityX;
import com.welretra.middle.R;
import com.welretra.middle.databinding.MiddleMainActivityBinding;
import com.welretra.middle.fragment.MiddleHomeFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 已弃用
 */
@Deprecated
public class MiddleMainActivity extends BaseActivity {

    private MiddleMainActivityBinding inflate;

    @Override
    public Object getLayout() {
        inflate = MiddleMainActivityBinding.inflate(LayoutInflater.from(this));
        return inflate.getRoot();
    }

    @Override
    public void initView() {

    }

    private ArrayList<TabEntityX> tabEntityList = new ArrayList<>();

    @Override
    public void initData() {
        tabEntityList.add(new TabEntity("首页", R.mipmap.middle_home_select, R.mipmap.middle_home_unselect, 1f));
        tabEntityList.add(new TabEntity("参赛", R.mipmap.middle_participate_unselect, R.mipmap.middle_participate_unselect, 1.3f));
        tabEntityList.add(new TabEntity("课程", R.mipmap.middle_course_select, R.mipmap.middle_course_unselect, 1.3f));
        tabEntityList.add(new TabEntity("我的", R.mipmap.middle_mine_select, R.mipmap.middle_mine_unselect, 1f));
        inflate.tabLayoutX.setIconMargin(0);
        inflate.tabLayoutX.setTabPadding(0);

        inflate.tabLayoutX.setTabData(tabEntityList);
        showFragment(R.id.ll_Container, MiddleHomeFragment.class);
    }

    private int selectedTab;
    @Override
    public void listener() {
        inflate.tabLayoutX.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TabEntityX tabEntityX = tabEntityList.get(position);
                switch (tabEntityX.getTabTitle()){

                    case "首页":
                        selectedTab = position;
                        showFragment(R.id.ll_Container, MiddleHomeFragment.class);
                        break;
                    case "参赛":
                        ARouter.getInstance().build("/middle/find_match/aty").navigation();
                        if (inflate != null) inflate.tabLayoutX.setCurrentTab(selectedTab);
                        break;
                    case "课程":
                        selectedTab = position;
                        if (dscjFragment == null) dscjFragment = (Fragment) ARouter.getInstance().build("/dscj/home/fgt").navigation();
                        showFragment(R.id.ll_Container, dscjFragment.getClass());
                        break;
                    case "我的":
                        selectedTab = position;
                        showFragment(R.id.ll_Container, MiddleHomeFragment.class);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void setCurrentTabAndFragment(int currentTab, Class<? extends Fragment> clazzFragment){
        if (inflate != null) inflate.tabLayoutX.setCurrentTab(currentTab);
        showFragment(R.id.ll_Container, clazzFragment);
    }

    private Fragment dscjFragment;
    public void setCurrentTabAndDscjFragment(){
        if (inflate != null) inflate.tabLayoutX.setCurrentTab(2);
        if (dscjFragment == null) dscjFragment = (Fragment) ARouter.getInstance().build("/dscj/home/fgt").navigation();
        showFragment(R.id.ll_Container, dscjFragment.getClass());
    }
}
