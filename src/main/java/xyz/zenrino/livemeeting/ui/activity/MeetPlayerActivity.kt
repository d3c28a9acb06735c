/*
 * Screen for a match player inside a meeting room. It takes its room and user values from intent
 * extras, shows the local camera in a large view, and shows the other room members as a two-column
 * grid of tiles backed by a PlayerAdapter of JuryInfoBean items. The room callbacks it overrides
 * (user enter and leave, volume, audio and video availability, custom messages, room destroy) keep
 * that list and the tiles on screen in step, starting or stopping each remote stream per tile. A
 * full-screen toggle enlarges the local video, hides the grid and stops the remote views;
 * shrinking shows the grid and starts them again. The screen closes after a confirmed leave, a
 * CMD_GET_OUT message naming this user, or destruction of this room.
 */
package xyz.zenrino.livemeeting.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.rtmp.ui.TXCloudVideoView

import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.jpush.XReceiver
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.PhoneUtil
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.bean.JuryInfoBean
import xyz.zenrino.livemeeting.databinding.ActivityLiveMeetingPlayerBinding
import xyz.zenrino.livemeeting.databinding.ItemLiveMeetingPlayerBinding
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDef
import xyz.zenrino.livemeeting.ui.adapter.PlayerAdapter

/**
 * 选手
 */
@Route(path = "/live/meet/player/aty")
class MeetPlayerActivity : BaseMeetRoomActivity<ItemLiveMeetingPlayerBinding>() {

    @JvmField
    var mRoomName: String = ""

    @JvmField
    var mRoomId: String = ""

    @JvmField
    var mMatchUserId: String = ""

    @JvmField
    var mMatchUserAvatar: String = ""

    @JvmField
    var mMatchUserName: String = ""

    /**
     * Whichever member reads mBinding first also calls setContentView, and because the value is
     * lazy that happens only once.
     */
    private val mBinding by lazy {
        ActivityLiveMeetingPlayerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    protected val mAdapter by lazy { PlayerAdapter() }

    /**
     * The base class and this class share this one lazy adapter instance, so both work on the same
     * list.
     */
    override fun getAdapter(): BaseListAdapter<JuryInfoBean, ItemLiveMeetingPlayerBinding> = mAdapter

    override fun getListRecyclerView(): RecyclerView {
        return mBinding.liveMeetPlayerListLl.baseListRv
    }

    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout {
        return mBinding.liveMeetPlayerListLl.baseListSrl
    }

    override fun getSpanCount(): Int {
        return 2
    }

    override fun getView(): View {
        return mBinding.root
    }

    override fun initView() {
        super.initView()
        // Publishes the room id and this user's id in static XReceiver fields; deinitView clears
        // only the room id again.
        XReceiver.sPlayerInRoomId = mRoomId
        XReceiver.sPlayerMatchUserId = getRoomUserId()
        // Uses the same margin dimension for both arguments of the grid divider.
        mListRv?.addItemDecoration(
            GridDividerItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.live_meet_player_item_margin),
                resources.getDimensionPixelOffset(R.dimen.live_meet_player_item_margin)
            )
        )
        // mStateBarHeight must be set before showView below, which uses it as the toolbar's top
        // padding in full screen.
        mStateBarHeight = PhoneUtil.getStateBarHeight(this)
        mSystemUiVisibility = window.decorView.systemUiVisibility
        mBinding.liveMeetTb.setNavigationIcon(R.mipmap.live_meet_back)
        mBinding.liveMeetTb.setNavigationOnClickListener { leaverRoom() }
        mBinding.liveMeetPlayerTv.text = "选手${getUserName()}比赛中"
        // Starts in the reduced, non-full layout.
        setOrientation(false)
        showView(false)

        mBinding.liveMeetPlayerFullBtn.setOnClickListener { setOrientation(true) }
        mBinding.liveMeetPlayerReduceBtn.setOnClickListener { setOrientation(false) }

        // When the adapter reports a tile, open true starts that user's remote stream into the
        // tile's video view and false stops it; the start result is only logged.
        mAdapter.registerOnInit { id, txCloudVideoView, open ->
            LOG.E("123", "startRemoteView open=$open")
            if (open) {
                mMeetingRoom?.startRemoteView(id, txCloudVideoView) { code, msg ->
                    LOG.I("123", "startRemoteView  code=$code, msg=$msg")
                }
            } else {
                mMeetingRoom?.stopRemoteView(id, null)
            }
        }

        // A selected icon means the mic is off, so a click while selected passes true and turns it
        // on, and a click while unselected passes false and turns it off.
        mBinding.liveMeetCtrlMicBtn.setOnClickListener {
            openAudio(mBinding.liveMeetCtrlMicIcon.isSelected)
        }
        mBinding.liveMeetCtrlCameraBtn.setOnClickListener {
            openVideo(mBinding.liveMeetCtrlCameraIcon.isSelected)
        }
    }

    override fun deinitView() {
        super.deinitView()

        XReceiver.sPlayerInRoomId = null
    }

    /**
     * Sets the control-bar icon so that selected means off, then openMic, which also updates the
     * small mic button on the video.
     */
    private fun openAudio(open: Boolean) {
        if (open) {
            mBinding.liveMeetCtrlMicIcon.isSelected = false
            mBinding.liveMeetCtrlMicIcon.text = getString(R.string.live_mute_on)
        } else {
            mBinding.liveMeetCtrlMicIcon.isSelected = true
            mBinding.liveMeetCtrlMicIcon.text = getString(R.string.live_mute_off)
        }
        openMic(open)
    }

    private fun openVideo(open: Boolean) {
        if (open) {
            mBinding.liveMeetCtrlCameraIcon.isSelected = false
            mBinding.liveMeetCtrlCameraIcon.text = getString(R.string.live_camera_on)
        } else {
            mBinding.liveMeetCtrlCameraIcon.isSelected = true
            mBinding.liveMeetCtrlCameraIcon.text = getString(R.string.live_camera_off)
        }
        openCamera(open)
    }

    /**
     * All values are chosen in one branch and applied afterwards. In full screen the toolbar is
     * padded by the status bar height, the video area fills its parent with no bottom padding, and
     * only the reduce button shows. In reduced mode the area takes its dimension sizes and bottom
     * margin, and the mic, camera, full, voice and control buttons and the grid show.
     * playJuryListRemote then stops the remote views in full mode and starts them in reduced mode.
     */
    override fun showView(isFull: Boolean) {
        fullScreen(isFull)
        var tbPadding = 0
        var videoViewHeight = 0
        var videoViewWidth = 0
        var reduceVisibility = View.GONE
        var fullVisibility = View.GONE
        var videoViewBottom = 0
        if (isFull) {
            tbPadding = mStateBarHeight
            videoViewHeight = ViewGroup.LayoutParams.MATCH_PARENT
            videoViewWidth = ViewGroup.LayoutParams.MATCH_PARENT
            videoViewBottom = 0
            fullVisibility = View.VISIBLE
            reduceVisibility = View.GONE
        } else {
            tbPadding = 0
            videoViewHeight =
                resources.getDimensionPixelOffset(R.dimen.live_meet_live_player_view_height)
            videoViewWidth =
                resources.getDimensionPixelOffset(R.dimen.live_meet_live_player_view_width)
            videoViewBottom =
                resources.getDimensionPixelOffset(R.dimen.live_meet_live_player_view_margin_bottom)
            fullVisibility = View.GONE
            reduceVisibility = View.VISIBLE
        }
        mBinding.liveMeetTb.setPadding(0, tbPadding, 0, 0)
        mBinding.liveMeetPlayerLl.setPadding(0, 0, 0, videoViewBottom)
        mBinding.liveMeetPlayerLl.layoutParams = mBinding.liveMeetPlayerLl.layoutParams.apply {
            height = videoViewHeight
            width = videoViewWidth
        }
        mBinding.liveMeetPlayerMicBtn.visibility = reduceVisibility
        mBinding.liveMeetPlayerCameraBtn.visibility = reduceVisibility
        mBinding.liveMeetPlayerFullBtn.visibility = reduceVisibility
        mBinding.liveMeetPlayerVoiceBtn.visibility = reduceVisibility

        mBinding.liveMeetCtrlLl.visibility = reduceVisibility
        mBinding.liveMeetPlayerReduceBtn.visibility = fullVisibility
        mBinding.liveMeetPlayerListFl.visibility = reduceVisibility

        playJuryListRemote(isFull)
    }

    /**
     * Calls openCloseRemote with !isFull for every listed id. Ids without an adapter position are
     * skipped, and a start also needs the tile's view to be laid out.
     */
    private fun playJuryListRemote(isFull: Boolean) {
        mAdapter.getData().map { it.id }.forEach { openCloseRemote(it, !isFull) }
    }

    private fun addJury(id: String, name: String) {
        if (!checkJuryId(id)) return

        mAdapter.addData(JuryInfoBean(name, id))
    }

    /**
     * Copies the room's audio and video flags into the bean before adding it; nothing is added
     * when checkJuryId returns false.
     */
    private fun addJury(id: String, name: String, audio: Boolean, video: Boolean) {
        if (!checkJuryId(id)) return

        val b = JuryInfoBean(name, id)
        b.micOpen = audio
        b.cameraOpen = video
        mAdapter.addData(b)
    }

    /**
     * Cancel does nothing. OK leaves the meeting, shows the message for a nonzero code, and
     * finishes either way; the !! throws if mMeetingRoom is null.
     */
    override fun leaverRoom() {
        DialogUtil.showMsgDialog(this, "确认退出会议",
            getString(R.string.common_cancel), getString(R.string.common_ok), cancel = {

            }, ok = {
                mMeetingRoom!!.leaveMeeting { code, msg ->
                    if (code != 0) {
                        showToast(msg)
                    }
                    finish()
                }
            })
    }

    override fun onRecvRoomCustomMsg(
        cmd: String,
        message: String,
        userInfo: TRTCMeetingDef.UserInfo
    ) {
        super.onRecvRoomCustomMsg(cmd, message, userInfo)

        if (cmd == CMD_GET_OUT) {
            // Reacts only when the message carries this user's id; CMD_GET_OUT messages naming
            // other users are ignored here.
            if (message == getRoomUserId()) {
                mMeetingRoom!!.leaveMeeting { code, msg ->
                    if (code != 0) {
                        showToast(msg)
                    }
                    LOG.E("123", "leaveMeeting code=$code msg=$msg")
                    finish()
                }
            }
        }
    }

    /**
     * Resets both control-bar icons to the unselected on state without calling openMic or
     * openCamera.
     */
    private fun initOpenBtn() {
        mBinding.liveMeetCtrlMicIcon.isSelected = false
        mBinding.liveMeetCtrlMicIcon.text = getString(R.string.live_mute_on)
        mBinding.liveMeetCtrlCameraIcon.isSelected = false
        mBinding.liveMeetCtrlCameraIcon.text = getString(R.string.live_camera_on)
    }

    override fun enterRoom(ok: () -> Unit) {
        // mRoomId must be a decimal integer string; a value such as "abc" or "" makes toInt throw
        // NumberFormatException.
        mMeetingRoom?.enterMeeting(mRoomId.toInt()) { code, msg ->
            when (code) {
                0 -> {
                    LOG.I("123", "enterRoom  id=${mRoomId.toInt()}")
                    // Each listed user is added as a tile before its availability is applied, so
                    // the later getPos lookups find it. ok, changeResolution and initOpenBtn run
                    // whether the list call succeeds or fails.
                    mMeetingRoom?.getUserInfoList { code, msg, list ->
                        LOG.I("123", "enterRoom getUserInfoList code=$code  list size=${list.size}")
                        if (code == 0) {
                            list.forEach {
                                LOG.I("123", "enterRoom id=${it.userId} ${it.userName} ${it.isAudioAvailable} ${it.isVideoAvailable}")
                                addJury(it.userId, it.userName,it.isAudioAvailable, it.isVideoAvailable)
                                onUserVideoAvailable(it.userId, it.isVideoAvailable)
                                onUserAudioAvailable(it.userId, it.isAudioAvailable)
                            }
                            ok()
                            changeResolution()
                        } else {
                            ok()
                            changeResolution()
                        }
                        initOpenBtn()
                    }
                }
                // room does not exist
                10010 -> {
                    showToast("房间不存在")
                    finish()
                }
                else -> {
                    // Any other error code shows the SDK message and closes the screen.
                    showToast(msg)
                    finish()
                }
            }
        }
    }

    /**
     * The small camera button is selected while the camera is off. Opening starts the local
     * preview in the large video view; the result of the base call is returned.
     */
    override fun openCamera(open: Boolean): Boolean {
        mBinding.liveMeetPlayerCameraBtn.isSelected = !open
        if (open) {
            mMeetingRoom?.startCameraPreview(true,mBinding.liveMeetPlayerVideoview)
        } else {
            mMeetingRoom?.stopCameraPreview()
        }
        return super.openCamera(open)
    }

    override fun openMic(open: Boolean): Boolean {
        mBinding.liveMeetPlayerMicBtn.isSelected = !open
        // When muting, the speaking indicator is cleared so it does not stay lit.
        if (!open) {
            mBinding.liveMeetPlayerVoiceBtn.isSelected = false
        }
        return super.openMic(open)
    }

    override fun onUserEnterRoom(userId: String) {
        super.onUserEnterRoom(userId)
        mMeetingRoom?.getUserInfo(userId) { code, msg, list ->
            if (code == 0 && (list?.size ?: 0) > 0) {
                list!!.forEach {
                    addJury(it.userId, it.userName, it.isAudioAvailable, it.isVideoAvailable)
                    onUserVideoAvailable(it.userId, it.isVideoAvailable)
                    onUserAudioAvailable(it.userId, it.isAudioAvailable)
                }
                LOG.I(
                    "123", "onUserEnterRoom list=${list.size} " +
                            "${list[0].userName}"
                )
                changeResolution()
            }
        }
    }

    override fun onUserLeaveRoom(userId: String) {
        super.onUserLeaveRoom(userId)
        // Removes the tile by id and then recomputes the resolution for the smaller member count.
        mAdapter.removeData(userId ?: "")
        changeResolution()
    }

    override fun onUserVolumeUpdate(userId: String, volume: Int) {
        super.onUserVolumeUpdate(userId, volume)
        val isSelf = userId == getRoomUserId()
        // For this user, the voice button lights only while the mic is on and the volume exceeds
        // 10. For example, 25 lights it, while 10 or any volume with the mic off leaves it dark.
        if (isSelf) {
            if (!mBinding.liveMeetPlayerMicBtn.isSelected) {
                mBinding.liveMeetPlayerVoiceBtn.isSelected = volume > 10
            } else {
                mBinding.liveMeetPlayerVoiceBtn.isSelected = false
            }
        } else {
            // A null position means the user has no tile. When the tile is not laid out, micBtn is
            // null, the else branch runs on a null view, and nothing changes on screen.
            val pos = mAdapter.updateVolumeDataWithoutView(userId ?: "", volume) ?: return
            val voiceView: ImageView? =
                mListRv?.layoutManager?.findViewByPosition(pos)?.findViewById(R.id.live_item_jury_voice)
            val micBtn =
                mListRv?.layoutManager?.findViewByPosition(pos)?.findViewById<ImageView>(R.id.live_item_jury_mic)
            if (micBtn?.isSelected == false) {
                voiceView?.isSelected = volume > 10
            } else {
                voiceView?.isSelected = false
            }
        }
    }

    override fun onUserAudioAvailable(userId: String, available: Boolean) {
        super.onUserAudioAvailable(userId, available)
        // The adapter is updated first. The tile's mic icon is selected when audio is unavailable,
        // and its voice indicator is then cleared.
        val pos = mAdapter.updateAudioDataWithoutView(userId ?: "", available) ?: return
        mListRv?.layoutManager?.findViewByPosition(pos)
            ?.findViewById<ImageView>(R.id.live_item_jury_mic)?.isSelected = !available
        if (!available) {
            mListRv?.layoutManager?.findViewByPosition(pos)
                ?.findViewById<ImageView>(R.id.live_item_jury_voice)?.isSelected = false
        }
    }

    override fun onUserVideoAvailable(userId: String, available: Boolean) {
        super.onUserVideoAvailable(userId, available)
        // The position is checked before the adapter update, so users without a tile return before
        // anything changes.
        val pos = mAdapter.getPos(userId ?: "") ?: return
        mAdapter.updateVideoDataWithoutView(userId ?: "", available)
        mListRv?.layoutManager?.findViewByPosition(pos)
            ?.findViewById<ImageView>(R.id.live_item_jury_camera)?.isSelected = !available
        openCloseRemote(userId ?: "", available)
    }

    private fun openCloseRemote(userId: String, open: Boolean) {
        // A stop needs only a known non-negative position. A start also needs the tile view to be
        // currently laid out, and otherwise returns without starting.
        val pos = mAdapter.getPos(userId) ?: return
        if (pos < 0) return

        if (open) {
            val videView =
                mListRv?.layoutManager?.findViewByPosition(pos)
                    ?.findViewById<TXCloudVideoView>(R.id.live_item_jury_videoview) ?: return

            mMeetingRoom?.startRemoteView(userId, videView) { code, msg ->
                if (code != 0){
                    LOG.E("123", "startRemoteView  code=$code msg=$msg  videView=$videView")
                }
            }
        } else {
            mMeetingRoom?.stopRemoteView(userId, null)
        }
    }

    override fun onRoomDestroy(roomId: String) {
        super.onRoomDestroy(roomId)

        // Destruction of another room id is ignored; for this room a dialog is shown and closing
        // it finishes the screen.
        if (roomId == mRoomId) {
            DialogUtil.showMsgDialog(this, "会议已经结束") {
                finish()
            }
        }
    }

    /**
     * Back goes through the leave confirmation instead of finishing right away.
     */
    override fun onBackPressed() {
        leaverRoom()
    }

    override fun getRoomId(): String {
        return mRoomId
    }

    /**
     * The match user id serves as this user's own id in the volume, kick and XReceiver checks.
     */
    override fun getRoomUserId(): String {
        return mMatchUserId
    }

    override fun getUserName(): String {
        return mMatchUserName
    }

    override fun getUserAvatar(): String {
        return mMatchUserAvatar
    }

    /**
     * Both role checks return false for this player screen.
     */
    override fun isMaster(): Boolean {
        return false
    }

    override fun isJury(): Boolean {
        return false
    }

    /**
     * Only logs; no room state is restored here.
     */
    override fun recoverRoom() {
        LOG.E("123", "player recoverRoom")
    }
}
