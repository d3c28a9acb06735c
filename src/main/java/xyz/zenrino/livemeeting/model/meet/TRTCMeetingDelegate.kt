/*
 * Callbacks through which the meeting room tells a screen about the room. TRTCMeeting posts them
 * on the main thread to every other device in the same room id.
 */
package xyz.zenrino.livemeeting.model.meet

import com.tencent.trtc.TRTCCloudDef

/**
 * What the meeting room reports while a screen is in it; set with TRTCMeeting.setDelegate.
 */
interface TRTCMeetingDelegate {
    fun onError(code: Int, message: String)
    fun onRoomDestroy(roomId: String)
    fun onNetworkQuality(
        localQuality: TRTCCloudDef.TRTCQuality,
        remoteQuality: MutableList<TRTCCloudDef.TRTCQuality>
    )
    fun onUserVolumeUpdate(userId: String, volume: Int)
    /**
     * Comes when another device enters this room id; onUserLeaveRoom comes when it leaves, logs
     * out or enters a different room.
     */
    fun onUserEnterRoom(userId: String)
    fun onUserLeaveRoom(userId: String)
    fun onUserVideoAvailable(userId: String, available: Boolean)
    fun onUserAudioAvailable(userId: String, available: Boolean)
    fun onRecvRoomTextMsg(message: String, userInfo: TRTCMeetingDef.UserInfo)
    fun onRecvRoomCustomMsg(cmd: String, message: String, userInfo: TRTCMeetingDef.UserInfo)
    fun onScreenCaptureStarted()
    fun onScreenCapturePaused()
    fun onScreenCaptureResumed()
    fun onScreenCaptureStopped(reason: Int)
}
