/*
 * Shows a waiting screen for one match participant, with their name, avatar and place in the start
 * order. On each onStart it asks MatchSortPresenter for the sort info of mMatchUserId in mMatchId.
 * The presenter answers through the IMatchSortContrast.IView callbacks: onSortInfo fills the
 * texts, onSortUpdate starts a fresh request, and onStatusError puts the message in the status
 * line. The presenter is bound at the end of initView and unbound in deinitView.
 */
package xyz.zenrino.match.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.bean.match.MatchUserSortRes
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchPlayerWaitBinding
import xyz.zenrino.match.module.IMatchSortContrast
import xyz.zenrino.match.module.MatchSortPresenter

/**
 * 开始比赛 页面
 *
 * 继承：BaseActivity
 * 实现：IMatchSortContrast.IView
 */
@Route(path = "/match/player/wait/aty")
class StartPlayerActivity : BaseActivity(), IMatchSortContrast.IView {
    @Autowired(name = "matchId")
    @JvmField
    var mMatchId: Int = -1          //比赛ID

    @Autowired(name = "matchUserId")
    @JvmField
    var mMatchUserId: Int = -1

    /**
     * Starts as the avatar the caller passed and is overwritten by each onSortInfo, so
     * onStatusError can redraw the latest known avatar.
     */
    @Autowired(name = "matchUserAvatar")
    @JvmField
    var mMatchUserAvatar: String = ""

    @Autowired(name = "matchUserName")
    @JvmField
    var mMatchUserName: String = ""

    @Autowired(name = "matchRoundId")
    @JvmField
    var mMatchRoundId: Int = -1

    @Autowired(name = "matchMode")
    @JvmField
    var mMatchMode: String = MatchMainActivity.MATCH_MODE_ONLINE

    private val mPresenter by lazy { MatchSortPresenter() }
    /**
     * Inflating on first access also calls setContentView, so whichever of getView or initView
     * touches the binding first installs the layout.
     */
    private val mBinding by lazy {
        ActivityMatchPlayerWaitBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun getView(): View {
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Keeps the screen on while the participant waits for their turn.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setStateBarColor(resources.getColor(R.color.white))
        mBinding.matchPlayerWaitTbLayout.tbTitle.text = "开始比赛"
        mBinding.matchPlayerWaitTbLayout.tb.also {
            it.setNavigationIcon(R.mipmap.common_back)
            it.setNavigationOnClickListener {
                finish()
            }
        }

        // Shows the name from the route until onSortInfo replaces it with the value from the
        // presenter.
        mBinding.matchPlayerNameTv.text = mMatchUserName

        bindPresenter()
    }

    override fun onStart() {
        super.onStart()

        // The request is made in onStart, not once, so the order is fetched again each time the
        // screen becomes visible.
        mPresenter.getSortInfo(mMatchUserId, mMatchId)
    }

    @SuppressLint("SetTextI18n")
    override fun onSortInfo(info: MatchUserSortRes) {
        var requestOpt = RequestOptions()
            .placeholder(R.mipmap.common_def_profile)
            .error(R.mipmap.common_def_profile)
        Glide.with(this)
            .load(info.avatarUrl)
            .apply(requestOpt)
            .into(mBinding.matchPlayerWaitAvatarIv)
        mMatchUserAvatar = info.avatarUrl

        mBinding.matchPlayerNameTv.text = info.matchUserName
        // A negative sort falls back to matchUserFinishSort. A result of 0 is shown as the match
        // not having started yet.
        val myMatchUserSort = if (info.sort < 0) {
            info.matchUserFinishSort
        } else {
            info.sort
        }
        if (myMatchUserSort == 0) {
            mBinding.matchPlayerWaitInfo1.text = "您的参赛顺序为：第${info.matchUserSort}位"
            mBinding.matchPlayerWaitInfo2.text = "比赛尚未开始"

        } else {
            mBinding.matchPlayerWaitInfo1.text = "您的参赛顺序为：第${info.matchUserSort}位"
            // With matchUserSort 7 and a current position of 3, this shows position 3 with 4 still
            // ahead.
            mBinding.matchPlayerWaitInfo2.text = "当前：第${myMatchUserSort}位 前面还有：${info.matchUserSort - myMatchUserSort}位"
            mBinding.matchPlayerWaitInfo1.visibility = View.VISIBLE
            mBinding.matchPlayerWaitInfo2.visibility = View.VISIBLE
        }

    }

    /**
     * When the presenter reports a change in order, the whole sort info is fetched again instead
     * of being patched.
     */
    override fun onSortUpdate() {
        mPresenter.getSortInfo(mMatchUserId, mMatchId)
    }

    override fun getMatchMode(): String {
        return mMatchMode
    }

    override fun onStatusError(status: Int, msg: String) {
        // runOnUiThread lets the presenter report errors from a background thread. The position
        // line is hidden and the second line shows msg.
        runOnUiThread {
            mBinding.matchPlayerWaitInfo1.visibility = View.INVISIBLE
            mBinding.matchPlayerWaitInfo2.text = msg
            LOG.E("123", "avatar=$mMatchUserAvatar")
            var requestOpt = RequestOptions()
                .placeholder(R.mipmap.common_def_profile)
                .error(R.mipmap.common_def_profile)
            Glide.with(this)
                .load(mMatchUserAvatar)
                .apply(requestOpt)
                .into(mBinding.matchPlayerWaitAvatarIv)
        }
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    /**
     * Unbinding here ends the presenter's reference to this view.
     */
    override fun deinitView() {
        unbindPresenter()
    }

    override fun onMsg(msg: String) {
        showToast(msg)
    }
}
