/*
 * Runs the host and judge side of a match meeting. The screen enters the meeting room, keeps
 * jury-side members in a grid adapter and the competing player in a separate large view, and gives
 * hosts next, invite and remove controls and judges a score dialog. MeetPresenter supplies the
 * current player, the signed-in list and scoring, and reports back through onUserNow, onJudgeCount
 * and onMsg. mMatchUserId is the shared switch: room callbacks for that id drive the player view
 * and its icons, and callbacks for other ids update their grid item. mIsFull picks which player
 * view holds the stream and whether grid streams run, so showView sets it before streams restart.
 */
package xyz.zenrino.livemeeting.ui.activity

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.rtmp.ui.TXCloudVideoView

import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.container.UserContainer
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.PhoneUtil
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.bean.JuryInfoBean
import xyz.zenrino.livemeeting.databinding.ActivityLiveMeetingJuryBinding
import xyz.zenrino.livemeeting.databinding.ItemLiveMeetingJuryBinding
import xyz.zenrino.livemeeting.module.IMeetContrast
import xyz.zenrino.livemeeting.module.MeetPresenter
import xyz.zenrino.livemeeting.ui.adapter.JuryAdapter

/**
 * 评委、主持人
 */
@Route(path = "/live/meet/jury/aty")
class MeetJuryActivity : BaseMeetRoomActivity<ItemLiveMeetingJuryBinding>(), IMeetContrast.IView {

    /**
     * Public JVM fields so that the ARouter injector can assign them straight from the intent
     * extras; each default stays when its extra is missing.
     */
    @JvmField
    var mRoomName: String = ""

    /**
     * The match that every presenter call here is made for; 0 when no matchId extra is given.
     */
    @JvmField
    var mMatchId: Int = 0

    @JvmField
    var mMatchName: String = ""

    /**
     * Must hold a decimal integer: enterRoom calls toInt() on it.
     */
    @JvmField
    var mRoomId: String = ""

    /**
     * The player now competing: given when the room is opened, then kept up to date from the
     * server's current player.
     */
    @JvmField
    var mMatchUserId: String = ""

    /**
     * True makes this user a judge even without role "5"; see isJury.
     */
    @JvmField
    var mRoomJury: Boolean = false

    @JvmField
    var mUserRole: String = ""

    /**
     * Upper bound for a score, parsed as an integer in doScore; a non-numeric value makes 0 the
     * only accepted score.
     */
    @JvmField
    var mScoreUnit: String = ""

    @JvmField
    var mMatchMode: String = ""

    /**
     * Inflating the binding also sets it as the content view, on first use of mBinding.
     */
    private val mBinding by lazy {
        ActivityLiveMeetingJuryBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    protected val mAdapter by lazy { JuryAdapter() }

    private val mPresenter by lazy { MeetPresenter() }

    /**
     * True while in full screen; it picks the player's video view and keeps grid streams stopped.
     */
    private var mIsFull = false
    /**
     * Round sent with each score, taken from the server's current player; 0 until onUserNow first
     * arrives.
     */
    private var mMatchRoundId = 0
    /**
     * Name used in the remove-player confirmation; empty until the server names the player.
     */
    private var mPlayerName = ""

    /**
     * The player asked for by the last next or invite; null means the next one in order.
     */
    private var mInviteUserId: Int? = null

    override fun getAdapter(): BaseListAdapter<JuryInfoBean, ItemLiveMeetingJuryBinding> = mAdapter

    override fun getListRecyclerView(): RecyclerView {
        return mBinding.liveMeetJuryListLl.baseListRv
    }

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout {
        return mBinding.liveMeetJuryListLl.baseListSrl
    }

    override fun getSpanCount(): Int {
        return 2
    }

    override fun getView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        // Both spacings use the same margin dimension.
        mListRv?.addItemDecoration(
            GridDividerItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.live_meet_player_item_margin),
                resources.getDimensionPixelOffset(R.dimen.live_meet_player_item_margin)
            )
        )
        // The status bar height pads the toolbar in full screen (see showView); the UI flags are
        // read before the layout changes below.
        mStateBarHeight = PhoneUtil.getStateBarHeight(this)
        mSystemUiVisibility = window.decorView.systemUiVisibility
        mBinding.liveMeetTb.title = mRoomName
        mBinding.liveMeetTb.setNavigationIcon(R.mipmap.live_meet_back)
        mBinding.liveMeetTb.setNavigationOnClickListener { leaverRoom() }
        // No player is seen until their streams report in.
        mBinding.liveMeetPlayerCameraBtn.isSelected = true
        mBinding.liveMeetPlayerMicBtn.isSelected = true
        // The screen starts in the reduced layout.
        setOrientation(false)
        showView(false)

        mBinding.liveMeetPlayerFullBtn.setOnClickListener { setOrientation(true) }
        mBinding.liveMeetPlayerReduceBtn.setOnClickListener { setOrientation(false) }

        // Each item's video view shows its member: the local camera for this user, the remote
        // stream for the others.
        mAdapter.registerOnInit { id, txCloudVideoView, open ->
            if (id == getRoomUserId()) {
                if (open) mMeetingRoom?.startCameraPreview(true, txCloudVideoView)
                else mMeetingRoom?.stopCameraPreview()
            } else if (open) {
                // The result is only logged.
                mMeetingRoom?.startRemoteView(id, txCloudVideoView) { code, msg ->
                    LOG.I("123", "startRemoteView  code=$code, msg=$msg")
                }
            } else {
                mMeetingRoom?.stopRemoteView(id, null)
            }
        }

        // A selected icon means off, so passing isSelected toggles.
        mBinding.liveMeetCtrlMicBtn.setOnClickListener { openAudio(mBinding.liveMeetCtrlMicIcon.isSelected) }
        mBinding.liveMeetFullMicBtn.setOnClickListener { openAudio(mBinding.liveMeetFullMicIcon.isSelected) }
        mBinding.liveMeetCtrlCameraBtn.setOnClickListener { openVideo(mBinding.liveMeetCtrlCameraIcon.isSelected) }
        mBinding.liveMeetFullCameraBtn.setOnClickListener { openVideo(mBinding.liveMeetFullCameraIcon.isSelected) }

        // Each action has a button in the reduced layout and one in the full-screen layout, and
        // both call the same method.
        mBinding.liveMeetNextBtn.setOnClickListener { doNext() }
        mBinding.liveMeetFullNextBtn.setOnClickListener { doNext() }
        mBinding.liveMeetInviteBtn.setOnClickListener { doInvite() }
        mBinding.liveMeetFullInviteBtn.setOnClickListener { doInvite() }
        mBinding.liveMeetOutBtn.setOnClickListener { doOut() }
        mBinding.liveMeetFullOutBtn.setOnClickListener { doOut() }
        mBinding.liveMeetScoreBtn.setOnClickListener { doScore() }
        mBinding.liveMeetFullScoreBtn.setOnClickListener { doScore() }

        // The player given by the intent shows at once without a name; getUserNow below replaces
        // it with the server's player and name.
        showPlayer(mMatchUserId, "")
        // The view is bound before the presenter's first request.
        bindPresenter()
        mPresenter.getUserNow(mMatchId) {}
    }

    override fun deinitView() {
        super.deinitView()
        unbindPresenter()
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
     * The server's current player becomes the one this room shows.
     */
    override fun onUserNow(b: MatchUserNowRes) {
        // Kept for doScore, so the score goes to the round of the player now shown.
        mMatchRoundId = b.matchRoundId
        showPlayer(b.matchUserId.toString(), b.matchUserName)
    }

    /**
     * Judges have not all scored the current player: waiting keeps them, next invites anyway.
     */
    override fun onJudgeCount(count: Int, matchUserId: Int?) {
        // The dialog is put on the main thread, whatever thread the presenter reports from.
        runOnUiThread {
            // With count 2 the text reads 还有2位评委没打分; 等待 does nothing, while 下一位 repeats nextAny
            // with the flag true and the same invite id, which is null after a plain next.
            DialogUtil.showSelectTipDialog(
                this, R.mipmap.common_icon_popup_remind, "提示",
                "还有" + count + "位评委没打分", "等待", "下一位",
                { },
                { mPresenter.nextAny(mMatchId, mMatchName, true, mInviteUserId) })
        }
    }

    /** 下一位：the next player in order */
    private fun doNext() {
        // Cleared so that a later confirm in onJudgeCount does not reuse an earlier invite.
        mInviteUserId = null
        mPresenter.nextAny(mMatchId, mMatchName, false)
    }

    /** 邀请：a player chosen from those signed in; choosing the current one invites them again */
    private fun doInvite() {
        // The chosen id is kept in mInviteUserId, so if onJudgeCount interrupts, its confirm asks
        // for the same player.
        mPresenter.getSignList(mMatchId) { list ->
            DialogUtil.showBottomSignInDialog(this, list.toTypedArray()) { matchUserId ->
                mInviteUserId = matchUserId
                mPresenter.nextAny(mMatchId, mMatchName, false, mInviteUserId)
            }
        }
    }

    /** 请出：the current player is told to leave the meeting */
    private fun doOut() {
        // No current player: the id is empty before any is known, or "0" when the server's id is
        // 0, because onUserNow stores it with toString.
        if (mMatchUserId.isEmpty() || mMatchUserId == "0") return
        DialogUtil.showMsgDialog(this, "确认请选手${mPlayerName}离开会议",
            getString(R.string.common_cancel), getString(R.string.common_ok), {
            }, {
                // The order goes to the room as a custom message whose payload is the player's id.
                mMeetingRoom?.sendRoomCustomMsg(CMD_GET_OUT, mMatchUserId) { code, msg ->
                    if (code != 0) showToast(msg)
                }
            })
    }

    /** 评分：the current player's score in this round, from 0 to the match's score unit */
    private fun doScore() {
        // A missing or non-numeric id gives 0, which means there is no player to score.
        val matchUserId = mMatchUserId.toIntOrNull() ?: 0
        if (matchUserId == 0) return
        DialogUtil.showScoreDialog(this, "请输入选手得分", "请输入0-${mScoreUnit}之间的数字") { score, dialog ->
            val value = score.toFloatOrNull()
            // Example with unit "10": "7.5" passes, while "11", "-1" or "abc" show the toast and
            // keep the dialog open; the elvis applies to the bound, so a non-numeric unit leaves 0
            // as the only valid score.
            if (value == null || value < 0 || value > mScoreUnit.toIntOrNull() ?: 0) {
                showToast("请输入0-${mScoreUnit}之间的数字")
            } else {
                dialog.dismiss()
                // Only a valid score closes the dialog and is sent, together with the stored
                // round.
                mPresenter.score(mMatchId, matchUserId, mMatchRoundId, value)
            }
        }
    }

    /**
     * The reduced and full-screen icons are kept in step, with selected meaning off; openMic then
     * updates this user's grid item.
     */
    private fun openAudio(open: Boolean) {
        val text = getString(if (open) R.string.live_mute_on else R.string.live_mute_off)
        mBinding.liveMeetCtrlMicIcon.isSelected = !open
        mBinding.liveMeetCtrlMicIcon.text = text
        mBinding.liveMeetFullMicIcon.isSelected = !open
        mBinding.liveMeetFullMicIcon.text = text
        openMic(open)
    }

    /**
     * Works like openAudio for the camera; openCamera then starts or stops the local preview.
     */
    private fun openVideo(open: Boolean) {
        val text = getString(if (open) R.string.live_camera_on else R.string.live_camera_off)
        mBinding.liveMeetCtrlCameraIcon.isSelected = !open
        mBinding.liveMeetCtrlCameraIcon.text = text
        mBinding.liveMeetFullCameraIcon.isSelected = !open
        mBinding.liveMeetFullCameraIcon.text = text
        openCamera(open)
    }

    /**
     * enterRoom calls this last, so both sets of mic and camera icons start in the on state.
     */
    private fun initOpenBtn() {
        mBinding.liveMeetCtrlMicIcon.isSelected = false
        mBinding.liveMeetCtrlMicIcon.text = getString(R.string.live_mute_on)
        mBinding.liveMeetFullMicIcon.isSelected = false
        mBinding.liveMeetFullMicIcon.text = getString(R.string.live_mute_on)
        mBinding.liveMeetCtrlCameraIcon.isSelected = false
        mBinding.liveMeetCtrlCameraIcon.text = getString(R.string.live_camera_on)
        mBinding.liveMeetFullCameraIcon.isSelected = false
        mBinding.liveMeetFullCameraIcon.text = getString(R.string.live_camera_on)
    }

    /**
     * Full screen shows the player alone, large, with the full-screen controls; reduced mode
     * shows the player above the jury grid and the controls below.
     */
    override fun showView(isFull: Boolean) {
        mIsFull = isFull
        fullScreen(isFull)
        val reduceVisibility = if (isFull) View.GONE else View.VISIBLE
        val fullVisibility = if (isFull) View.VISIBLE else View.GONE
        // Host buttons need isMaster and the score button needs isJury; each is then shown only in
        // the layout that matches isFull.
        val masterVisibility = if (isMaster()) View.VISIBLE else View.GONE
        val juryVisibility = if (isJury()) View.VISIBLE else View.GONE
        // In full screen the toolbar is pushed below the status bar by its height.
        mBinding.liveMeetTb.setPadding(0, if (isFull) mStateBarHeight else 0, 0, 0)

        mBinding.liveMeetPlayerLl.visibility = reduceVisibility
        mBinding.liveMeetPlayerCtrlLl.visibility = reduceVisibility
        mBinding.liveMeetPlayerFullBtn.visibility = reduceVisibility
        mBinding.liveMeetCtrlLl.visibility = reduceVisibility
        mBinding.liveMeetJuryListFl.visibility = reduceVisibility
        mBinding.liveMeetNextBtn.visibility = if (isFull) View.GONE else masterVisibility
        mBinding.liveMeetInviteBtn.visibility = if (isFull) View.GONE else masterVisibility
        mBinding.liveMeetOutBtn.visibility = if (isFull) View.GONE else masterVisibility
        mBinding.liveMeetScoreBtn.visibility = if (isFull) View.GONE else juryVisibility

        mBinding.liveItemJuryFullVideoview.visibility = fullVisibility
        mBinding.liveMeetPlayerFullCtrlLl.visibility = fullVisibility
        mBinding.liveMeetPlayerReduceBtn.visibility = fullVisibility
        mBinding.liveMeetFullMicBtn.visibility = fullVisibility
        mBinding.liveMeetFullCameraBtn.visibility = fullVisibility
        mBinding.liveMeetFullNextBtn.visibility = if (isFull) masterVisibility else View.GONE
        mBinding.liveMeetFullInviteBtn.visibility = if (isFull) masterVisibility else View.GONE
        mBinding.liveMeetFullOutBtn.visibility = if (isFull) masterVisibility else View.GONE
        mBinding.liveMeetFullScoreBtn.visibility = if (isFull) juryVisibility else View.GONE

        // The jury grid is hidden in full screen, so its streams stop until it comes back; the
        // player's stream moves to the view shown.
        mAdapter.getData().map { it.id }.filter { it != getRoomUserId() }.forEach { openCloseRemote(it, !isFull) }
        // The player's stream is stopped first, then restarted in playerVideoView for the new mode
        // when the player's camera icon is not selected, that is, when their video is on.
        mMeetingRoom?.stopRemoteView(mMatchUserId, null)
        openPlayerRemote(mBinding.liveMeetPlayerCameraBtn.isSelected.not())
    }

    /**
     * Depends on mIsFull, so showView sets that field before restarting the player stream.
     */
    private fun playerVideoView(): TXCloudVideoView {
        return if (mIsFull) mBinding.liveItemJuryFullVideoview else mBinding.liveMeetPlayerVideoview
    }

    /**
     * Shows the player with this id; until the player's own streams report in, mic and camera show
     * as off.
     */
    private fun showPlayer(matchUserId: String, name: String) {
        // A new player stops the old player's stream and resets the icons to off; the same id only
        // updates the name.
        if (matchUserId != mMatchUserId) {
            mMeetingRoom?.stopRemoteView(mMatchUserId, null)
            mMatchUserId = matchUserId
            mBinding.liveMeetPlayerCameraBtn.isSelected = true
            mBinding.liveMeetPlayerMicBtn.isSelected = true
            mBinding.liveMeetPlayerVoiceBtn.isSelected = false
        }
        mPlayerName = name
        // Example: name "A" gives 选手A比赛中.
        mBinding.liveMeetPlayerTv.text = if (name.isEmpty()) "" else "选手${name}比赛中"
        // The room's state for the player goes through the usual callbacks; the id check drops a
        // reply that arrives after another player has replaced this one.
        mMeetingRoom?.getUserInfo(matchUserId) { code, msg, list ->
            if (code == 0 && list.isNotEmpty() && matchUserId == mMatchUserId) {
                onUserVideoAvailable(matchUserId, list[0].isVideoAvailable)
                onUserAudioAvailable(matchUserId, list[0].isAudioAvailable)
            }
        }
    }

    private fun openPlayerRemote(open: Boolean) {
        // With no player id there is no stream to start or stop.
        if (mMatchUserId.isEmpty()) return
        if (open) {
            mMeetingRoom?.startRemoteView(mMatchUserId, playerVideoView()) { code, msg ->
                if (code != 0) {
                    LOG.E("123", "startRemoteView player code=$code msg=$msg")
                }
            }
        } else {
            mMeetingRoom?.stopRemoteView(mMatchUserId, null)
        }
    }

    /**
     * Adds a jury-side member to the grid with their current mic and camera state; for example, id
     * "01142" is marked a judge and "01042" is not.
     */
    private fun addJury(id: String, name: String, audio: Boolean, video: Boolean) {
        // Ids that checkJuryId rejects belong to players and never enter the grid.
        if (!checkJuryId(id)) return

        // The third digit of a jury-side id tells a judge from a host.
        val b = JuryInfoBean(name, id).setIsJury(id[2] == '1')
        b.micOpen = audio
        b.cameraOpen = video
        mAdapter.addData(b)
    }

    /**
     * Confirmed leaving ends the meeting for this user and closes the screen, also when leaving
     * reports an error.
     */
    override fun leaverRoom() {
        DialogUtil.showMsgDialog(this, "确认退出会议",
            getString(R.string.common_cancel), getString(R.string.common_ok), {
            }, {
                mMeetingRoom!!.leaveMeeting { code, msg ->
                    if (code != 0) {
                        showToast(msg)
                    }
                    finish()
                }
            })
    }

    override fun enterRoom(ok: () -> Unit) {
        // Code 0 fills the grid from the room; 10010 and any other failure show a message and
        // close the screen.
        mMeetingRoom?.enterMeeting(mRoomId.toInt()) { code, msg ->
            when (code) {
                0 -> {
                    // Everyone already in the room, this user included, goes into the grid or the
                    // player's place with their current audio and video state.
                    mMeetingRoom?.getUserInfoList { code, msg, list ->
                        LOG.I("123", "enterRoom getUserInfoList code=$code  list size=${list.size}")
                        // addJury skips players; the availability calls then send the player's
                        // state to the player view and other members' state to their grid items.
                        list.forEach {
                            addJury(it.userId, it.userName, it.isAudioAvailable, it.isVideoAvailable)
                            onUserVideoAvailable(it.userId, it.isVideoAvailable)
                            onUserAudioAvailable(it.userId, it.isAudioAvailable)
                        }
                        // ok runs only after the list is processed; initOpenBtn comes last so that
                        // the local icons show on.
                        ok()
                        changeResolution()
                        initOpenBtn()
                    }
                }
                // room does not exist
                10010 -> {
                    showToast("房间不存在")
                    finish()
                }
                else -> {
                    showToast(msg)
                    finish()
                }
            }
        }
    }

    /**
     * This user's camera shows in their own item of the grid.
     */
    override fun openCamera(open: Boolean): Boolean {
        // The data is updated first so that a rebound item shows the new state; the visible item,
        // if any, then gets its icon and preview.
        val id = getRoomUserId()
        mAdapter.updateVideoDataWithoutView(id, open)
        val pos = mAdapter.getPos(id)
        if (pos != null && pos >= 0) {
            // findViewByPosition gives null for an item off screen; then only the data changes,
            // and turning off still stops the preview.
            val item = mListRv?.layoutManager?.findViewByPosition(pos)
            item?.findViewById<ImageView>(R.id.live_item_jury_camera)?.isSelected = !open
            val videoView = item?.findViewById<TXCloudVideoView>(R.id.live_item_jury_videoview)
            if (open && videoView != null) {
                mMeetingRoom?.startCameraPreview(true, videoView)
            } else if (!open) {
                mMeetingRoom?.stopCameraPreview()
            }
        }
        return super.openCamera(open)
    }

    override fun openMic(open: Boolean): Boolean {
        val id = getRoomUserId()
        mAdapter.updateAudioDataWithoutView(id, open)
        val pos = mAdapter.getPos(id)
        if (pos != null && pos >= 0) {
            val item = mListRv?.layoutManager?.findViewByPosition(pos)
            item?.findViewById<ImageView>(R.id.live_item_jury_mic)?.isSelected = !open
            // Muting also clears the speaking indicator.
            if (!open) {
                item?.findViewById<ImageView>(R.id.live_item_jury_voice)?.isSelected = false
            }
        }
        return super.openMic(open)
    }

    override fun onUserEnterRoom(userId: String) {
        super.onUserEnterRoom(userId)
        // Players are not added to the grid.
        if (!checkJuryId(userId)) {
            // A player came in: the server says whether they are the one now competing.
            mPresenter.getUserNow(mMatchId) {}
            return
        }
        // A jury member joins the grid with the state the room reports, and changeResolution runs
        // after the grid changes.
        mMeetingRoom?.getUserInfo(userId) { code, msg, list ->
            if (code == 0 && list.isNotEmpty()) {
                list.forEach {
                    addJury(it.userId, it.userName, it.isAudioAvailable, it.isVideoAvailable)
                    onUserVideoAvailable(it.userId, it.isVideoAvailable)
                    onUserAudioAvailable(it.userId, it.isAudioAvailable)
                }
                changeResolution()
            }
        }
    }

    override fun onUserLeaveRoom(userId: String) {
        super.onUserLeaveRoom(userId)
        // The player keeps their place in the player view, shown as off, and mMatchUserId is kept
        // so that their streams show again when the room reports them.
        if (userId == mMatchUserId) {
            mMeetingRoom?.stopRemoteView(userId, null)
            mBinding.liveMeetPlayerCameraBtn.isSelected = true
            mBinding.liveMeetPlayerMicBtn.isSelected = true
            mBinding.liveMeetPlayerVoiceBtn.isSelected = false
            return
        }
        // Anyone else leaves the grid, and changeResolution follows.
        mAdapter.removeData(userId)
        changeResolution()
    }

    override fun onUserVolumeUpdate(userId: String, volume: Int) {
        super.onUserVolumeUpdate(userId, volume)
        if (userId == mMatchUserId) {
            // Example: with the mic icon unselected, volume 25 lights the speaking icon; volume 10
            // or less, or a muted mic, clears it.
            mBinding.liveMeetPlayerVoiceBtn.isSelected =
                !mBinding.liveMeetPlayerMicBtn.isSelected && volume > 10
            return
        }
        // A null position means the id is not in the grid, so nothing is drawn.
        val pos = mAdapter.updateVolumeDataWithoutView(userId, volume) ?: return
        val item = mListRv?.layoutManager?.findViewByPosition(pos)
        val micBtn = item?.findViewById<ImageView>(R.id.live_item_jury_mic)
        item?.findViewById<ImageView>(R.id.live_item_jury_voice)?.isSelected =
            micBtn?.isSelected == false && volume > 10
    }

    override fun onUserAudioAvailable(userId: String, available: Boolean) {
        super.onUserAudioAvailable(userId, available)
        if (userId == mMatchUserId) {
            // Selected means off, and losing audio also clears the speaking icon.
            mBinding.liveMeetPlayerMicBtn.isSelected = !available
            if (!available) mBinding.liveMeetPlayerVoiceBtn.isSelected = false
            return
        }
        val pos = mAdapter.updateAudioDataWithoutView(userId, available) ?: return
        val item = mListRv?.layoutManager?.findViewByPosition(pos)
        item?.findViewById<ImageView>(R.id.live_item_jury_mic)?.isSelected = !available
        if (!available) {
            item?.findViewById<ImageView>(R.id.live_item_jury_voice)?.isSelected = false
        }
    }

    override fun onUserVideoAvailable(userId: String, available: Boolean) {
        super.onUserVideoAvailable(userId, available)
        if (userId == mMatchUserId) {
            // The player's camera icon and stream follow their video state.
            mBinding.liveMeetPlayerCameraBtn.isSelected = !available
            openPlayerRemote(available)
            return
        }
        // This user's own camera is started by openCamera, not as a remote stream.
        if (userId == getRoomUserId()) return
        // Ids not in the grid are ignored.
        val pos = mAdapter.getPos(userId) ?: return
        mAdapter.updateVideoDataWithoutView(userId, available)
        mListRv?.layoutManager?.findViewByPosition(pos)
            ?.findViewById<ImageView>(R.id.live_item_jury_camera)?.isSelected = !available
        // In full screen the grid is hidden, so its stream waits; showView starts it again on
        // return.
        openCloseRemote(userId, available && !mIsFull)
    }

    private fun openCloseRemote(userId: String, open: Boolean) {
        val pos = mAdapter.getPos(userId) ?: return
        // A negative position also means there is no grid item.
        if (pos < 0) return

        if (open) {
            // An item off screen has no view, so nothing starts here.
            val videoView =
                mListRv?.layoutManager?.findViewByPosition(pos)
                    ?.findViewById<TXCloudVideoView>(R.id.live_item_jury_videoview) ?: return

            mMeetingRoom?.startRemoteView(userId, videoView) { code, msg ->
                if (code != 0) {
                    LOG.E("123", "startRemoteView  code=$code msg=$msg  videoView=$videoView")
                }
            }
        } else {
            mMeetingRoom?.stopRemoteView(userId, null)
        }
    }

    override fun onRoomDestroy(roomId: String) {
        super.onRoomDestroy(roomId)

        // Only the end of this screen's own room shows the dialog, whose action finishes the
        // activity.
        if (roomId == mRoomId) {
            DialogUtil.showMsgDialog(this, "会议已经结束") {
                finish()
            }
        }
    }

    /**
     * Back asks for confirmation before leaving.
     */
    override fun onBackPressed() {
        leaverRoom()
    }

    override fun getRoomId(): String {
        return mRoomId
    }

    /**
     * The jury side's id in the room: "0", then 1 for a host or 0, then 1 for a judge or 0, then
     * the account's user id; checkJuryId tells these from players' ids by that start.
     */
    override fun getRoomUserId(): String {
        // Example: a host who is not a judge with user id 42 gets "01042"; role "5" gives "01142".
        return "0${if (isMaster()) 1 else 0}${if (isJury()) 1 else 0}" +
                UserContainer.getInstance().getUserId(this)
    }

    /**
     * The name shown to the room for this user.
     */
    override fun getUserName(): String {
        return if (isMaster()) "主持人" else "评委"
    }

    override fun getUserAvatar(): String {
        return UserContainer.getInstance().getAvatarUrl(this) ?: ""
    }

    /**
     * Roles "3" and "5" host the room; "5" also judges.
     */
    override fun isMaster(): Boolean {
        return mUserRole == "3" || mUserRole == "5"
    }

    override fun isJury(): Boolean {
        // A judge either by the roomJury extra or by role "5".
        return mRoomJury || mUserRole == "5"
    }

    /**
     * Only logs; nothing is restored here.
     */
    override fun recoverRoom() {
        LOG.E("123", "jury recoverRoom")
    }
}
