/*
 * Shows a paged list of person entries that MyXingguangPresenter fetches. initView binds the
 * presenter and requests the first page. Pull-to-refresh and load-more send further requests. The
 * presenter answers through onMyUserList, which replaces the adapter data, and onMyUserLoad, which
 * appends it; each then ends the matching indicator.
 */
package com.welretra.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.welretra.mine.R
import com.welretra.mine.module.IMyXingguangContrast
import com.welretra.mine.module.MyXingguangPresenter
import xyz.zenrino.libcommon.base.mvp.ui.list.BasePersonFragment
import xyz.zenrino.libcommon.bean.BasePersonBean

@Route(path = "/mine/my/user/fgt")
class MineMyUserListFragment: BasePersonFragment(R.layout.layout_base_list), IMyXingguangContrast.IUserView {

    private val mPresenter: MyXingguangPresenter by lazy {
        MyXingguangPresenter()
    }

    override fun initView() {
        super.initView()
        // Binding has to come before the first refreshUser call, so the presenter has a view to
        // send the result to.
        bindPresenter()
        // 获取网络
        mPresenter.refreshUser()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter.refreshUser()
    }

    override fun onLoad() {
        super.onLoad()
        mPresenter.loadUser()
    }

    override fun onMyUserList(l: ArrayList<BasePersonBean>) {
        mAdapter.setData(l)
        refreshFinish()
    }

    /**
     * A null page means there is nothing more to load, so paging is closed. Any other list, even
     * an empty one, is appended and only ends the loading indicator.
     */
    override fun onMyUserLoad(l: ArrayList<BasePersonBean>?) {
        if (l == null) {
            loadNoMore()
        } else {
            mAdapter?.addData(l)
            loadFinish()
        }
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

    override fun onNetError(msg: String?) {
        super.onNetError(msg)
    }
}
