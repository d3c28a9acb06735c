/*
 * Search screen built on a base activity that provides the search bar and refreshable list. The
 * list itself is a YgbhListFragment created with DataType.Type1 and an empty string. Each search
 * query is passed to that fragment, and the refresh and load-more callbacks do nothing here.
 */
package com.welretra.ygbh.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welretra.base.activity.simple.SearchBarSmartRefreshListActivity;
import com.welretra.ygbh.enums.DataType;
import com.welretra.ygbh.fragment.YgbhListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/ygbh/search/aty")
public class YgbhSearchActivity extends SearchBarSmartRefreshListActivity {

    private YgbhListFragment ygbhListFragment;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public Fragment getListFragment() {
        // This is the only place the fragment field is assigned, so onSearch depends on the base
        // class having called this method first.
        return ygbhListFragment = new YgbhListFragment(DataType.Type1, "");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onSearch(String s) {
        ygbhListFragment.requestSearch(s);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }


}
