/*
 * Shows one match's detail screen and drives its action buttons. The presenter's getDetail result
 * arrives in onDetail, which fills the shared fields (mode, score unit, QR code, host, name, liked
 * flag), rebuilds the info rows and calls parseStatus; parseStatus sets mState from four dates and
 * starts a one-second countdown held in mDisposable. onUserStatus resolves mUserRole once,
 * possibly through a choice dialog, then shows a subset of mBtns from mState, the user's status
 * code and the role, so the buttons follow whatever phase parseStatus computed last. Button clicks
 * open other screens through ARouter paths, passing mMatchId and the fields onDetail filled.
 * Detail is reloaded on every onStart, when the countdown reaches zero and after a successful
 * sign-in, and deinitView stops the countdown and unbinds the presenter.
 */
package xyz.zenrino.match.ui.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import xyz.zenrino.libcommon.action.CommonAction
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.ui.BaseDetailActivity
import xyz.zenrino.libcommon.bean.DetailInfoBean
import xyz.zenrino.libcommon.service.ISocialService
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.libcommon.utils.UriUtil
import xyz.zenrino.libcommon.utils.inflate
import xyz.zenrino.libcommon.utils.space2Enter
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchMainRes
import xyz.zenrino.libnet.http.bean.match.MatchUserInfoRes
import xyz.zenrino.libnet.http.helper.HeaderInterceptor
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchMainBinding
import xyz.zenrino.match.module.IMatchMainContrast
import xyz.zenrino.match.module.MatchMainPresenter

/**
 * 详情页
 */
@Route(path = "/match/main/aty")
class MatchMainActivity : BaseDetailActivity(), IMatchMainContrast.IView {
    /**
     * Created on first use; bindPresenter in initView attaches this activity so that onDetail,
     * onUserStatus, onBlessingSize, onIsJudges and onMsg are delivered back here.
     */
    val mPresenter: IMatchMainContrast.IPresenter by lazy {
        MatchMainPresenter()
    }
    /**
     * Filled from b.matchLogoUrl in onDetail; sharing falls back to UriUtil.getRandomImageUrl()
     * while it is null.
     */
    var mLogoUrl: String? = null            // 海报地址
    /**
     * Holds the only countdown subscription: calcTimer disposes the previous one before storing a
     * new one, and deinitView disposes it when the view is torn down.
     */
    var mDisposable: Disposable? = null
    private val mBinding by inflate<ActivityMatchMainBinding>()
    /**
     * Positions are fixed and onUserStatus addresses buttons by index: 0 sign-up, 1 and 2 proof, 3
     * and 4 sign-in, 5 and 6 start, 7 and 8 score. Reordering this array changes which button each
     * branch shows. updateBtnState styles only the entries that are TextViews.
     */
    private val mBtns by lazy {
        arrayOf<View>(
            mBinding.matchMainBtnSignUp,
            mBinding.matchMainBtnProofV,
            mBinding.matchMainBtnProof,
            mBinding.matchMainBtnSignInV,
            mBinding.matchMainBtnSignIn,
            mBinding.matchMainBtnStartV,
            mBinding.matchMainBtnStart,
            mBinding.matchMainBtnScoreV,
            mBinding.matchMainBtnScore
        )
    }

    override fun getView() = mBinding.root

    override fun initView() {
        super.initView()
        // Every role leaves the screen on back; for master and judge-master roles the handler only
        // logs a line before finishing.
        getToolbar().setNavigationOnClickListener {
            if (mUserRole == USER_ROLE_MASTER || mUserRole == USER_ROLE_JUDGE_MASTER) {
                LOG.I("123", "是否要销毁房间")
            }
            finish()
        }
        mBinding.matchMainQrBtn.setOnClickListener {
            // mQrCode is empty until onDetail copies qrCodeUrl, so a tap before the detail arrives
            // shows the no-code toast.
            if (mQrCode.isNotEmpty()) {
                DialogUtil.showQrDialog(this, mQrCode) {}
            } else {
                showToast("没有有效二维码")
            }
        }

        mBinding.matchMainFab.setOnClickListener {
            // The album screen gets mbSponsor as its commonUpload flag; onUserStatus sets it when
            // the user's role list contains "4".
            ARouter.getInstance()
                .build("/match/album/aty")
                .withInt("matchId", mMatchId)
                .withBoolean("commonUpload", mbSponsor)
                .navigation()
        }

        // 点击事件绑定
        mBinding.apply {
            // 报名
            matchMainBtnSignUp.setOnClickListener {
                // mMyIsJudges stays false until onIsJudges delivers the answer to the
                // getJudgesList request made in initView.
                if (mMyIsJudges) {
                    showToast("评委无法报名")
                    return@setOnClickListener
                }
                // Role type, host and name come from the last onDetail; before that they are the
                // empty-string defaults.
                ARouter.getInstance()
                    .build("/match/signup/aty")
                    .withInt("matchId", mMatchId)
                    .withString("matchRoleType", mRoleType)
                    .withString("matchHost", mMatchHost)
                    .withString("matchName", mMatchName)
                    .navigation()
            }
            // 证明
            matchMainBtnProof.setOnClickListener {
                ARouter.getInstance()
                    .build("/match/certificate/aty")
                    .withInt("matchId", mMatchId)
                    .withString("matchHost", mMatchHost)
                    .withString("matchName", mMatchName)
                    .navigation()
            }
            // 签到
            matchMainBtnSignIn.setOnClickListener {
                // Offline matches ("3") cannot be signed in from the app; the tap only shows a
                // toast.
                if (mMatchMode == MATCH_MODE_OFFLINE) {
                    showToast("请到现场去签")
                    return@setOnClickListener
                }

                // 录分的比赛，点击直接开始签到
                if (mMatchMode == MATCH_MODE_RECORD) {
                    // Record-mode matches sign in through autoSign. Its callback always reloads
                    // the detail; only when the callback flag is true and the user is a player is
                    // the player list fetched to pick an entry to upload for. An empty or null
                    // list ends the flow silently.
                    mPresenter.autoSign(mMatchId) {
                        mPresenter.getDetail(mMatchId)
                        // 选手上传作品（几位选手时先选一位）
                        if (it && mUserRole == USER_ROLE_PLAYER) mPresenter.getPlayerList(mMatchId, null) { l ->
                            if (l.isNullOrEmpty()) return@getPlayerList
                            // Opens the upload screen for entry i, passing that entry's id, round
                            // id and avatar URL.
                            val upload = { i: Int ->
                                ARouter.getInstance()
                                    .build("/match/record/upload/aty")
                                    .withInt("matchId", mMatchId)
                                    .withInt("matchUserId", l[i].id)
                                    .withInt("matchRoundId", l[i].matchRoundId)
                                    .withString("matchUserAvatar", l[i].matchUserImgUrl)
                                    .navigation()
                            }
                            // One entry uploads straight away; with several, for example three, a
                            // bottom sheet lists the three names and picking index 2 uploads for
                            // l[2].
                            if (l.size == 1) upload(0)
                            else DialogUtil.showBottomDialog(this@MatchMainActivity, l.map { p -> p.matchUserName }.toTypedArray()) { i -> upload(i) }
                        }
                    }
                    return@setOnClickListener
                }
                // Any other mode (online in practice) signs in with the three optional arguments
                // left null and reloads the detail when the call returns.
                mPresenter.signIn(mMatchId, null, null, null) {
                    mPresenter.getDetail(mMatchId)
                }
            }
            // 开始比赛
            matchMainBtnStart.setOnClickListener {
                // Navigation happens only when checkOverlayPermission returns true; otherwise the
                // tap does nothing further here.
                if (CommonAction.checkOverlayPermission(this@MatchMainActivity) {}) {
                    // 选手或代理人,跳转道选手列表
                    if (mUserRole == "1") {
                        // Players wait for the player list request to finish and then navigate;
                        // the returned list itself is not read, and no score unit is passed.
                        mPresenter.getPlayerList(mMatchId, null) {
                            ARouter.getInstance()
                                .build("/match/player/list/aty")
                                .withInt("matchId", mMatchId)
                                .withString("matchName", mMatchName)
                                .withString("matchMode", mMatchMode)
                                .withString("matchUserRole", mUserRole)
                                .navigation()
                        }
                    } else if (mUserRole == USER_ROLE_JUDGE || mUserRole == USER_ROLE_MASTER || mUserRole == USER_ROLE_JUDGE_MASTER) {
                        // Judges and masters in online or offline matches go to the player list
                        // with the score unit; in record mode they go to the record list instead.
                        if (mMatchMode == MATCH_MODE_ONLINE || mMatchMode == MATCH_MODE_OFFLINE) {
                            ARouter.getInstance()
                                .build("/match/player/list/aty")
                                .withInt("matchId", mMatchId)
                                .withString("matchName", mMatchName)
                                .withString("matchScoreUnit", mScoreUnit)
                                .withString("matchMode", mMatchMode)
                                .withString("matchUserRole", mUserRole)
                                .navigation()
                        } else {
                            // 录分的裁判
                            ARouter.getInstance()
                                .build("/match/record/list/aty")
                                .withInt("matchId", mMatchId)
                                .withString("matchMode", mMatchMode)
                                .withString("matchScoreUnit", mScoreUnit)
                                .withString("matchUserRole", mUserRole)
                                .navigation()
                        }
                    }
                }
            }
            // 记分板
            matchMainBtnScore.setOnClickListener {
                // Opens the score board for this match; the button that triggers it is only shown
                // once the match has finished.
                ARouter.getInstance()
                    .build("/match/score/aty")
                    .withInt("matchId", mMatchId)
                    .withString("matchName", mMatchName)
                    .navigation()
            }
        }
        // The presenter is bound before the first requests so their callbacks have a view.
        // Blessing size and judge status are requested once per initView, while the detail is
        // refreshed in every onStart.
        bindPresenter()

        mPresenter.getBlessingSize(mMatchId)
        mPresenter.getJudgesList(mMatchId)
    }

    override fun onStart() {
        super.onStart()
        // Reloading here recomputes the phase and the buttons when the user returns from sign-up,
        // upload or other screens opened from this one.
        mPresenter.getDetail(mMatchId)
    }

    override fun getToolbar() = mBinding.matchMainTb

    override fun getAppBar() = mBinding.matchMainAppbar

    override fun getCollapsingToolbar() = mBinding.matchMainCtl

    /**
     * Disposing the countdown stops ticks from writing into the binding and triggering detail
     * reloads after the view is gone.
     */
    override fun deinitView() {
        unbindPresenter()
        disposeTimer()
    }


    /**
     * A null or empty token is treated as a guest: no menu items are inflated.
     * onPrepareOptionsMenu then finds no items, so only its title handling has any effect.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // 游客状态下不添加菜单
        if (HeaderInterceptor.TOKEN.isNullOrEmpty()) {
            return true
        }
        menuInflater.inflate(R.menu.menu_match_main, menu)
        return true
    }

    /**
     * Toggled immediately when the like item is tapped and overwritten from b.isCollect on every
     * onDetail.
     */
    var mIsLiked = false
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        val like = menu?.findItem(R.id.menu_match_main_like)
        val share = menu?.findItem(R.id.menu_match_main_share)

        // mIsCollapsing is compared against true and false explicitly, so when it is null neither
        // branch runs and icons and titles keep their current state.
        if (mIsCollapsing == true) {
            like?.setIcon(if (mIsLiked) R.mipmap.common_icon_main_like else R.mipmap.common_icon_main_dislike)
            share?.setIcon(R.mipmap.common_icon_main_share)
            // 设置toolbar title
            getCollapsingToolbar().setTitle(mMatchName)
            // 隐藏浮动topbar中的title
            mBinding.toolbarTitle.visibility = View.GONE
        } else if (mIsCollapsing == false) {
            // The title is set to a single space rather than cleared; onCollapsing looks for
            // exactly that value before restoring the match name.
            like?.setIcon(if (mIsLiked) R.mipmap.common_icon_card_like2 else R.mipmap.common_icon_card_dislike2)
            share?.setIcon(R.mipmap.common_icon_card_share2)
            // toolbar清空title
            getCollapsingToolbar().setTitle(" ")
            // 显示浮动topbar中的title
            mBinding.toolbarTitle.text = mMatchName
            mBinding.toolbarTitle.visibility = View.VISIBLE
        }

        return true
    }

    /**
     * 为了不随意显示出toolbar的名字（设置了空字符串），这里额外做一次判断
     */
    override fun onCollapsing() {
        super.onCollapsing()
        if (getCollapsingToolbar().title == " ") {
            getCollapsingToolbar().title = mMatchName
            mBinding.toolbarTitle.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_match_main_like -> {
                // The liked state flips locally first; the menu is redrawn after a 300 ms delay,
                // and the collect request is sent with the new state. The timer subscription is
                // not kept.
                mIsLiked = !mIsLiked
                Observable.timer(300, TimeUnit.MILLISECONDS)
                    .subscribe {
                        invalidateOptionsMenu()
                    }
                mPresenter.collect(mMatchId, mIsLiked)
            }
            R.id.menu_match_main_share -> {
                // 分享
                val shareContent = "我在爱赛爱赢发现了一个不错的比赛，赶快来看看吧。"

                // The shared page URL is built from the HTTP host, this match id and the current
                // user id.
                val webUrl = "${HttpManager.getInstance().mHost}competition-detail?id=$mMatchId&userId=${Config.sUserId}"
                // 通过ARouter获取服务
                val socialSrv = ARouter.getInstance().build("/srv/social/wechat").navigation() as ISocialService
                socialSrv.shareUrl(this, webUrl, mLogoUrl ?: UriUtil.getRandomImageUrl(), mMatchName, shareContent,
                    object : ISocialService.IShareRes {
                        override fun onRes(isOk: Boolean, msg: String?) {
                            // Success shows a fixed toast; a failure shows the returned message
                            // only when it is non-empty, otherwise nothing.
                            if (isOk) {
                                showToast("发送邀请成功")
                            } else {
                                if (!msg.isNullOrEmpty()) {
                                    showToast(msg)
                                }
                            }
                        }
                    })
            }
        }

        // Both handled items still fall through to super, so the return value always comes from
        // the base implementation.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every code is a string so it can be compared directly with the strings in the server
     * responses. Phase codes "1" to "5" follow the timeline that parseStatus walks.
     */
    companion object {
        val STATE_NO_OPEN = "1" // 未开放
        val STATE_SIGN_UP_ING = "2" // 报名中
        val STATE_SIGN_UP_END = "3" // 报名结束
        val STATE_MATCH_ING = "4" // 比赛中
        val STATE_FINISH = "5" // 已结束

        // 用户状态
        val USER_NO_SIGN_UP = "0" // 没有报名
        val USER_SIGN_UP = "1" // 已报名
        val USER_SIGN_IN = "2" // 已签到
        val USER_SIGN_FINISH = "3" // 已签退

        val USER_FINISH = "4"
        val USER_NO_PERMISSION = "9" // 非允许报名人员


        // 数字对应角色
        val USER_ROLE_PLAYER = "1"
        /**
         * Role codes match the entries of matchUserRole; "4" (sponsor) has no constant and is
         * filtered out in onUserStatus, and "5" is assigned locally when the list holds both "2"
         * and "3".
         */
        val USER_ROLE_JUDGE = "2"
        val USER_ROLE_MASTER = "3"
        // 扩展
        val USER_ROLE_JUDGE_MASTER = "5"


        // 在线比赛
        val MATCH_MODE_ONLINE = "1"
        // 离线比赛
        val MATCH_MODE_OFFLINE = "3"
        // 记分比赛
        val MATCH_MODE_RECORD = "2"
    }


    /**
     * The dates are checked in timeline order, and the first one for which TimeUtil.isBefore
     * returns false picks the phase, its label pair and the date the countdown runs to. If all
     * four return true the match is finished: the countdown row is hidden and the timer stopped.
     * Both string arrays must hold at least five entries in phase order.
     */
    private fun parseStatus(
        signUpStart: String,
        signUpEnd: String,
        matchStart: String,
        matchEnd: String
    ) {
        val names = resources.getStringArray(R.array.match_main_match_status)
        val tags = resources.getStringArray(R.array.match_main_match_status_tag)

        // Reads mMatchMode, so onDetail assigns the mode before calling this. The literal "2"
        // equals MATCH_MODE_RECORD, so record-mode matches never count as starting soon, and
        // onUserStatus then never reveals the early sign-in buttons for them.
        mIsMatchStartInHour = TimeUtil.calcDateInHour(matchStart, 2) && mMatchMode != "2"
        LOG.I("123", " start $matchStart       inHour=$mIsMatchStartInHour")

        if (!TimeUtil.isBefore(signUpStart)) {
            LOG.I("123", "STATE_NO_OPEN")
            mState = STATE_NO_OPEN

            mBinding.matchMainSignLayout.matchMainSignStateTv.text = names[0]
            mBinding.matchMainSignLayout.matchMainSignTagTv.text = tags[0]
            calcTimer(signUpStart)
            return
        }
        if (!TimeUtil.isBefore(signUpEnd)) {
            LOG.I("123", "报名中")
            mState = STATE_SIGN_UP_ING

            mBinding.matchMainSignLayout.matchMainSignStateTv.text = names[1]
            mBinding.matchMainSignLayout.matchMainSignTagTv.text = tags[1]
            calcTimer(signUpEnd)
            return
        }
        if (!TimeUtil.isBefore(matchStart)) {
            mState = STATE_SIGN_UP_END

            mBinding.matchMainSignLayout.matchMainSignStateTv.text = names[2]
            mBinding.matchMainSignLayout.matchMainSignTagTv.text = tags[2]
            calcTimer(matchStart)
            return
        }
        if (!TimeUtil.isBefore(matchEnd)) {
            mState = STATE_MATCH_ING

            mBinding.matchMainSignLayout.matchMainSignStateTv.text = names[3]
            mBinding.matchMainSignLayout.matchMainSignTagTv.text = tags[3]
            calcTimer(matchEnd)
            return
        }
        mState = STATE_FINISH

        mBinding.matchMainSignLayout.matchMainSignStateTv.text = names[4]
        mBinding.matchMainSignLayout.matchMainSignTagTv.text = tags[4]
        mBinding.matchMainSignLayout.matchMainSignTimeLl.visibility = View.GONE
        disposeTimer()
    }

    /**
     * Visible TextViews are styled by their position among the visible ones. With three visible,
     * they get the left, centre and right drawables in array order; a lone button gets
     * match_sel_click. The container is hidden when none are visible.
     */
    private fun updateBtnState(btns: Array<View>) {
        val l = btns.filter {
            it is TextView && it.visibility == View.VISIBLE
        }
        l.forEachIndexed { index, v ->
            if (index == 0 && index == l.size - 1) {
                v.setBackgroundResource(R.drawable.match_sel_click)
            } else if (index == 0) {
                v.setBackgroundResource(R.drawable.match_sel_click_left)
            } else if (index == l.size - 1) {
                v.setBackgroundResource(R.drawable.match_sel_click_right)
            } else {
                v.setBackgroundResource(R.drawable.match_sel_click_center)
            }
        }
        LOG.I("123", "l size=${l.size}   ${l.isEmpty()}")
        if (l.isEmpty()) {
            mBinding.matchMainBtnLl.visibility = View.GONE
        } else {
            mBinding.matchMainBtnLl.visibility = View.VISIBLE
        }
    }

    private fun disposeTimer() {
        mDisposable?.dispose()
    }

    /**
     * Emits at once and then every second on the single scheduler, and updates the views on the
     * main thread. calcNow2Date must return at least three strings (hours, minutes, seconds). When
     * all three read "00", the detail is reloaded, which re-runs parseStatus and restarts the
     * countdown toward the next date.
     */
    private fun calcTimer(endTime: String) {
        LOG.I("123", "endTime=$endTime")
        disposeTimer()
        mDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val hhmmss = TimeUtil.calcNow2Date(endTime)
                    mBinding.matchMainSignLayout.matchMainSignTimeHh.text = hhmmss[0]
                    mBinding.matchMainSignLayout.matchMainSignTimeMm.text = hhmmss[1]
                    mBinding.matchMainSignLayout.matchMainSignTimeSs.text = hhmmss[2]
                    if (hhmmss[0] == "00" && hhmmss[1] == "00" && hhmmss[2] == "00") {
                        mPresenter.getDetail(mMatchId)
                    }
                }
    }


    /**
     * The blessing screen opens only when the presenter reports a positive count; zero or less
     * leaves the user here.
     */
    override fun onBlessingSize(size: Int) {
        if (size > 0) {
            ARouter.getInstance()
                .build("/live/main/blessing/aty")
                .withInt("matchId", mMatchId)
                .navigation()
        }
    }

    /**
     * mMatchMode is stored before parseStatus runs because parseStatus reads it. scoreRuleMode "0"
     * maps to a score unit of "10" and any other value, for example "1", to "100".
     * invalidateOptionsMenu follows the mIsLiked update so the like icon shows the server state.
     */
    override fun onDetail(b: MatchMainRes) {
        val signUpPerson = ""
        val er = b.hostName // 组织er
        mMatchMode = b.matchMode
        val roleType = b.ruleType // 资质
        val signStart = b.signUpStartDate // 报名开始时间
        val signEnd = b.signUpEndDate // 报名结束时间
        val matchStart = b.matchStartDate // 比赛开始时间
        val matchEnd = b.matchEndDate // 比赛结束时间
        mScoreUnit = if (b.scoreRuleMode == "0") "10" else "100" // 0 十进制   其他 百进制
        mQrCode = b.qrCodeUrl
        mIsLiked = b.isCollect == 1
        invalidateOptionsMenu()

        getCollapsingToolbar().title = b.matchName
        mLogoUrl = b.matchLogoUrl
        val options = RequestOptions()
            .placeholder(xyz.zenrino.libcommon.R.mipmap.common_icon_qs)
            .error(xyz.zenrino.libcommon.R.mipmap.common_icon_qs)
        // The same placeholder image is used while loading and when loading fails.
        Glide.with(this).load(b.matchLogoUrl).apply(options).into(mBinding.matchMainBkIv)

        mBinding.matchMainSignLayout.matchMainSignNumTv.text = "共${signUpPerson}个名额"
        parseStatus(signStart, signEnd, matchStart, matchEnd)

        mMatchHost = er // 比赛HOST
        mMatchName = b.matchName
        mRoleType = roleType // 比赛资质


        val contentLl = mBinding.matchMainInfoContentLl
        // Rows are cleared first because onDetail runs again on every onStart and refresh; without
        // this the rows would repeat.
        contentLl.removeAllViews()

        // 添加字段详情：内置 + 后台
        val arr = b.matchLabelArr
        // A null label array adds no rows. Hidden labels are dropped and the rest are sorted by
        // sortOrder before rendering.
        arr?.filter {
            it.isVisible == 1
        }?.sortedBy { it.sortOrder }?.forEach {
            // The field key decides how a row is built. The rule row shows the dictionary title
            // for b.ruleType instead of the label content, and the mode row looks up its content
            // in the mode dictionary. The fee row is marked clickable with a help icon. Both date
            // rows change "至 " to "至\n", so "A 至 B" shows as "A 至" over "B". Judge rows open the
            // judge list, and all other rows go through space2Enter.
            when (it.matchLabelField) {
                "matchRule", "ruleType" -> {
                    addInfoDetail(contentLl, DetailInfoBean(
                        it.matchLabel,
                        DictAction.getDictItemTitle(getString(R.string.dict_rule_type), roleType))) {}
                }
                "matchMode" -> {
                    addInfoDetail(contentLl, DetailInfoBean(
                        it.matchLabel,
                        DictAction.getDictItemTitle(getString(R.string.dict_match_mode), it.matchLabelContent))) {}
                }
                "signUpFee" -> {// 报名费用有特殊操作
                    addInfoDetail(contentLl, DetailInfoBean(
                        it.matchLabel,
                        it.matchLabelContent, true)
                        .apply { clickIconRes = R.mipmap.common_icon_help }) {}
                }
                "signUpDate" -> {
                    addInfoDetail(contentLl, DetailInfoBean(it.matchLabel, it.matchLabelContent.replace("至 ", "至\n"))) {}
                }
                "matchDate" -> {
                    addInfoDetail(contentLl, DetailInfoBean(it.matchLabel, it.matchLabelContent.replace("至 ", "至\n"))) {}
                }
                "judgesUsers", "judge" -> {
                    // Guests (no token) get the row but tapping it does nothing.
                    addInfoDetail(contentLl, DetailInfoBean(it.matchLabel, it.matchLabelContent.space2Enter(), true)) {
                        // 游客不能查看评委列表
                        if (HeaderInterceptor.TOKEN.isNullOrEmpty()) {
                            return@addInfoDetail
                        }
                        ARouter.getInstance()
                            .build("/match/judge/list/aty")
                            .withInt("matchId", mMatchId)
                            .navigation()
                    }
                }
                else -> {
                    addInfoDetail(contentLl, DetailInfoBean(it.matchLabel, it.matchLabelContent.space2Enter())) {}
                }
            }
        }
        mBinding.matchMainRichTextTitle.text = "赛事详情"
        // The detail body is rendered from HTML supplied by the response.
        mBinding.matchMainRichText.setHtml(b.imgConfigDetail)
    }


    /**
     * Gives the dialog button labels for role codes "1" to "3"; any other code gets an empty
     * label.
     */
    private fun parseUserRole(role: String) =
        when (role) {
            "1" -> "选手"
            "2" -> "评委"
            "3" -> "主持人"
            else -> ""
        }

    @JvmField
    var mMatchId = 1
    /**
     * Written only by parseStatus and read by onUserStatus to choose the button layout.
     */
    var mState = STATE_NO_OPEN // 当前比赛状态
    /**
     * Replaced on every onUserStatus; an absent status becomes USER_NO_SIGN_UP.
     */
    var mUserStatusCode = USER_SIGN_IN // 当前用户以及所处于的状态，默认已签到
    /**
     * Record mode until onDetail assigns the server's mode.
     */
    var mMatchMode = MATCH_MODE_RECORD
    var mQrCode = ""
    var mMatchHost = ""
    var mMatchName = ""
    var mIsMatchStartInHour = false
    var mRoleType = ""
    var mScoreUnit = ""
    /**
     * Null means the role is still unresolved; onUserStatus resolves it only while it is null, so
     * it is chosen once per activity instance.
     */
    var mUserRole: String? = null
    var mbSponsor = false
    var mMyIsJudges = false

    /**
     * Codes other than "1", "2" and "3" leave mUserRole as it was. "3" together with the
     * judge-plus-master flag becomes "5".
     */
    private fun selectUserRole(role: String, isJM: Boolean) {
        when (role) {
            "1" -> {
                mUserRole = USER_ROLE_PLAYER
            }
            "2" -> {
                mUserRole = USER_ROLE_JUDGE
            }
            "3" -> {
                mUserRole = USER_ROLE_MASTER
            }
        }
        // 主持人 + 评委
        if (role == "3" && isJM) {
            mUserRole =USER_ROLE_JUDGE_MASTER
        }
    }

    /**
     * Role resolution, traced: ["2","3","4"] sets mbSponsor, drops "4", sees both "2" and "3",
     * drops "2", leaves ["3"] and finally sets "5". ["1","2"] opens a dialog with the player and
     * judge labels. An empty or null list makes the user a player. Only roles[0] and roles[1] are
     * offered when more remain.
     */
    override fun onUserStatus(b: MatchUserInfoRes) {

        LOG.I("123", "onUserStatus  $b")
        // 如果有赞助方：数组里除4，判断其他，如果有多个判断是否是评委+主持人，IS的话选主持人，不是的话弹出选框
        // 如果没有赞助方：如果只有一个角色，直接设置，如果有多个角色，弹出选框
        if (mUserRole == null) {
            mbSponsor = b.matchUserRole?.contains("4") ?: false
            // 去掉赞助方
            val roles0 = b.matchUserRole?.filter { it != "4" }                          // 1 2 3 4
            val isJM = b.matchUserRole?.contains(USER_ROLE_JUDGE) == true &&
                    b.matchUserRole?.contains(USER_ROLE_MASTER) == true
            val roles = if (isJM) roles0?.filter { it != USER_ROLE_JUDGE}  else roles0
            if (roles.isNullOrEmpty()) {
                mUserRole = USER_ROLE_PLAYER
            } else if (roles.size == 1) {
                mUserRole = roles[0]
                if (isJM && mUserRole == USER_ROLE_MASTER) {
                    mUserRole = USER_ROLE_JUDGE_MASTER
                }
            } else {
                DialogUtil.showTipDialog(
                    this,
                    null,
                    null,
                    "请选择角色",
                    parseUserRole(roles[0]),
                    parseUserRole(roles[1]),
                    {
                        selectUserRole(roles[0], isJM)
                        onUserStatus(b)
                    },
                    {
                        selectUserRole(roles[1], isJM)
                        onUserStatus(b)
                    }
                )
                // Buttons are left untouched until a choice is made; each choice sets the role and
                // calls this method again with the same response, which now skips to the button
                // logic.
                return
            }
        }

        // 设置用户比赛状态，未参加时赋0，零是没有报名
        mUserStatusCode = if (b.matchUserStatus.isNullOrEmpty()) USER_NO_SIGN_UP else b.matchUserStatus
        // 更新按钮状态
        mBinding.matchMainBtnLl.visibility = View.GONE
        // Only visibility is reset here; enabled flags and texts keep values from earlier passes
        // unless the phase branch below sets them.
        mBtns.forEach {
            it.visibility = View.GONE
        }

        // Users not allowed to sign up see no buttons: the container stays hidden and
        // updateBtnState is not reached.
        if (mUserStatusCode == USER_NO_PERMISSION) {
            return
        }
        LOG.I("123", "比赛状态：$mState    用户状态：${mUserStatusCode}   用户角色；$mUserRole")
        when (mState) {
            // Before sign-up opens, only the sign-up button is shown and it is disabled.
            STATE_NO_OPEN -> {
                // 报名按钮设置不可用
                mBtns[0].visibility = View.VISIBLE
                mBtns[0].isEnabled = false
            }
            // Unregistered users see "立即报名". Registered users see "新增报名" plus the proof buttons,
            // and also the sign-in buttons when mIsMatchStartInHour is true.
            STATE_SIGN_UP_ING -> {
                // 报名（立即报名/新增）  证明 签到
                mBtns[0].visibility = View.VISIBLE
                mBtns[0].isEnabled = true
                // 已报名：新增报名  证明  签到
                if (mUserStatusCode == USER_NO_SIGN_UP) {
                    (mBtns[0] as TextView).setText("立即报名")
                } else {
                    (mBtns[0] as TextView).setText("新增报名")

                    mBtns[1].visibility = View.VISIBLE
                    mBtns[2].visibility = View.VISIBLE
                    mBtns[2].isEnabled = true
                    if (mIsMatchStartInHour) {
                        // 已报名: 显示签到
                        mBtns[3].visibility = View.VISIBLE
                            mBtns[4].visibility = View.VISIBLE
                            mBtns[4].isEnabled = true
                    }
                }
            }
            // The proof button shows for everyone but is enabled only for users who have signed
            // up; otherwise its text becomes "报名结束". The sign-in buttons appear when the start is
            // near, labelled "开始比赛" in record mode.
            STATE_SIGN_UP_END -> {
                // 报名结束：证明 签到
                // 已报名证明才可用
                mBtns[2].visibility = View.VISIBLE
                mBtns[2].isEnabled = mUserStatusCode != USER_NO_SIGN_UP
                if (!mBtns[2].isEnabled) {
                    (mBtns[2] as TextView).setText("报名结束")
                }
                // 根据时间判断要不要显示后面的按钮
                if (mIsMatchStartInHour) {
                    // 显示签到
                    mBtns[3].visibility = View.VISIBLE
                        mBtns[4].visibility = View.VISIBLE
                        mBtns[4].isEnabled = true
                        if (mMatchMode == MATCH_MODE_RECORD) {
                            (mBtns[4] as TextView).setText("开始比赛")
                        }
                }
            }
            // The status picks the base set: unregistered users get proxy sign-in only, registered
            // users get proof and sign-in, signed-in users get "再次签到" plus start, and signed-out
            // users get proxy sign-in plus start. Any other status adds nothing in this inner
            // branch.
            STATE_MATCH_ING -> {
                // 先全部隐藏，查看签到状态来决定显示
                mBtns.forEach {
                    it.visibility = View.GONE
                }
                when (mUserStatusCode) {
                    USER_NO_SIGN_UP -> {
                        // 代签 未报名只有代签没有证明
                        mBtns[4].visibility = View.VISIBLE
                        mBtns[4].isEnabled = true
                        (mBtns[4] as TextView).setText("代签")
                    }
                    USER_SIGN_UP -> {
                        // 证明 签到
                        mBtns[2].visibility = View.VISIBLE
                        mBtns[2].isEnabled = true
                        mBtns[3].visibility = View.VISIBLE
                        mBtns[4].visibility = View.VISIBLE
                        mBtns[4].isEnabled = true
                    }
                    USER_SIGN_IN -> {
                        // 证明 再次签到 开始/记分板
                        mBtns[2].visibility = View.VISIBLE
                        mBtns[2].isEnabled = true

                        mBtns[3].visibility = View.VISIBLE
                        mBtns[4].visibility = View.VISIBLE
                        (mBtns[4] as TextView).setText("再次签到")
                        mBtns[4].isEnabled = true

                        mBtns[5].visibility = View.VISIBLE
                        mBtns[6].visibility = View.VISIBLE
                        mBtns[6].isEnabled = true
                    }
                    USER_SIGN_FINISH -> {
                        // 证明 代签 开始/记分板
                        mBtns[2].visibility = View.VISIBLE
                        mBtns[2].isEnabled = true

                        mBtns[3].visibility = View.VISIBLE
                        mBtns[4].visibility = View.VISIBLE
                        (mBtns[4] as TextView).setText("代签")
                        mBtns[4].isEnabled = true

                        mBtns[5].visibility = View.VISIBLE
                        mBtns[6].visibility = View.VISIBLE
                        mBtns[6].isEnabled = true
                    }
                }
                // 录分按钮
                if (mMatchMode == MATCH_MODE_RECORD) {
                    (mBtns[4] as TextView).setText("开始比赛")
                    mBtns[5].visibility = View.GONE
                    mBtns[6].visibility = View.GONE
                }
                // 非选手：签到/代签 并显示开始/记分板
                if (mUserRole != USER_ROLE_PLAYER) {
                    (mBtns[4] as TextView).setText("签到/代签")
                    mBtns.forEachIndexed { index, textView ->
                        if (index < 5 && mBtns[index]?.visibility == View.VISIBLE) {
                        }
                    }
                    mBtns[5].visibility = View.VISIBLE
                    mBtns[6].visibility = View.VISIBLE
                    mBtns[6].isEnabled = true
                }
            }
            // Only the score button is shown once the match has ended; it is enabled for users who
            // signed in or out and for every non-player role.
            STATE_FINISH -> {
                // 记分板
                mBtns[8].visibility = View.VISIBLE
                if (mUserStatusCode == USER_SIGN_IN || mUserStatusCode == USER_SIGN_FINISH) {
                    mBtns[8].isEnabled = true
                    (mBtns[8] as TextView).setText("查询成绩")
                } else {
                    mBtns[8].isEnabled = false
                    (mBtns[8] as TextView).setText("比赛结束")
                }
                // 非选手统一查询成绩
                if (mUserRole != USER_ROLE_PLAYER) {
                    mBtns[8].isEnabled = true
                    (mBtns[8] as TextView).setText("查询成绩")
                }
            }
        }
        // Styling runs last because it depends on the visibility set above.
        updateBtnState(mBtns)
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
     * After the success dialog the detail is reloaded so the phase and the buttons reflect the new
     * sign-in state.
     */
    override fun onSignInOk() {
        DialogUtil.showSuccessToastDialog(this, "签到成功")
        mPresenter.getDetail(mMatchId)
    }

    /**
     * 是否是当前赛事评委
     */
    override fun onIsJudges(b: Boolean) {
        // Stored for the sign-up click handler, which blocks judges from signing up.
        mMyIsJudges = b
    }

}
