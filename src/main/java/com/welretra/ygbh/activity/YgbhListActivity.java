/*
 * Category product list: the title is the list_data_type extra, and the list is a YgbhListFragment
 * built from list_data_type and typeId.
 */
package com.welretra.ygbh.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.ygbh.fragment.YgbhListFragment;

/**
 * Products of one shop category (list_data_type: the category's name, typeId: its id), opened from
 * the shop home's category grid.
 */
@Route(path = "/ygbh/list/aty")
public class YgbhListActivity extends BarSmartRefreshListActivity {

    @Override
    public void initData() {
        super.initData();
        mTvTextBar.setText(getIntent().getStringExtra("list_data_type"));
    }

    @Override
    public Fragment getListFragment() {
        return new YgbhListFragment(getIntent().getStringExtra("list_data_type"), getIntent().getStringExtra("typeId"));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The activity loads nothing itself, so both pull gestures just stop their animation at
        // once.
        onFinishRefreshAndLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onFinishRefreshAndLoadMore();
    }
}
