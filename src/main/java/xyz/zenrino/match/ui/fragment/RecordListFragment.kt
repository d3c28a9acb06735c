/*
 * Shows the match records list, turning each user returned by MatchUserListPresenter into a
 * PersonWorkBean row and opening the media player route when a row is tapped. The presenter is
 * bound in initView and unbound in deinitView. onStart, pull-to-refresh and load-more ask it for
 * pages, and it answers through onUserList (replace), onUserAdd (append) and onUserListTotal (tab
 * count). Match id, mode, role and score unit arrive as route arguments and are passed unchanged
 * to the presenter and the player.
 */
package xyz.zenrino.match.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter

import xyz.zenrino.libcommon.base.mvp.ui.list.BasePersonFragment
import xyz.zenrino.libcommon.bean.BasePersonBean
import xyz.zenrino.libcommon.bean.PersonWorkBean
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.match.R
import xyz.zenrino.match.module.IMatchUserListContrast
import xyz.zenrino.match.module.MatchUserListPresenter
import xyz.zenrino.match.ui.activity.MatchMainActivity
import xyz.zenrino.match.ui.activity.StartJuryActivity

/**
 * 比赛记录
 */

@Route(path = "/match/record/list/fgt")
class RecordListFragment : BasePersonFragment(R.layout.layout_base_list) ,  IMatchUserListContrast.IView {

    /**
     * Route argument that stays 0 when the caller omits it, and is sent as-is with every presenter
     * request.
     */
    @JvmField
    @Autowired(name = "matchId")
    var mMatchId: Int  = 0

    @JvmField
    @Autowired(name = "matchRoundId")
    var mMatchRoundId: Int = 0

    @JvmField
    @Autowired(name = "matchMode")
    var mMatchMode: String = ""

    @JvmField
    @Autowired(name = "matchUserRole")
    var mUserRole: String = ""

    @JvmField
    @Autowired(name = "matchScoreUnit")
    var mScoreUnit: String = ""

    /**
     * Being lazy, the presenter is built on the first bindPresenter call, and that one instance
     * serves binding, requests and unbinding.
     */
    private val mPresenter by lazy { MatchUserListPresenter() }

    override fun initView() {
        super.initView()

        bindPresenter()
    }

    override fun onStart() {
        super.onStart()

        // Reloads the first page each time the fragment starts, which relies on initView having
        // already bound the presenter.
        mPresenter.refreshUserList(mMatchId, mMatchMode, "3")
        LOG.I("123", "oo strt")
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()

        mPresenter.refreshUserList(mMatchId, mMatchMode,"3")
    }

    override fun onLoad() {
        super.onLoad()

        mPresenter.loadUserList(mMatchId, mMatchMode,"3")
    }

    override fun onItemClick(b: BasePersonBean, pos: Int) {
        super.onItemClick(b, pos)

        if (b is PersonWorkBean) {
            // Only PersonWorkBean rows navigate. The row position goes out as matchRecordIdx, and
            // lastScore is whatever text onUserList or onUserAdd stored, possibly null when there
            // was no score.
            ARouter.getInstance().build("/live/mediaPlayer/aty")
                .withInt("matchId", mMatchId)
                .withInt("matchUserId", b.matchUserId)
                .withInt("matchRecordIdx", pos)
                .withString("title", b.name + "作品")
                .withString("lastScore", b.lastScore)
                .withString("matchScoreUnit", mScoreUnit)
                .withString("videoUrl", b.url)
                .withString("matchUserRole", mUserRole)
                .navigation()
        }
    }

    override fun onUserList(l: List<MatchUserListRes>) {
        // The boolean argument is true for every role except USER_ROLE_MASTER.
        mAdapter.setData(ArrayList(l.map { PersonWorkBean("${it.id}", it.avatarUrl, it.matchUserName, it.mobile, mUserRole != MatchMainActivity.USER_ROLE_MASTER, TimeUtil.calcDate2Now(it.date), it.videoUrl).apply {
            // A missing matchUserId becomes -1, which onItemClick then forwards.
            matchUserId = it.matchUserId ?: -1
            if (it.score != null) {
                // Keeps one decimal place, so a score of 9 shows as "9.0".
                val s = String.format("%.1f", it.score?.toDouble())
                lastScore = s
            }
        }}))
        refreshFinish()
    }

    /**
     * A null or empty list means the server has no further page, so the footer switches to no-more instead
     * of finishing a load.
     */
    override fun onUserAdd(l: List<MatchUserListRes>?) {
        if (l.isNullOrEmpty()) {
            loadNoMore()
        } else {
            mAdapter.addData(ArrayList(l.map {
                    // Appended pages do not use the one-decimal score format used on refresh, so
                    // appended items show the raw score text.
                    val b = PersonWorkBean("${it.id}", it.avatarUrl, it.matchUserName, it.mobile, mUserRole != MatchMainActivity.USER_ROLE_MASTER, TimeUtil.calcDate2Now(it.date), it.videoUrl)
                    b.matchUserId = it.matchUserId ?: -1
                    if (it.score != null) {
                        b.lastScore = "${it.score}"
                    }
                    b
                }
            ))
            loadFinish()
        }
    }

    override fun onUserListTotal(total: Int) {
        // Only a StartJuryActivity host receives the count, written into tab index 1; any other
        // host ignores it.
        with(activity) {
            if (this is StartJuryActivity) {
                this.updateTabTitle(total, 1)
            }
        }
    }

    override fun onUserSortChange() {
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
