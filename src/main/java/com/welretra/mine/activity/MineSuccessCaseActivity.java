/*
 * Pages through one ambassador's success cases in the list of BarSmartRefreshListActivity.
 * initData sets the title and adapter, binds the presenter, passes the "detail_id" extra and
 * requests the first page. Pull-to-refresh and load-more ask the presenter again. onSuccessList
 * replaces the rows; onSuccessLoad appends them or marks the end.
 */
package com.welretra.mine.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.mine.adapter.SuccessCaseAdapter;
import com.welretra.mine.model.SuccessCase;
import com.welretra.mine.module.IMyXingguangContrast;
import com.welretra.mine.module.MyXingguangPresenter;

import java.util.ArrayList;

/**
 * File  MineSuccessCaseActivity.java
 * Desc  成单记录：星光大使(detail_id)的成功案例，分页
 */
@Route(path = "/mine/success_case/aty")
public class MineSuccessCaseActivity extends BarSmartRefreshListActivity implements IMyXingguangContrast.ISuccessView {

    private SuccessCaseAdapter successCaseAdapter;
    private final IMyXingguangContrast.IPresenter mPresenter = new MyXingguangPresenter();

    @Override
    public void initData() {
        super.initData();
        mTvTextBar.setText("成单记录");
        successCaseAdapter = new SuccessCaseAdapter();
        getRecyclerView().setAdapter(successCaseAdapter);
        // Bound before the first request so its result has a view to reach.
        bindPresenter();
        String detailId = getIntent().getStringExtra("detail_id");
        // A missing extra is passed as an empty string, never null.
        mPresenter.setDetail(detailId == null ? "" : detailId);
        mPresenter.refreshSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here stops later results from reaching this activity.
        unbindPresenter();
    }

    @Override
    public Fragment getListFragment() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.refreshSuccess();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.loadSuccess();
    }

    @Override
    public void onSuccessList(ArrayList<SuccessCase> list) {
        successCaseAdapter.replaceAll(list);
        // Ends the refresh animation after the rows are replaced.
        refreshFinish();
    }

    @Override
    public void onSuccessLoad(ArrayList<SuccessCase> list) {
        // null: no further page
        if (list == null) {
            // Stops further load-more requests. It returns before loadFinish, so the no-more state
            // is what the layout keeps.
            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            return;
        }
        successCaseAdapter.addItemsToLast(list);
        loadFinish();
    }

    @Override
    public void onNetError(String msg) {
        super.onNetError(msg);
    }

    @Override
    public void bindPresenter() {
        mPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }
}
