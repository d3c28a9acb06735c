/*
 * Lists matches for discovery. initView binds the presenter and triggers the first refresh.
 * Pull-to-refresh and load-more call the presenter's refresh and next-page methods, and the
 * presenter answers through onMatchList, which replaces the rows, or onMatchAdd, which appends
 * them. Both answers turn each MatchListRes into the same ActivitiesMatchBean row. Tapping a row
 * opens the match screen with its id, and search text is posted on RxBus instead of going to the
 * presenter.
 */
package xyz.zenrino.match.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment
import xyz.zenrino.libcommon.bean.ActivitiesMatchBean
import xyz.zenrino.libcommon.bean.BaseActivitiesBean
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.libnet.http.bean.match.MatchListRes
import xyz.zenrino.match.R
import xyz.zenrino.match.module.IMatchListContrast
import xyz.zenrino.match.module.MatchListPresenter

/**
 * 赛事发现
 */
@Route(path = "/match/discover/list/fgt")
class DiscoverListFragment : BaseActivitiesFragment(R.layout.layout_base_list), IMatchListContrast.IView {

    private val mPresenter: IMatchListContrast.IPresenter by lazy { MatchListPresenter() }

    override fun initView() {
        super.initView()
        // Binding must come before onRefresh so the presenter has a view to deliver the first page
        // to.
        bindPresenter()
        onRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter.refreshMatchList()
    }

    override fun onLoad() {
        super.onLoad()
        mPresenter.nextMatchList()
    }

    fun doSearch(s: String) {
        LOG.I("123", "do search s=$s")
        // The query is posted under VAL_MATCH_SEARCH_NAME; this fragment does not reload itself
        // here, so results depend on whatever subscribes to that code.
        RxBus.default.postWithCode(RxConstants.VAL_MATCH_SEARCH_NAME, s)
    }

    override fun deinitView() {
        // Only unbinds, so presenter callbacks stop reaching this fragment after teardown.
        unbindPresenter()
    }

    override fun onItemClick(b: BaseActivitiesBean) {
        super.onItemClick(b)
        // The row id is passed on as the Int extra matchId.
        ARouter.getInstance().build("/match/main/aty").withInt("matchId", b.id.toInt()).navigation()
    }

    override fun onMatchList(l: ArrayList<MatchListRes>) {
        // Each row gets the id as text, logo, name, a two-line summary of the host and the sign-up
        // start and end dates formatted by fmtYMD, and the result of isBefore on the sign-up start
        // date. The adapter data is replaced wholesale before the refresh indicator is cleared.
        mAdapter.setData(ArrayList<BaseActivitiesBean>(l.map {
            ActivitiesMatchBean(
                it.id.toString(),
                it.matchLogoUrl,
                it.matchName,
                "主办：${it.hostName}\n报名：${TimeUtil.fmtYMD(it.signUpStartDate)}至${TimeUtil.fmtYMD(it.signUpEndDate)}",
                TimeUtil.isBefore(it.signUpStartDate)
            )
        }))

        refreshFinish()
    }

    override fun onMatchAdd(l: ArrayList<MatchListRes>?) {
        // A null or empty page is treated as the end of data: load-more is stopped and nothing is
        // appended.
        if (l.isNullOrEmpty()) {
            loadNoMore()
            return
        }
        loadFinish()
        mAdapter.addData(ArrayList<BaseActivitiesBean>(l.map {
            ActivitiesMatchBean(
                it.id.toString(),
                it.matchLogoUrl,
                it.matchName,
                "主办：${it.hostName}\n报名：${TimeUtil.fmtYMD(it.signUpStartDate)}至${TimeUtil.fmtYMD(it.signUpEndDate)}",
                TimeUtil.isBefore(it.signUpStartDate)
            )
        }))
    }

    override fun bindPresenter() {
        mPresenter.bindView(this@DiscoverListFragment)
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

    override fun onDataEmpty() {
        super.onDataEmpty()
    }
}
