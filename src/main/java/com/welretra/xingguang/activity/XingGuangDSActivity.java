/*
 * Shows a titled refresh-list screen whose list area is a routed fragment that is asked for
 * FgtListDataType.Type4 data. onRefresh and onLoadMore do nothing in this class.
 */
package com.welretra.xingguang.activity;

import androidx.fragment.app.Fragment;

import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.xingguang.enums.FgtListDataType;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * @Desc $星光大使Activity
 */
@Route(path = "/xingguang/xgds/aty")
public class XingGuangDSActivity extends BarSmartRefreshListActivity {
    private Fragment fragment;

    @Override
    public void initData() {
        super.initData();
        mTvTextBar.setText("星光大使");
    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public Fragment getListFragment() {
        // Each call navigates to a new fragment instance for /xingguang/yy/fgt, passing Type4's
        // value as a string under list_data_type; this local hides the field of the same name.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/xingguang/yy/fgt")
                .withString("list_data_type", String.valueOf(FgtListDataType.Type4.getV()))
                .navigation();
        return fragment;
    }
}
