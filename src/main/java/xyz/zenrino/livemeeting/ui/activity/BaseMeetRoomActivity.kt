/*
 * Provides the shared screen for meeting-room activities: subclasses supply the room id, user
 * identity, grid span count and view switches, and this class drives the room object and the video
 * grid. Once permissions are granted, initView gets the room instance, registers itself as its
 * delegate, and either recovers an existing session or logs in, sets the profile, enters the room
 * and then opens the mic and camera. Orientation changes call showView and changeResolution, which
 * picks video settings from orientation and grid size. isScreenCapture is shared by the capture
 * callbacks and changeResolution. onDestroy detaches the delegate and logs out.
 */
package xyz.zenrino.livemeeting.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.trtc.TRTCCloudDef
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import xyz.zenrino.libcommon.action.ActivityManager
import xyz.zenrino.libcommon.base.mvp.BaseListActivity
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.action.GenerateTestUserSig
import xyz.zenrino.livemeeting.bean.JuryInfoBean
import xyz.zenrino.livemeeting.model.meet.TRTCMeeting
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDef
import xyz.zenrino.livemeeting.model.meet.TRTCMeetingDelegate

/**
 * Subclasses fill the abstract hooks; getRoomUserId is used both to query the room and as the
 * login id and signature source.
 */
abstract class BaseMeetRoomActivity<T : ViewBinding> : BaseListActivity<JuryInfoBean, T>(),
    TRTCMeetingDelegate {

    /**
     * Set true in onScreenCaptureStarted and false in onScreenCaptureStopped; while true,
     * changeResolution leaves the video settings alone.
     */
    private var isScreenCapture = false
    protected var mMeetingRoom: TRTCMeeting? = null

    /**
     * Restored to the decor view when fullScreen(false) runs; it stays 0 unless a subclass assigns
     * it.
     */
    protected var mSystemUiVisibility = 0
    abstract fun getRoomId(): String
    abstract fun getUserName(): String
    abstract fun getRoomUserId(): String
    abstract fun getUserAvatar(): String
    abstract fun enterRoom(ok: () -> Unit)
    abstract fun isMaster(): Boolean
    abstract fun isJury(): Boolean
    abstract fun getSpanCount(): Int
    abstract fun showView(isFull: Boolean)
    abstract fun recoverRoom()
    abstract fun leaverRoom()

    /**
     * The column count comes from the subclass, so getItemOffsets in GridDividerItemDecoration
     * works from the same span.
     */
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, getSpanCount())
    }

    override fun isEnableRefresh(): Boolean {
        return false
    }

    override fun isEnableScroll(): Boolean {
        return false
    }

    protected fun setOrientation(full: Boolean) {
        if (full)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Reads the orientation from the activity's resources, not from newConfig; landscape shows the
     * full view, portrait the normal one, and both then re-tune the video settings.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //是横屏
            LOG.I("123", "横屏")
            showView(true)
            changeResolution()
        } else if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //是竖屏
            LOG.I("123", "纵屏")
            showView(false)
            changeResolution()
        }
        super.onConfigurationChanged(newConfig)
    }

    protected fun changeOrientation() {
        var ro = this.requestedOrientation
        // 0 is the value of ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so only a requested
        // landscape flips to portrait; any other value, including unspecified, goes to landscape.
        if (ro == 0)   // 横屏
        {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT  //切换成竖屏
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //切换成横屏
        }
    }

    /**
     * Full mode drops system-window insets, makes the status bar transparent and hides the
     * navigation UI; normal mode undoes each step.
     */
    protected fun fullScreen(isFull: Boolean) {
        if (isFull) {
            view.fitsSystemWindows = false
            setStateBarColor(resources.getColor(R.color.transparent))
            hideBottomUIMenu()
            // When the system bars come back (flags become 0), they are hidden again, so full
            // screen survives a user swipe.
            window.decorView.setOnSystemUiVisibilityChangeListener {
                LOG.I("123", "it $it")
                if (it == 0) {
                    if (isFull)
                        hideBottomUIMenu()
                }
            }
        } else {
            // The listener is removed first so restoring the saved flags does not trigger another
            // hide.
            window.decorView.setOnSystemUiVisibilityChangeListener(null)
            window.decorView.systemUiVisibility = mSystemUiVisibility
            view.fitsSystemWindows = true
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setStateBarColor(resources.getColor(R.color.white))
        }
    }

    override fun initView() {
        super.initView()
        // Keyed by class name, so a second instance of the same class replaces the first;
        // onDestroy removes the entry.
        ActivityManager.sActivityMap[javaClass.name] = this
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val rxPermissions = RxPermissions(this)
        // With RxPermissions, request emits true only when every listed permission is granted; on
        // denial nothing else runs and the room is never initialised.
        rxPermissions.request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe({
            if (it) {
                initRoom()
                // initRoom has just assigned mMeetingRoom. Code 0 means the user is already known
                // to the room and recoverRoom runs; any other code starts a fresh loginRoom.
                mMeetingRoom!!.getUserInfo(getRoomUserId()) { code, msg, data ->
                    LOG.I("123", "getuserInfo  code=$code msg=$msg size=${data.size}")
                    if (code == 0) {
                        recoverRoom()
                    } else
                        loginRoom()
                }
            }
        }, { throwable ->
            throwable.printStackTrace()
        })
        // The disposable is kept so deinitView can dispose it; events arrive on the main thread
        // because dialogs and room calls follow.
        subscribe = RxBus.getDefault().toObservableWithCode(
            RxConstants.VAL_MESSAGE_MEET,
            Message.MatchContent::class.java
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The host only gets a dialog and stays; any other user leaves the room.
                if (isMaster())
                    DialogUtil.showMsgDialog(this, "主持人无法作为参赛人比赛") {

                    }
                else {
                    leaverRoom()
                }
            }, { throwable ->
                throwable.printStackTrace()
            })
    }

    /**
     * True when the id starts with any of the four prefixes, for example "0105" gives true and
     * "100" gives false; an empty string gives false.
     */
    protected fun checkJuryId(id: String): Boolean {
        return id.startsWith("000")
                || id.startsWith("010")
                || id.startsWith("001")
                || id.startsWith("011")
    }

    private var subscribe: Disposable? = null

    @SuppressLint("CheckResult")
    override fun deinitView() {
        super.deinitView()
        // Disposing and clearing stops RxBus events reaching this activity after its views are
        // torn down.
        subscribe?.dispose()
        subscribe = null
    }

    /**
     * sharedInstance is called with this activity, and this class becomes the delegate that
     * receives the room callbacks below.
     */
    fun initRoom() {
        mMeetingRoom = TRTCMeeting.sharedInstance(this)
        mMeetingRoom?.setDelegate(this)
    }

    /**
     * Flow: login, then set the profile, then enterRoom, then after 500 ms open the mic and
     * camera.
     */
    fun loginRoom() {
        mMeetingRoom?.login(
            GenerateTestUserSig.SDKAPPID,
            getRoomUserId(),
            GenerateTestUserSig.genTestUserSig(getRoomUserId())
        ) { code, msg ->
            LOG.E("123", "login  code=$code  msg=$msg")
            // Both 0 and -2 continue to the profile step; any other code shows the message as a
            // toast and stops.
            if (code == 0 || code == -2) {
                // enterRoom is called from this callback whatever code the profile call returns.
                mMeetingRoom?.setSelfProfile(
                    getUserName(), getUserAvatar()
                ) { code, msg ->
                    enterRoom { //进入房间后再打开
                        // The delay runs after the subclass reports entry; results are moved to
                        // the main thread before the devices are opened.
                        Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                LOG.I("123", "enterRoomOk do openCamera")
                                openMic(true)
                                openCamera(true)
                            }, {
                                it.printStackTrace()
                                LOG.E("123", "open error")
                            })
                    }
                }
            } else {
                showToast(msg)
            }
        }
    }

    /**
     * Opening also turns on the speaker and volume evaluation; closing only stops the microphone.
     * Returns the requested state.
     */
    protected open fun openMic(open: Boolean): Boolean {
        if (open) {
            mMeetingRoom?.startMicrophone()
            mMeetingRoom?.setSpeaker(true)
            mMeetingRoom?.enableAudioEvaluation(true)
        } else
            mMeetingRoom?.stopMicrophone()
        return open
    }

    /**
     * The base version does nothing but return the flag; subclasses override it to drive the
     * camera.
     */
    protected open fun openCamera(open: Boolean): Boolean {

        return open
    }

    /**
     * The delegate is cleared before stopping the preview and logging out, so no room callbacks
     * reach this activity while it is destroyed.
     */
    override fun onDestroy() {
        //清除常亮状态
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mMeetingRoom?.setDelegate(null)
        mMeetingRoom?.stopCameraPreview()
        logoutRoom()
        ActivityManager.sActivityMap.remove(javaClass.name)
        super.onDestroy()
    }

    protected fun logoutRoom() {
        mMeetingRoom?.logout { code, msg ->
            LOG.I("123", "logout $code  $msg")
        }
    }

    override fun onError(code: Int, message: String) {
        LOG.E("123", "code=$code   msg=$message")
    }

    override fun onRoomDestroy(roomId: String) {
        LOG.I("123", "onRoomDestroy")

    }

    override fun onNetworkQuality(
        localQuality: TRTCCloudDef.TRTCQuality,
        remoteQuality: MutableList<TRTCCloudDef.TRTCQuality>
    ) {


    }

    override fun onUserVolumeUpdate(userId: String, volume: Int) {

    }

    override fun onUserEnterRoom(userId: String) {
        LOG.I("123", "onUserEnterRoom")
    }

    override fun onUserLeaveRoom(userId: String) {
        LOG.I("123", "onUserLeaveRoom")

    }

    override fun onUserVideoAvailable(userId: String, available: Boolean) {
        LOG.I("123", "onUserVideoAvailable id=$userId  available=$available")
    }

    override fun onUserAudioAvailable(userId: String, available: Boolean) {
        LOG.I("123", "onUserAudioAvailable  id=$userId  available=$available")

    }

    override fun onRecvRoomTextMsg(message: String, userInfo: TRTCMeetingDef.UserInfo) {
        LOG.I("123", "onRecvRoomTextMsg")

    }

    companion object {
        val CMD_GET_OUT = "0"
    }

    override fun onRecvRoomCustomMsg(
        cmd: String,
        message: String,
        userInfo: TRTCMeetingDef.UserInfo
    ) {
        LOG.I("123", "onRecvRoomCustomMsg")

    }

    override fun onScreenCaptureStarted() {
        LOG.I("123", "onScreenCaptureStarted")
        isScreenCapture = true

    }

    override fun onScreenCapturePaused() {
        LOG.I("123", "onScreenCapturePaused")

    }

    override fun onScreenCaptureResumed() {
        LOG.I("123", "onScreenCaptureResumed")

    }

    /**
     * Clears the capture flag so changeResolution works again, then flips the requested
     * orientation, which can bring onConfigurationChanged back with new settings.
     */
    override fun onScreenCaptureStopped(reason: Int) {
        LOG.I("123", "onScreenCaptureStopped")
        isScreenCapture = false

        changeOrientation()
    }


    /**
     * 按屏幕方向和画面数量调整视频参数
     */
    protected fun changeResolution() {
        // While capturing, the room keeps its current video settings.
        if (isScreenCapture)
            return
        val qos = TRTCCloudDef.TRTCNetworkQosParam()

        // Landscape always uses one fixed setting set; portrait picks by the number of grid items.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            qos.preference = 2
            mMeetingRoom?.setNetworkQosParam(qos)
            mMeetingRoom?.setVideoResolution(110)
            mMeetingRoom?.setVideoFps(15)
            mMeetingRoom?.setVideoBitrate(1300)
        } else {
            qos.preference = 1
            mMeetingRoom?.setNetworkQosParam(qos)
            // Fewer than four items, for example three, gets 108 at 700; four or more gets 106 at
            // 350, both at 15 fps.
            if (getAdapter().itemCount < 4) {
                mMeetingRoom?.setVideoResolution(108)
                mMeetingRoom?.setVideoFps(15)
                mMeetingRoom?.setVideoBitrate(700)
            } else {
                mMeetingRoom?.setVideoResolution(106)
                mMeetingRoom?.setVideoFps(15)
                mMeetingRoom?.setVideoBitrate(350)
            }
        }
    }


    /// 网格列表的条目间距
    inner class GridDividerItemDecoration(
        var spaceH: Int,//item的左边 与 距离
        var spaceV: Int//item的 行间 距离
    ) : RecyclerView.ItemDecoration() {
        /**
         * Column comes from position modulo span. With span 3 and spaceH 20, position 4 gives 4 %
         * 3 = 1, a middle column, so left and right are both 10; position 3 gives 0, so left 0 and
         * right 10. With span 1 every item takes the first branch.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            /*
                  * 列数如果为2的话
                  * 0==0
                  * 1 % 2==1
                  * 2 % 2==0
                  * 3 % 2==1
                  * ......
                  * 和列数取模 == 0 的话是列表的第一列
                  * 则不要左边距
                  *
                  *和列数取模 == 列数-1 的话是列表的最后一列
                  * outRect.left 代表距离上一个控件的距离
                  * outRect.right 代表距离下一个控件的距离
                  * */
            val layoutManager = parent.layoutManager as GridLayoutManager
            val span = layoutManager.spanCount
            if (parent.getChildAdapterPosition(view) % span == 0) {
                //如果是第一列的话不要左边距
                outRect.left = 0
                outRect.right = spaceH / 2
            } else if (parent.getChildAdapterPosition(view) % span == span - 1) {
                //如果是最后一列的话不要右边距
                outRect.right = 0
                outRect.left = spaceH / 2
            } else {
                //中间列
                outRect.left = spaceH / 2
                outRect.right = spaceH / 2
            }
            // Positions below span are the first row and get no top gap; later rows get spaceV / 2
            // on top and bottom, so two rows sit spaceV apart, for example 16 apart with spaceV
            // 16.
            if (parent.getChildAdapterPosition(view) >= span) {
                //如果是第二行及其以上的话顶边距为 spaceV / 2
                outRect.top = spaceV / 2  //也就是行间的距离
                outRect.bottom = spaceV / 2  //也就是行间的距离
            } else {
                //否则顶边距就为0
                outRect.top = 0
                outRect.bottom = spaceV / 2
            }
        }
    }
}
