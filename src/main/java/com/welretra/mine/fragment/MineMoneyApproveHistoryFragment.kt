/*
 * Shows a paged list of money-approval history records through BaseSmartListFragment. It uses a
 * linear layout, no dividers, and has both pull-to-refresh and load-more enabled. A
 * MyXingguangPresenter is bound in initView and asked for the first page. Refresh asks for the
 * first page again, and load-more asks for the next page. The presenter answers through
 * onMyMoneyApproveHistoryList, which replaces the rows, and onMyMoneyApproveHistoryLoad, which
 * appends a page or marks the end.
 */
package com.welretra.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welretra.mine.R
import com.welretra.mine.adapter.MoneyApproveHistoryAdapter
import com.welretra.mine.databinding.MineApproveHistoryItemBinding
import com.welretra.mine.module.IMyXingguangContrast
import com.welretra.mine.module.MyXingguangPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import xyz.zenrino.libcommon.base.mvp.BaseSmartListFragment
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libnet.http.bean.mine.MyStarMoneyApproveHistoryRes

@Route(path = "/mine/my/approve/history/fgt")
class MineMoneyApproveHistoryFragment :
    BaseSmartListFragment<MyStarMoneyApproveHistoryRes, MineApproveHistoryItemBinding>(
        R.layout.layout_base_list
    ),
    IMyXingguangContrast.IHistoryView {

    /**
     * Created lazily on first use, so the fragment's context is read only once the base class asks
     * for the layout manager.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private val mAdapter: MoneyApproveHistoryAdapter by lazy {
        MoneyApproveHistoryAdapter()
    }

    private val mPresenter: MyXingguangPresenter by lazy {
        MyXingguangPresenter()
    }

    override fun getListRecyclerView(): RecyclerView? = null

    override fun getListSwipeRefreshLayout(): SmartRefreshLayout? = null

    override fun getLayoutManager(): RecyclerView.LayoutManager = mLayoutManager

    override fun getAdapter(): BaseListAdapter<MyStarMoneyApproveHistoryRes, MineApproveHistoryItemBinding> =
        mAdapter

    override fun isEnableRefresh(): Boolean = true

    override fun isEnableLoad(): Boolean = true

    override fun isDividerEnable(): Boolean = false

    override fun initView() {
        super.initView()
        bindPresenter()
        mPresenter.refreshMoneyApprove()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Asks for the first page again; the result comes back through
        // onMyMoneyApproveHistoryList.
        mPresenter.refreshMoneyApprove()
    }

    override fun onLoad() {
        super.onLoad()
        // Asks for the next page; the result comes back through onMyMoneyApproveHistoryLoad.
        mPresenter.loadMoneyApprove()
    }

    override fun onMyMoneyApproveHistoryList(l: ArrayList<MyStarMoneyApproveHistoryRes>) {
        // A refresh result replaces all rows, and only then does the refresh indicator stop.
        mAdapter.setData(l)
        refreshFinish()
    }

    /**
     * A null page means no more data. As with the other lists, loadFinish is called after
     * appending.
     */
    override fun onMyMoneyApproveHistoryLoad(l: ArrayList<MyStarMoneyApproveHistoryRes>?) {
        if (l == null) {
            loadNoMore()
        } else {
            mAdapter.addData(l)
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

    /**
     * The qualified super picks BaseSmartListFragment's handling of network errors.
     */
    override fun onNetError(msg: String?) {
        super<BaseSmartListFragment>.onNetError(msg)
    }
}
