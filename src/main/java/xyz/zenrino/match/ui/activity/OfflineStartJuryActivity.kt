/*
 * Runs the room screen of an offline match: it shows the player on stage, offers buttons to call
 * the next player or invite one, and lets a judge enter a score. initView wires the buttons, binds
 * the presenter, requests the judge id when mRoomJury is set and fetches the current player. The
 * presenter answers through onNow and onNextRes, which redraw the player, through onJudgesId,
 * which stores the id that doScore sends, and through onJudgeCount.
 */
package xyz.zenrino.match.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libnet.http.bean.match.MatchUserNextRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchOfflineStartJuryBinding
import xyz.zenrino.match.module.IMatchOfflineJuryContrast

/**
 * 线下比赛: the judge or host calls the players of the room on stage one by one, and the judges score them.
 */
@Route(path = "/match/offline/start/judge/aty")
class OfflineStartJuryActivity : BaseActivity(), IMatchOfflineJuryContrast.IView {

    @JvmField
    var mRoomName: String = ""

    @JvmField
    var mMatchId: Int = 0

    @JvmField
    var mRoomId: String = ""

    @JvmField
    var mRoomJury: Boolean = false

    @JvmField
    var mUserRole: String = ""

    @JvmField
    var mMatchName: String = ""

    @JvmField
    var mScoreUnit: String = ""

    /** The judge relation of this user, from getJudgesId; 0 until it arrives. */
    private var mJudgesId = 0

    val mPresenter by lazy(OfflineStartJuryPresenterLambda)

    /**
     * Created on first use; every view access goes through the binding cast below.
     */
    private val mBinding by lazy(OfflineStartJuryInflateLambda(this))

    private val binding get() = mBinding as ActivityMatchOfflineStartJuryBinding

    override fun getView(): View = binding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        binding.matchOfflineTbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        binding.matchOfflineTbLayout.tb.setNavigationOnClickListener { finish() }
        binding.matchOfflineTbLayout.tbTitle.text = mRoomName
        // only a judge scores
        binding.matchOfflineScoreBtn.visibility = if (mRoomJury) View.VISIBLE else View.GONE
        // Both buttons start by fetching the current player with getUserNow; each passes its own
        // callback, built with this activity.
        binding.matchOfflineNextBtn.setOnClickListener {
            mPresenter.getUserNow(mMatchId, OfflineStartJuryInitView3Lambda(this))
        }
        binding.matchOfflineInviteBtn.setOnClickListener {
            mPresenter.getUserNow(mMatchId, OfflineStartJuryInitView4Lambda(this))
        }
        binding.matchOfflineScoreBtn.setOnClickListener { doScore() }
        bindPresenter()
        // Only a judge needs the judge id, which doScore sends with each score.
        if (mRoomJury) mPresenter.getJudgesId(mMatchId)
        mPresenter.getUserNow(mMatchId, OfflineStartJuryInitView5Lambda)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    /** 下一位: the next signed-in player is called on stage. */
    fun doNext() {
        mPresenter.next(mMatchId, true) {}
    }

    /** 邀请: a signed-in player picked from the list is called on stage (again, if it is the current one). */
    fun doInvite() {
        // The signed-in list is fetched on every tap, and the picked item goes to nextAny along
        // with the match name.
        mPresenter.getSignList(mMatchId) { l ->
            DialogUtil.showBottomSignInDialog(this, l.toTypedArray()) {
                mPresenter.nextAny(mMatchId, mMatchName, true, it)
            }
        }
    }

    private fun doScore() {
        DialogUtil.showScoreDialog(this, "请输入选手得分", "请输入0-${mScoreUnit}之间的数字") { score, dialog ->
            val value = score.toFloatOrNull()
            // The elvis binds before the comparison, so the upper bound is mScoreUnit as an
            // integer, or 0 if it is not one. With mScoreUnit "10", input "7.5" passes, while
            // "12", "-1" or "abc" get the toast and the dialog stays open.
            if (value == null || value < 0 || value > mScoreUnit.toIntOrNull() ?: 0) {
                showToast("请输入0-${mScoreUnit}之间的数字")
            } else {
                dialog.dismiss()
                mPresenter.score(mMatchId, mJudgesId, value)
            }
        }
    }

    private fun showPlayer(name: String, avatar: String, sort: Int) {
        binding.matchOfflinePlayerNameTv.text = name
        // A sort of 3 shows 第3位; 0 or less clears the text, and onNextRes always passes 0.
        binding.matchOfflinePlayerSortTv.text = if (sort > 0) "第${sort}位" else ""
        Glide.with(this).load(avatar)
            .apply(RequestOptions().placeholder(R.mipmap.common_def_profile).error(R.mipmap.common_def_profile))
            .into(binding.matchOfflinePlayerAvatarIv)
    }

    override fun onJudgeCount(count: Int, matchUserId: Int?) {
        // Only the count is shown, so 2 gives 还有2位评委没打分.
        showToast("还有${count}位评委没打分")
    }

    override fun onJudgesId(id: Int) {
        mJudgesId = id
    }

    override fun onNow(name: String, avatar: String, b: MatchUserNowRes) {
        showPlayer(name, avatar, b.sort)
    }

    override fun onNextRes(b: MatchUserNextRes) {
        // An empty reply leaves the current player on screen.
        if (!b.isEmpty()) showPlayer(b.matchUserName, b.matchUserAvatarUrl, 0)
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
