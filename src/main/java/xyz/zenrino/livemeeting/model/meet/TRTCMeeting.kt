package xyz.zenrino.livemeeting.model.meet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloudDef

/**
 * The meeting room of this device: one login, at most one meeting at a time, its members and
 * which video view shows whom. Answers come on the main thread, as the SDK's do.
 *
 * Camera, microphone and speaker are devices: this room keeps whether they are on and hands the
 * video views a render surface, but no sound or picture is captured. The meetings themselves are
 * kept in this process, which stands for the cloud: each device's room ([sharedInstance], or
 * another device's from [newDevice]) meets the others that entered the same room id, sees them
 * enter and leave, turn camera and mic on and off, and gets their text and custom messages.
 */
class TRTCMeeting private constructor(context: Context) {

    companion object {
        private var sInstance: TRTCMeeting? = null

        @JvmStatic
        @Synchronized
        fun sharedInstance(context: Context): TRTCMeeting {
            // Only the application context is passed in, so this long-lived instance never holds
            // an activity.
            return sInstance ?: TRTCMeeting(context.applicationContext).also { sInstance = it }
        }

        /** the room of another device (another user) meeting this one's */
        @JvmStatic
        fun newDevice(context: Context): TRTCMeeting = TRTCMeeting(context.applicationContext)

        /** the devices in each meeting, by room id */
        private val sRooms = HashMap<Int, MutableList<TRTCMeeting>>()
    }

    private val mMainHandler = Handler(Looper.getMainLooper())

    private var mDelegate: TRTCMeetingDelegate? = null

    private var mSdkAppId = 0
    private var mUserSig = ""
    /** the logged-in user, null while logged out */
    private var mSelf: TRTCMeetingDef.UserInfo? = null

    /** the meeting the local user is in, 0 for none */
    private var mRoomId = 0
    /** the meeting's members by id, the local user included */
    private val mUsers = LinkedHashMap<String, TRTCMeetingDef.UserInfo>()

    private var mLocalView: TXCloudVideoView? = null
    private var mFrontCamera = true
    private val mRemoteViews = HashMap<String, TXCloudVideoView>()

    /**
     * Kept outside mSelf so that a mic turned on before entering is carried into the user by
     * enterMeeting.
     */
    private var mMicOn = false
    private var mSpeakerOn = true
    private var mAudioEvaluation = false

    private var mQosPreference = 0
    private var mVideoResolution = 0
    private var mVideoFps = 0
    private var mVideoBitrate = 0

    fun setDelegate(delegate: TRTCMeetingDelegate?) {
        mDelegate = delegate
    }

    /**
     * Logs the user in; -2 means this user is logged in already, which callers take as success.
     */
    fun login(sdkAppId: Int, userId: String, userSig: String, callback: TRTCMeetingDef.ActionCallback) {
        val self = mSelf
        when {
            userId.isEmpty() -> answer(callback, -1, "userId is empty")
            // A repeat login by the same user keeps the current meeting and profile; -2 tells the
            // caller nothing changed.
            self != null && self.userId == userId -> answer(callback, -2, "already logged in")
            else -> {
                // The old user leaves first, while mSelf still holds them, so the others get the
                // leave notice under the old id.
                if (self != null) quitMeeting()
                mSdkAppId = sdkAppId
                mUserSig = userSig
                mSelf = TRTCMeetingDef.UserInfo(userId)
                answer(callback, 0, "login success")
            }
        }
    }

    /**
     * Logs out, leaving the meeting first if the user is in one.
     */
    fun logout(callback: TRTCMeetingDef.ActionCallback) {
        if (mSelf == null) {
            answer(callback, -1, "not logged in")
            return
        }
        // This runs before mSelf is cleared because quitMeeting reads mSelf's id to tell the
        // others who left.
        quitMeeting()
        mSelf = null
        mUserSig = ""
        answer(callback, 0, "logout success")
    }

    fun setSelfProfile(userName: String, avatarURL: String, callback: TRTCMeetingDef.ActionCallback) {
        val self = mSelf
        if (self == null) {
            answer(callback, -1, "not logged in")
            return
        }
        // The others hold this same object in their member maps, so they see the new profile
        // without any notice.
        self.userName = userName
        self.userAvatar = avatarURL
        answer(callback, 0, "set profile success")
    }

    /**
     * Enters meeting roomId (a positive number) as the logged-in user, leaving any other meeting
     * first. The local user's mic and camera state go in with them.
     */
    fun enterMeeting(roomId: Int, callback: TRTCMeetingDef.ActionCallback) {
        val self = mSelf
        when {
            self == null -> answer(callback, -1, "not logged in")
            roomId <= 0 -> answer(callback, -1, "invalid room id $roomId")
            else -> {
                // Entering the meeting you are already in changes nothing but still answers
                // success.
                if (mRoomId != roomId) {
                    if (mRoomId != 0) quitMeeting()
                    mRoomId = roomId
                    // The mic and camera state are copied in now; the notices from tellAudio and
                    // tellVideo reach only devices already in the room.
                    self.isAudioAvailable = mMicOn
                    self.isVideoAvailable = mLocalView != null
                    mUsers[self.userId] = self
                    val others = sRooms.getOrPut(roomId) { ArrayList() }
                    // The others' user objects are shared, not copied, so their later profile, mic
                    // and camera changes show here too.
                    others.forEach { it.mSelf?.let { u -> mUsers[u.userId] = u } }
                    // The others update their maps in posted actions, on the main thread, after
                    // this call returns.
                    toOthers { it.mUsers[self.userId] = self; it.mDelegate?.onUserEnterRoom(self.userId) }
                    others.add(this)
                }
                answer(callback, 0, "enter meeting success")
            }
        }
    }

    /**
     * Leaves the meeting: remote views stop, camera preview and mic are turned off.
     */
    fun leaveMeeting(callback: TRTCMeetingDef.ActionCallback) {
        if (mRoomId == 0) {
            answer(callback, -1, "not in a meeting")
            return
        }
        quitMeeting()
        answer(callback, 0, "leave meeting success")
    }

    fun getUserInfo(userId: String, callback: TRTCMeetingDef.UserListCallback) {
        val user = mUsers[userId]
        when {
            mRoomId == 0 -> answer(callback, -1, "not in a meeting", emptyList())
            user == null -> answer(callback, -1, "user $userId is not in the meeting", emptyList())
            else -> answer(callback, 0, "success", listOf(copyOf(user)))
        }
    }

    fun getUserInfoList(callback: TRTCMeetingDef.UserListCallback) {
        if (mRoomId == 0) {
            answer(callback, -1, "not in a meeting", emptyList())
            return
        }
        // The answer holds copies, so callers cannot change the live member records.
        answer(callback, 0, "success", mUsers.values.map { copyOf(it) })
    }

    /**
     * Shows the local camera in view, replacing the view it was shown in before.
     */
    fun startCameraPreview(isFront: Boolean, view: TXCloudVideoView) {
        // Only a different previous view is cleared. Reusing the same view keeps its surface.
        if (mLocalView != null && mLocalView !== view) {
            mLocalView?.removeVideoView()
        }
        mFrontCamera = isFront
        // A new TextureView is added only for a new view or one without a surface, so repeated
        // calls on the same view add no more.
        if (mLocalView !== view || view.videoView == null) {
            view.addVideoView(TextureView(view.context))
        }
        mLocalView = view
        mSelf?.isVideoAvailable = true
        tellVideo(true)
    }

    fun stopCameraPreview() {
        // This also runs from quitMeeting and logout when no preview is shown; then only the state
        // and the notice change.
        mLocalView?.removeVideoView()
        mLocalView = null
        mSelf?.isVideoAvailable = false
        tellVideo(false)
    }

    private fun tellVideo(available: Boolean) {
        val id = mSelf?.userId ?: return
        toOthers { it.mDelegate?.onUserVideoAvailable(id, available) }
    }

    private fun tellAudio(available: Boolean) {
        val id = mSelf?.userId ?: return
        toOthers { it.mDelegate?.onUserAudioAvailable(id, available) }
    }

    /**
     * Shows member userId's video in view; the member must be another user in the meeting.
     */
    fun startRemoteView(userId: String, view: TXCloudVideoView, callback: TRTCMeetingDef.ActionCallback) {
        when {
            mRoomId == 0 -> answer(callback, -1, "not in a meeting")
            // The local user is in mUsers too, so the id is checked against mSelf. Local video
            // goes through startCameraPreview.
            mUsers[userId] == null || userId == mSelf?.userId ->
                answer(callback, -1, "user $userId is not a member of the meeting")
            else -> {
                val old = mRemoteViews[userId]
                if (old !== view || view.videoView == null) {
                    old?.removeVideoView()
                    view.addVideoView(TextureView(view.context))
                }
                mRemoteViews[userId] = view
                answer(callback, 0, "start remote view success")
            }
        }
    }

    fun stopRemoteView(userId: String, callback: TRTCMeetingDef.ActionCallback?) {
        // Answers success even when no view was shown for userId. A null callback means no answer
        // is wanted.
        mRemoteViews.remove(userId)?.removeVideoView()
        if (callback != null) answer(callback, 0, "stop remote view success")
    }

    fun startMicrophone() {
        mMicOn = true
        mSelf?.isAudioAvailable = true
        tellAudio(true)
    }

    fun stopMicrophone() {
        mMicOn = false
        mSelf?.isAudioAvailable = false
        tellAudio(false)
    }

    fun setSpeaker(useSpeaker: Boolean) {
        mSpeakerOn = useSpeaker
    }

    fun enableAudioEvaluation(enable: Boolean) {
        mAudioEvaluation = enable
    }

    /**
     * Sends a command to the other members of the meeting, who get it through onRecvRoomCustomMsg.
     */
    fun sendRoomCustomMsg(cmd: String, message: String, callback: TRTCMeetingDef.ActionCallback) {
        if (mRoomId == 0) {
            answer(callback, -1, "not in a meeting")
            return
        }
        // mSelf cannot be null here: a room id is set only for a logged-in user, and logout leaves
        // the room before clearing mSelf.
        val from = copyOf(mSelf!!)
        toOthers { it.mDelegate?.onRecvRoomCustomMsg(cmd, message, from) }
        answer(callback, 0, "send success")
    }

    /**
     * Sends a text message to the other members of the meeting, who get it through onRecvRoomTextMsg.
     */
    fun sendRoomTextMsg(message: String, callback: TRTCMeetingDef.ActionCallback) {
        if (mRoomId == 0) {
            answer(callback, -1, "not in a meeting")
            return
        }
        val from = copyOf(mSelf!!)
        toOthers { it.mDelegate?.onRecvRoomTextMsg(message, from) }
        answer(callback, 0, "send success")
    }

    fun setNetworkQosParam(param: TRTCCloudDef.TRTCNetworkQosParam) {
        mQosPreference = param.preference
    }

    fun setVideoResolution(resolution: Int) {
        mVideoResolution = resolution
    }

    fun setVideoFps(fps: Int) {
        mVideoFps = fps
    }

    fun setVideoBitrate(bitrate: Int) {
        mVideoBitrate = bitrate
    }

    /** out of the meeting: members, remote views, preview and mic all end */
    private fun quitMeeting() {
        // Camera and mic are stopped while mRoomId is still set, so the others hear that video and
        // audio went off before the leave notice.
        mRemoteViews.values.forEach { it.removeVideoView() }
        mRemoteViews.clear()
        stopCameraPreview()
        stopMicrophone()
        mUsers.clear()
        sRooms[mRoomId]?.remove(this)
        mSelf?.userId?.let { id -> toOthers { it.mUsers.remove(id); it.mDelegate?.onUserLeaveRoom(id) } }
        // Cleared last because toOthers and the sRooms lookup above find the room by mRoomId.
        mRoomId = 0
    }

    /** does this to every other device in the meeting, on the main thread as the SDK calls back */
    private fun toOthers(action: (TRTCMeeting) -> Unit) {
        if (mRoomId == 0) return
        // filter makes a copy of the list. The actions are posted and run in order after the
        // caller's own step.
        sRooms[mRoomId]?.filter { it !== this }?.forEach { other -> mMainHandler.post { action(other) } }
    }

    private fun copyOf(u: TRTCMeetingDef.UserInfo) = TRTCMeetingDef.UserInfo(u.userId).also {
        it.userName = u.userName
        it.userAvatar = u.userAvatar
        it.isAudioAvailable = u.isAudioAvailable
        it.isVideoAvailable = u.isVideoAvailable
    }

    private fun answer(callback: TRTCMeetingDef.ActionCallback, code: Int, msg: String) {
        // Answers are posted even when ready at once, so a callback never runs inside the call
        // that caused it.
        mMainHandler.post { callback.onCallback(code, msg) }
    }

    private fun answer(
        callback: TRTCMeetingDef.UserListCallback, code: Int, msg: String,
        list: List<TRTCMeetingDef.UserInfo>
    ) {
        mMainHandler.post { callback.onCallback(code, msg, list) }
    }
}
