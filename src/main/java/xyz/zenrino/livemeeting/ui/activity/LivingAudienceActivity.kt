/*
 * Runs a viewer's side of a course live room on the TRTCMeeting wrapper. initView reads the course
 * extras, attaches the chat fragment, logs in with a generated signature, sets this user's profile
 * and only then enters the room. The activity is the meeting's delegate, so room events come back
 * through the override methods. A member reporting video becomes mAnchorId and is drawn in
 * liveTxvv, and room text goes into the chat fragment. Back leaves the meeting, and deinitView
 * clears the delegate and logs out.
 */
package xyz.zenrino.livemeeting.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorleza.superutils.glide.GlideUtil
import com.tencent.trtc.TRTCCloudDef
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.action.GenerateTestUserSig
import xyz.zenrino.livemeeting.databinding.ActivityLiveChatBinding
import xyz.zenrino.livemeeting.model.meet.TRTCMeeting
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDef
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDelegate
import xyz.zenrino.livemeeting.ui.fragment.LiveChatFragment

/**
 * 课程直播（观众）: a member enters the course's live room, watches the teacher's camera and chats
 * through the meeting; back leaves the room.
 */
@Route(path = "/live/audience/aty")
class LivingAudienceActivity : BaseActivity(), TRTCMeetingDelegate {

    private val mBinding by lazy { ActivityLiveChatBinding.inflate(layoutInflater) }

    private var mMeetingRoom: TRTCMeeting? = null

    private var mChat: LiveChatFragment? = null

    /**
     * 0 when the intent has no roomId extra; enterMeeting is then called with 0.
     */
    private var mRoomId = 0

    /** the member whose camera is shown: the teacher */
    private var mAnchorId: String? = null

    override fun getView(): View = mBinding.root

    override fun initView() {
        mRoomId = intent.getIntExtra("roomId", 0)
        mBinding.liveHostName.text = intent.getStringExtra("teacherName") ?: ""
        GlideUtil.loadImg(mBinding.liveAvatar, intent.getStringExtra("avatarUrl"), false)
        // Example: course title "A" and room 123 give "A 房间号：123"; a missing title leaves only the
        // room part.
        mBinding.liveRoomInfo.text = "${intent.getStringExtra("courseTitle") ?: ""} 房间号：$mRoomId"

        // The chat fragment comes from the router by path, and commitNow attaches it at once; a
        // null result leaves mChat null, so later chat calls are skipped.
        mChat = (ARouter.getInstance().build("/live/chat/fgt").navigation() as Fragment?) as LiveChatFragment?
        mChat?.let { supportFragmentManager.beginTransaction().add(R.id.live_chat_fl, it).commitNow() }

        // The delegate is set before login so that room callbacks reach this activity from the
        // start.
        mMeetingRoom = TRTCMeeting.sharedInstance(this).also { it.setDelegate(this) }
        // Result code 0 or -2 both go on to set the profile; any other code shows the message and
        // closes the screen.
        mMeetingRoom?.login(GenerateTestUserSig.SDKAPPID, Config.sUserId, GenerateTestUserSig.genTestUserSig(Config.sUserId)) { code, msg ->
            if (code == 0 || code == -2) {
                // enterRoom runs once the profile call returns, whatever its code.
                mMeetingRoom?.setSelfProfile(Config.sUserName, Config.sUserAvatar) { _, _ -> enterRoom() }
            } else {
                showToast(msg)
                finish()
            }
        }
    }

    private fun enterRoom() {
        // A failed entry shows the message and closes the screen; on success, members already in
        // the room are checked for video.
        mMeetingRoom?.enterMeeting(mRoomId) { code, msg ->
            if (code != 0) {
                showToast(msg)
                finish()
                return@enterMeeting
            }
            // the teacher may be live already: no enter event comes for them
            mMeetingRoom?.getUserInfoList { c, _, list ->
                if (c == 0) list.filter { it.userId != Config.sUserId && it.isVideoAvailable }
                    .forEach { onUserVideoAvailable(it.userId, true) }
            }
        }
    }

    /** LiveChatFragment's typed message, already shown in the chat, goes to the room */
    fun sendText(msg: String) {
        // A failure only shows a toast; nothing else is undone.
        mMeetingRoom?.sendRoomTextMsg(msg) { code, m ->
            if (code != 0) showToast(m)
        }
    }

    override fun onBackPressed() {
        // With no meeting object the screen finishes at once; otherwise it finishes only when
        // leaveMeeting calls back.
        mMeetingRoom?.leaveMeeting { _, _ -> finish() } ?: finish()
    }

    override fun deinitView() {
        // The delegate is cleared before logout so the shared meeting instance stops calling this
        // activity.
        mMeetingRoom?.setDelegate(null)
        mMeetingRoom?.logout { _, _ -> }
    }

    override fun onRecvRoomTextMsg(message: String, userInfo: TRTCMeetingDef.UserInfo) {
        // The sender's name and avatar come from the room's user info, and the time is taken on
        // arrival.
        mChat?.addMsg(1, userInfo.userName, userInfo.userAvatar, message, TimeUtil.now())
    }

    override fun onUserVideoAvailable(userId: String, available: Boolean) {
        // Any member whose video turns on becomes the anchor and takes over the view; an off
        // report matters only for the current anchor.
        if (available) {
            mAnchorId = userId
            mMeetingRoom?.startRemoteView(userId, mBinding.liveTxvv) { code, msg ->
                if (code != 0) showToast(msg)
            }
        } else if (userId == mAnchorId) {
            mMeetingRoom?.stopRemoteView(userId, null)
        }
    }

    override fun onUserLeaveRoom(userId: String) {
        // When the anchor leaves, the stream stops, the anchor is cleared and the room line shows
        // that the live has ended.
        if (userId == mAnchorId) {
            mMeetingRoom?.stopRemoteView(userId, null)
            mAnchorId = null
            mBinding.liveRoomInfo.text = "直播已结束"
        }
    }

    override fun onError(code: Int, message: String) {
        showToast(message)
    }

    /**
     * Errors only toast; the remaining callbacks are left empty.
     */
    override fun onRoomDestroy(roomId: String) {}
    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality, remoteQuality: MutableList<TRTCCloudDef.TRTCQuality>) {}
    override fun onUserVolumeUpdate(userId: String, volume: Int) {}
    override fun onUserEnterRoom(userId: String) {}
    override fun onUserAudioAvailable(userId: String, available: Boolean) {}
    override fun onRecvRoomCustomMsg(cmd: String, message: String, userInfo: TRTCMeetingDef.UserInfo) {}
    override fun onScreenCaptureStarted() {}
    override fun onScreenCapturePaused() {}
    override fun onScreenCaptureResumed() {}
    override fun onScreenCaptureStopped(reason: Int) {}
}
