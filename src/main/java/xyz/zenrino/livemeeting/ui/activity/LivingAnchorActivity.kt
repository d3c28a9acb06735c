/*
 * Runs the teacher's side of a live class on the shared meeting room. initView logs in with a
 * locally generated signature and starts the camera preview. startLive enters the room id from the
 * intent, turns on the mic and fills the audience from the member list; room callbacks then keep
 * the count and chat current. stopLive leaves the room before closing, and deinitView detaches the
 * delegate and logs out.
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
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.action.GenerateTestUserSig
import xyz.zenrino.livemeeting.databinding.ActivityLiveFullBinding
import xyz.zenrino.livemeeting.model.meet.TRTCMeeting
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDef
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDelegate
import xyz.zenrino.livemeeting.ui.fragment.FullChatFragment

/**
 * 课程直播（主播）: the teacher sees their camera, opens the course's live room with "开始直播", chats
 * with the audience through the meeting and ends the live class with the stop button.
 */
@Route(path = "/live/anchor/aty")
class LivingAnchorActivity : BaseActivity(), TRTCMeetingDelegate {

    private val mBinding by lazy { ActivityLiveFullBinding.inflate(layoutInflater) }

    private var mMeetingRoom: TRTCMeeting? = null

    private var mChat: FullChatFragment? = null

    private var mRoomId = 0

    /** the members watching, the teacher not counted */
    private val mAudience = LinkedHashSet<String>()

    private var mLiving = false

    override fun getView(): View = mBinding.root

    override fun initView() {
        // With no roomId extra this stays 0, and enterMeeting then answers with an invalid room id
        // message that startLive shows as a toast.
        mRoomId = intent.getIntExtra("roomId", 0)
        val title = intent.getStringExtra("courseTitle") ?: ""
        mBinding.tb.title = title
        mBinding.tb.setNavigationIcon(R.mipmap.live_meet_back)
        mBinding.tb.setNavigationOnClickListener { stopLive() }
        mBinding.liveFullTitle.text = title
        GlideUtil.loadImg(mBinding.liveFullAvatar, intent.getStringExtra("avatarUrl") ?: Config.sUserAvatar, false)
        mBinding.liveFullStopBtn.setImageResource(R.mipmap.live_meet_back)
        showRoomInfo()

        // The router may return no fragment; mChat then stays null and incoming messages are not
        // shown.
        mChat = (ARouter.getInstance().build("/live/full/chat/fgt").navigation() as Fragment?) as FullChatFragment?
        mChat?.let { supportFragmentManager.beginTransaction().add(R.id.live_chat_fl, it).commitNow() }

        mBinding.liveFullStartBtn.setOnClickListener { startLive() }
        mBinding.liveFullStopBtn.setOnClickListener { stopLive() }

        mMeetingRoom = TRTCMeeting.sharedInstance(this).also { it.setDelegate(this) }
        // The signature is empty when no secret key is set; the room only stores it. Code -2,
        // already logged in as this user, counts as success.
        mMeetingRoom?.login(GenerateTestUserSig.SDKAPPID, Config.sUserId, GenerateTestUserSig.genTestUserSig(Config.sUserId)) { code, msg ->
            if (code == 0 || code == -2) {
                mMeetingRoom?.setSelfProfile(Config.sUserName, Config.sUserAvatar) { _, _ -> }
                // the teacher sees themselves before going live
                mMeetingRoom?.startCameraPreview(true, mBinding.liveFullTxvv)
            } else {
                showToast(msg)
            }
        }
    }

    private fun showRoomInfo() {
        mBinding.liveRoomInfo.text = if (mLiving) "直播中 房间号：$mRoomId 观众：${mAudience.size}人" else "房间号：$mRoomId"
    }

    private fun startLive() {
        mMeetingRoom?.enterMeeting(mRoomId) { code, msg ->
            if (code != 0) {
                showToast(msg)
                return@enterMeeting
            }
            // mLiving turns true only on success, so after a failed or pending start, stopLive
            // just finishes.
            mLiving = true
            mMeetingRoom?.startMicrophone()
            mBinding.liveFullStartBtn.visibility = View.GONE
            // The list holds the teacher too, filtered out by id; mAudience is a set, so a viewer
            // also announced by onUserEnterRoom counts once.
            mMeetingRoom?.getUserInfoList { c, _, list ->
                if (c == 0) list.filter { it.userId != Config.sUserId }.forEach { mAudience.add(it.userId) }
                showRoomInfo()
            }
        }
    }

    private fun stopLive() {
        if (!mLiving) {
            finish()
            return
        }
        // The screen finishes after the room answers, whether leaving worked or not.
        mMeetingRoom?.leaveMeeting { code, msg ->
            if (code != 0) showToast(msg)
            finish()
        }
    }

    override fun onBackPressed() {
        stopLive()
    }

    /** FullChatFragment's typed message, already shown in the chat, goes to the audience */
    fun sendText(msg: String) {
        // Before the teacher has gone live the room answers -1 outside a meeting, and that message
        // is shown as a toast.
        mMeetingRoom?.sendRoomTextMsg(msg) { code, m ->
            if (code != 0) showToast(m)
        }
    }

    override fun deinitView() {
        // The delegate is cleared first so room callbacks posted later do not reach a finished
        // screen; logout also leaves the meeting, and its answer is ignored.
        mMeetingRoom?.setDelegate(null)
        mMeetingRoom?.stopCameraPreview()
        mMeetingRoom?.logout { _, _ -> }
    }

    override fun onRecvRoomTextMsg(message: String, userInfo: TRTCMeetingDef.UserInfo) {
        // Messages come only from other devices in the room; the teacher's own are not echoed
        // back.
        mChat?.addMsg(1, userInfo.userName, userInfo.userAvatar, message, null)
    }

    override fun onUserEnterRoom(userId: String) {
        mAudience.add(userId)
        showRoomInfo()
    }

    override fun onUserLeaveRoom(userId: String) {
        // Removing an id that was never added leaves the count unchanged.
        mAudience.remove(userId)
        showRoomInfo()
    }

    override fun onError(code: Int, message: String) {
        showToast(message)
    }

    override fun onRoomDestroy(roomId: String) {}
    override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality, remoteQuality: MutableList<TRTCCloudDef.TRTCQuality>) {}
    override fun onUserVolumeUpdate(userId: String, volume: Int) {}
    override fun onUserVideoAvailable(userId: String, available: Boolean) {}
    override fun onUserAudioAvailable(userId: String, available: Boolean) {}
    override fun onRecvRoomCustomMsg(cmd: String, message: String, userInfo: TRTCMeetingDef.UserInfo) {}
    override fun onScreenCaptureStarted() {}
    override fun onScreenCapturePaused() {}
    override fun onScreenCaptureResumed() {}
    override fun onScreenCaptureStopped(reason: Int) {}
}
