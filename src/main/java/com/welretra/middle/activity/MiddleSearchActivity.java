package com.welretra.middle.activity;

import androidx.fragment.app.Fragment;

import com.welretra.base.activity.simple.SearchBarSmartRefreshListActivity;
import com.welretra.middle.fragment.MiddleListFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/middle/search/aty")
public class MiddleSearchActivity extends SearchBarSmartRefreshListActivity {

    private MiddleListFragment middleListFragment;

    @Override
    public Fragment getListFragment() {
        middleListFragment = new MiddleListFragment();
        return middleListFragment;
    }

    @Override
    public void onSearch(String editTextString) {
        middleListFragment.onSearch(editTextString);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
