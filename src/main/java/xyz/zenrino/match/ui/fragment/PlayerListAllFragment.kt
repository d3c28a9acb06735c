/*
 * Lists every player of a match in pages for the shared person list. mMatchId, mMatchMode and
 * mUserRole come from the arguments, and each fetch sends them with mStatus. A subclass can
 * override mStatus, mTabIdx and toBean to show another list. The presenter replies with onUserList
 * and onUserAdd for pages, onUserListTotal for the tab count, and onUserSortChange, which reloads
 * the list.
 */
package xyz.zenrino.match.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libcommon.base.mvp.ui.list.BasePersonFragment
import xyz.zenrino.libcommon.bean.BasePersonBean
import xyz.zenrino.libcommon.bean.PersonPlayerBean
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.match.R
import xyz.zenrino.match.module.IMatchUserListContrast
import xyz.zenrino.match.module.MatchUserListPresenter
import xyz.zenrino.match.ui.activity.MatchMainActivity
import xyz.zenrino.match.ui.activity.StartJuryActivity

/**
 * 全部选手: every player of the match with the state of the day (未签到/已签到/比赛中/已完赛).
 */
@Route(path = "/match/player/all/fgt")
open class PlayerListAllFragment : BasePersonFragment(R.layout.layout_base_list), IMatchUserListContrast.IView {

    @JvmField
    @Autowired(name = "matchId")
    var mMatchId: Int = 0

    @JvmField
    @Autowired(name = "matchMode")
    var mMatchMode: String = ""

    @JvmField
    @Autowired(name = "matchUserRole")
    var mUserRole: String = ""

    protected val mPresenter by lazy { MatchUserListPresenter() }

    /** The status filter of the user list ("0" all, "1" signed in) and the tab that shows the count. */
    protected open val mStatus = "0"
    protected open val mTabIdx = 0

    override fun initView() {
        super.initView()
        bindPresenter()
        mPresenter.refreshUserList(mMatchId, mMatchMode, mStatus)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter.refreshUserList(mMatchId, mMatchMode, mStatus)
    }

    override fun onLoad() {
        super.onLoad()
        mPresenter.loadUserList(mMatchId, mMatchMode, mStatus)
    }

    /** Only the host sees the players' phone numbers whole. */
    protected fun isHide() = mUserRole != MatchMainActivity.USER_ROLE_MASTER

    /**
     * The id becomes a string, isHide is worked out from mUserRole for each item, and
     * matchUserState is set after construction.
     */
    protected open fun toBean(it: MatchUserListRes): BasePersonBean =
        PersonPlayerBean("${it.id}", it.avatarUrl, it.matchUserName, it.mobile, isHide()).apply {
            matchUserState = it.matchUserState
        }

    override fun onUserList(l: List<MatchUserListRes>) {
        // Each record goes through toBean, so a subclass's override shapes every row.
        mAdapter.setData(ArrayList(l.map { toBean(it) }))
        refreshFinish()
    }

    override fun onUserAdd(l: List<MatchUserListRes>?) {
        // A null or empty page ends paging; otherwise the rows are appended before the load is
        // marked done.
        if (l.isNullOrEmpty()) {
            loadNoMore()
        } else {
            mAdapter.addData(ArrayList(l.map { toBean(it) }))
            loadFinish()
        }
    }

    /**
     * The total reaches the tab at mTabIdx only when the host is a StartJuryActivity; otherwise it
     * is dropped.
     */
    override fun onUserListTotal(total: Int) {
        (activity as? StartJuryActivity)?.updateTabTitle(total, mTabIdx)
    }

    override fun onUserSortChange() {
        // A sort change reloads through refreshUserList with the same match, mode and status.
        mPresenter.refreshUserList(mMatchId, mMatchMode, mStatus)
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
}
