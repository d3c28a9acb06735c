/*
 * Shows the user's paged sub list of person items through BasePersonFragment, with data from a
 * MyXingguangPresenter bound in initView. initView and pull-to-refresh ask for the first page,
 * which onMySubList uses to replace the rows. Load-more asks for the next page, which onMySubLoad
 * appends.
 */
package com.welretra.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welretra.mine.R
import com.welretra.mine.module.IMyXingguangContrast
import com.welretra.mine.module.MyXingguangPresenter
import xyz.zenrino.libcommon.base.mvp.ui.list.BasePersonFragment
import xyz.zenrino.libcommon.bean.BasePersonBean

@Route(path = "/mine/my/sub/fgt")
class MineMySubListFragment :
    BasePersonFragment(R.layout.layout_base_list),
    IMyXingguangContrast.ISubView {

    private val mPresenter: MyXingguangPresenter by lazy {
        MyXingguangPresenter()
    }

    override fun initView() {
        super.initView()
        bindPresenter()
        mPresenter.refreshSub()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter.refreshSub()
    }

    override fun onLoad() {
        super.onLoad()
        mPresenter.loadSub()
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

    /**
     * mAdapter comes from BasePersonFragment; the rows are replaced before the refresh indicator
     * stops.
     */
    override fun onMySubList(l: ArrayList<BasePersonBean>) {
        mAdapter.setData(l)
        refreshFinish()
    }

    override fun onMySubLoad(l: ArrayList<BasePersonBean>?) {
        // A null page marks the end of the data and turns off further loading. Otherwise the page
        // is appended and the load indicator stops.
        if (l == null) {
            loadNoMore()
        } else {
            mAdapter?.addData(l)
            loadFinish()
        }
    }

    /**
     * The qualified super picks BasePersonFragment's network-error handling.
     */
    override fun onNetError(msg: String?) {
        super<BasePersonFragment>.onNetError(msg)
    }
}
