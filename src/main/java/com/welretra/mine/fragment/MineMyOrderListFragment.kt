/*
 * Shows the user's paged order list as activity items through BaseActivitiesFragment, with data
 * from a MyXingguangPresenter bound in initView. initView and pull-to-refresh ask for the first
 * page, which onMyOrderList uses to replace the rows. Load-more asks for the next page, which
 * onMyOrderLoad appends; a null page stops further loading.
 */
package com.welretra.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welretra.mine.R
import com.welretra.mine.module.IMyXingguangContrast
import com.welretra.mine.module.MyXingguangPresenter
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment
import xyz.zenrino.libcommon.bean.BaseActivitiesBean

@Route(path = "/mine/my/order/fgt")
class MineMyOrderListFragment :
    BaseActivitiesFragment(R.layout.layout_base_list),
    IMyXingguangContrast.IOrderView {

    private val mPresenter: MyXingguangPresenter by lazy {
        MyXingguangPresenter()
    }

    override fun initView() {
        super.initView()
        bindPresenter()
        mPresenter.refreshOrder()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter.refreshOrder()
    }

    override fun onLoad() {
        super.onLoad()
        mPresenter.loadOrder()
    }


    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun onMsg(msg: String) {
        showToast(msg)
    }

    override fun onMyOrderList(l: ArrayList<BaseActivitiesBean>) {
        // mAdapter comes from BaseActivitiesFragment; the rows are replaced before the refresh
        // indicator stops.
        mAdapter.setData(l)
        refreshFinish()
    }

    override fun onMyOrderLoad(l: ArrayList<BaseActivitiesBean>?) {
        if (l == null) {
            loadNoMore()
        } else {
            mAdapter?.addData(l)
            loadFinish()
        }
    }

    /**
     * The qualified super picks BaseActivitiesFragment's network-error handling.
     */
    override fun onNetError(msg: String?) {
        super<BaseActivitiesFragment>.onNetError(msg)
    }
}
