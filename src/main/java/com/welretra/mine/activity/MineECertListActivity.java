/*
 * Shows the current user's electronic certificates in a pull-to-refresh list backed by
 * MyECertPresenter. initData creates the adapter, binds the presenter and requests the first page.
 * A refresh repeats that request, and load-more asks for the next page. The presenter calls
 * onMyECertList to replace the list, onNextMyECertList to append to it, and onFinish to end the
 * refresh or load states. Tapping a certificate opens the detail route with its id and image URL.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.base.enums.FinishStatus;
import com.welretra.mine.adapter.ECertAdapter;
import com.welretra.mine.model.ECert;
import com.welretra.mine.module.MyECertContrast;
import com.welretra.mine.module.MyECertPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lorleza.superui.core.other.adapter.impl.ItemListener;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.MyECertListRes;

@Route(path = "/mine/e_cert_list/aty")
public class MineECertListActivity extends BarSmartRefreshListActivity implements MyECertContrast.IView {


    private ECertAdapter eCertAdapter;
    private MyECertContrast.IPresenter iPresenter;

    @Override
    public void initData() {
        super.initData();
        mTvTextBar.setText("电子证书");
        eCertAdapter = new ECertAdapter();
        getRecyclerView().setAdapter(eCertAdapter);
        bindPresenter();
        // bindPresenter on the line before must have run, or iPresenter would still be null here.
        iPresenter.myECertList(UserContainer.getInstance().getUserId(getContext()));

    }

    @Override
    public void listener() {
        super.listener();
        // eCertAdapter is created in initData, so this must run after initData.
        eCertAdapter.setOnItemClickListener(new ItemListener.OnItemClickListener<ECert>() {
            @Override
            public void onItemClick(View view, ECert item, int position) {
                ARouter.getInstance()
                        .build("/mine/e_cert_detail/aty")
                        .withString("detail_id", String.valueOf(item.getId()))
                        .withString("img_url", item.getImage().toString())
                        .navigation();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();

    }

    private ArrayList<ECert> getData(List<MyECertListRes> listRes) {
        ArrayList<ECert> arrayList = new ArrayList<>();
        // Null or empty input yields an empty list, so an empty first page clears the adapter in
        // onMyECertList.
        if (CollectionUtils.isNotEmpty(listRes)) {
            for (MyECertListRes listRe : listRes) {
                arrayList.add(new ECert(listRe.getId(),
                        listRe.getCertificateImgUrl(),
                        listRe.getCertificateName(),
                        listRe.getMatchName(),
                        listRe.getHostName(),
                        listRe.getGrantDate()));

            }
        }
        return arrayList;
    }

    @Override
    public Fragment getListFragment() {
        return null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next-page request is issued before the base class handles the gesture.
        iPresenter.nextMyECertList(UserContainer.getInstance().getUserId(getContext()));
        super.onLoadMore(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        iPresenter.myECertList(UserContainer.getInstance().getUserId(getContext()));
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onMyECertList(ListBean<MyECertListRes> listBean) {
        if (listBean != null) {
            // A first or refreshed page replaces all items. A null bean leaves the list unchanged.
            eCertAdapter.replaceAll(getData(listBean.getRecords()));
        }
    }


    @Override
    public void onNextMyECertList(ListBean<MyECertListRes> listBean) {
        if (listBean != null) {
            // Later pages are appended after the existing items.
            eCertAdapter.addItemsToLast(getData(listBean.getRecords()));
        }
    }

    @Override
    public Context onContext() {
        return this;
    }


    @Override
    public void onFinish(FinishStatus finishStatus) {
        // Each finish status ends a different state. LOAD_NO_MORE also marks that there is no more
        // data to load. Any status not listed is ignored.
        switch (finishStatus) {
            case REFRESH:
                refreshFinish();
                break;
            case LOAD_MORE:
                loadFinish();
                break;
            case LOAD_NO_MORE:
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                break;

        }

    }

    @Override
    public void onNetError(String text) {
        super.onNetError(text);
    }

    @Override
    public void bindPresenter() {
        iPresenter = new MyECertPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        // Called from onDestroy so the presenter stops calling back into a destroyed activity.
        iPresenter.unbindView();
    }

    @Override
    public void onMsg(String text) {
        ToastUtil.toast(text);
    }
}
