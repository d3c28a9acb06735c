/*
 * Plays one video from mUrl in a TextureView, with a play overlay, a seek bar with elapsed and
 * total times, and a switch between portrait and landscape. initView sets up the toolbar and the
 * portrait layout, then calls initMediaPlayer. initMediaPlayer loads a cover frame in the
 * background and prepares the MediaPlayer asynchronously. onPrepared then marks the player ready,
 * and only after that do startPlay and pausePlay do anything. mPlayState is shared by the touch
 * handler, the seek bar, the polling LoopTask and updatePlayState, which maps it onto the
 * visibility of the cover mask, the play button and the control bar. Orientation requests lead to
 * onConfigurationChanged, which re-lays the screen out through showView.
 */
package com.welretra.dscj.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.welretra.dscj.R
import com.welretra.dscj.databinding.DscjMediaPlayerBinding

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.TimeZone

import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.LoopTask
import xyz.zenrino.libcommon.utils.PhoneUtil

@Route(path = "/dscj/dscj_play/aty")
class DscjMediaPlayerActivity : BaseActivity(),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener {
    /**
     * The states are only compared with ==, so all that matters is that the values differ. STOP is
     * both the initial state and the state until preparation ends.
     */
    companion object {
        /**
         * 播放状态
         */
        val PLAY_STATE_PREPARE = 0//准备
        val PLAY_STATE_STOP = -1//停止
        val PLAY_STATE_PLAY = 1//播放
        val PLAY_STATE_PAUSE = 2//暂停
        val PLAY_STATE_COMPLETED = 3//完成
    }

    /**
     * Plain Java fields with no getters. Both are read in initView and initMediaPlayer, so they
     * must be set before initView runs.
     */
    @JvmField
    var mTitle = ""

    @JvmField
    var mUrl = ""

    /**
     * Set to false when setDataSource or preparation fails. Nothing in this class sets it back to
     * true, so after an error startPlay, pausePlay, stopPlay and seek all return at once.
     */
    private var mEnable: Boolean = true//错误标志
    /**
     * Set only in onPrepared. startPlay and pausePlay check it so that start and pause are never
     * sent to a player that is still preparing.
     */
    private var mIsPrepared: Boolean = false//是否完成准备
    private var mMediaPlayer: MediaPlayer? = null
    private var mPlayState = PLAY_STATE_STOP//循环用的媒体播放状态
    private var mTimeTask: LoopTask? = null
    /**
     * The decor view's original UI flags, which fullScreen(false) restores when leaving landscape.
     */
    private var mSystemUiVisibility: Int = 0
    private var mSessionId: Int = 0//Session ID

    /**
     * Lazy, so the binding is inflated on first access, normally from getView.
     */
    private val mBinding: DscjMediaPlayerBinding by lazy {
        DscjMediaPlayerBinding.inflate(layoutInflater)
    }

    override fun getView(): View = mBinding.root

    override fun initView() {
        mBinding.dscjTbLayout.tbTitle.setText(mTitle)
        mBinding.dscjTbLayout.tb.setNavigationOnClickListener {
            finish()
        }
        mBinding.dscjTbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        // Used as the toolbar's top padding in landscape, so the toolbar sits below the
        // transparent status bar.
        mStateBarHeight = PhoneUtil.getStateBarHeight(this)
        // Must be captured before showView(false) below, because fullScreen(false) writes this
        // value back to the decor view.
        mSystemUiVisibility = window.decorView.systemUiVisibility
        // The portrait layout is applied directly here instead of waiting for
        // onConfigurationChanged.
        setOrientation(false)
        showView(false)
        initMediaPlayer()
        // Acts on ACTION_DOWN only and ignores taps while the state is STOP. PREPARE, PAUSE and
        // COMPLETED start playback, and PLAY pauses it. Returning true consumes every event in the
        // gesture.
        mBinding.dscjPlayerTexture.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (mPlayState != PLAY_STATE_STOP) {
                    if (mPlayState == PLAY_STATE_PREPARE) {
                        startPlay()
                    } else if (mPlayState == PLAY_STATE_PLAY) {
                        pausePlay()
                    } else if (mPlayState == PLAY_STATE_PAUSE) {
                        startPlay()
                    } else if (mPlayState == PLAY_STATE_COMPLETED) {
                        startPlay()
                    }
                }
            }
            true
        }

        mBinding.dscjPlayerFullBtn.setOnClickListener {
            changeOrientation()
        }

        // isPlaying records whether playback was running when the drag began, so
        // onStopTrackingTouch resumes only in that case.
        mBinding.dscjPlayerSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var isPlaying = false
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. Progress set by the polling loop arrives with
                // fromUser false and does not seek back.
                if (fromUser) {
                    setCurProgress(progress)
                    seek(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (mPlayState == PLAY_STATE_PLAY) {
                    isPlaying = true
                    pausePlay()
                } else {
                    isPlaying = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (isPlaying) {
                    startPlay()
                }
            }

        })
    }

    /**
     * Releases the player and cancels the polling task. Nulling the task means a later startPlay
     * would create a new one.
     */
    override fun deinitView() {
        mMediaPlayer?.release()
        mTimeTask?.cancel()
        mTimeTask = null
    }

    private fun setOrientation(full: Boolean) {
        if (full) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Reads resources.configuration rather than newConfig and re-lays out the toolbar and video
     * frame for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LOG.I("123", "横屏")
            showView(true)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LOG.I("123", "纵屏")
            showView(false)
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Toggles based on the last requested orientation, not the physical one. initView starts it at
     * portrait through setOrientation(false).
     */
    private fun changeOrientation() {
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * Picks every value in one branch, then applies them all. In landscape the frame fills the
     * parent and the title is hidden. In portrait the height is 0 with ratio "h,16:9", so
     * ConstraintLayout derives the height from the width: a width of 1080 gives 1080*9/16 = 607.5,
     * about 608. The ratio is only written when it is non-empty.
     */
    private fun showView(
        isFull: Boolean
    ) {
        fullScreen(isFull)
        val tbColor: Int
        val tbPadding: Int
        val backIcon: Int
        val videoViewHeight: Int
        val videoViewWidth: Int
        val dimensionRatio: String
        val fullIcon: Int
        val reduceVisibility: Int
        if (isFull) {
            tbColor = R.color.transparent
            tbPadding = mStateBarHeight
            backIcon = R.mipmap.dscj_icon_back_white
            videoViewHeight = ViewGroup.LayoutParams.MATCH_PARENT
            videoViewWidth = ViewGroup.LayoutParams.MATCH_PARENT
            dimensionRatio = ""
            fullIcon = R.mipmap.dscj_icon_reduce
            reduceVisibility = View.GONE
        } else {
            tbColor = R.color.white
            tbPadding = 0
            backIcon = R.mipmap.common_back
            videoViewHeight = 0
            videoViewWidth = ViewGroup.LayoutParams.MATCH_PARENT
            dimensionRatio = "h,16:9"
            fullIcon = R.mipmap.dscj_icon_full
            reduceVisibility = View.VISIBLE
        }
        mBinding.dscjTbLayout.tbTitle.visibility = reduceVisibility
        mBinding.dscjTbFl.setPadding(0, tbPadding, 0, 0)
        mBinding.dscjTbFl.setBackgroundColor(resources.getColor(tbColor))
        mBinding.dscjTbLayout.tb.setNavigationIcon(backIcon)
        val p = mBinding.dscjPlayerFl.layoutParams as ConstraintLayout.LayoutParams
        p.height = videoViewHeight
        p.width = videoViewWidth
        if (dimensionRatio.isNotEmpty())
            p.dimensionRatio = dimensionRatio
        mBinding.dscjPlayerFl.layoutParams = p
        mBinding.dscjPlayerFullIv.setImageResource(fullIcon)

    }

    /**
     * In landscape the listener hides the navigation again whenever the UI flags return to 0,
     * which happens when the system bars reappear. The portrait branch removes that listener
     * before restoring the saved flags, so the restore does not trigger it.
     */
    private fun fullScreen(isFull: Boolean) {
        if (isFull) {
            view.fitsSystemWindows = false
            setStateBarColor(resources.getColor(R.color.transparent))
            hideBottomUIMenu()
            window.decorView.setOnSystemUiVisibilityChangeListener {
                LOG.I("123", "it ${it}")
                if (it == 0) {
                    if (isFull) {
                        hideBottomUIMenu()
                    }
                }
            }
        } else {
            window.decorView.setOnSystemUiVisibilityChangeListener(null)
            window.decorView.systemUiVisibility = mSystemUiVisibility
            view.fitsSystemWindows = true
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setStateBarColor(resources.getColor(R.color.white))
        }
    }

    /**
     * initCoverImage runs first so the frame is fetched in parallel. The state is set to STOP and
     * drawn before any source is set, which zeroes the times and shows the mask. lastState holds
     * STOP, so restoring it leaves the state unchanged.
     */
    private fun initMediaPlayer() {
        initCoverImage()
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.reset()

        mBinding.dscjPlayerPb.visibility = View.VISIBLE
        mPlayState = PLAY_STATE_STOP
        val lastState = mPlayState
        updatePlayState()

        try {
            mMediaPlayer?.setDataSource(mUrl)
            mMediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            // The listeners are registered before prepareAsync so that onPrepared and the other
            // callbacks reach this activity.
            mMediaPlayer?.setOnCompletionListener(this@DscjMediaPlayerActivity)
            mMediaPlayer?.setOnSeekCompleteListener(this@DscjMediaPlayerActivity)
            mMediaPlayer?.setOnBufferingUpdateListener(this@DscjMediaPlayerActivity)
            mMediaPlayer?.setOnPreparedListener(this@DscjMediaPlayerActivity)
            mMediaPlayer?.setVolume(1f, 1f)
            mMediaPlayer?.setOnVideoSizeChangedListener(this@DscjMediaPlayerActivity)
            // Falls back to 0 if there is no player.
            mSessionId = mMediaPlayer?.audioSessionId ?: 0
            mPlayState = lastState
            mIsPrepared = false

            // The surface is attached only when the texture becomes available, which may happen
            // before or after preparation completes.
            mBinding.dscjPlayerTexture.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        mMediaPlayer?.setSurface(Surface(surface))
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

                    }

                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                    }

                }
            // Logs the error, disables controls and shows a toast. Returning false lets
            // MediaPlayer go on to call onCompletion, which moves the state to COMPLETED.
            mMediaPlayer?.setOnErrorListener { mp, what, extra ->
                Log.e("123", "mMediaPlayer error what=" + what)
                mEnable = false
                showToast("无法获取视频信息错误")
                false
            }
            // Returns at once. Readiness is reported later through onPrepared.
            mMediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            mEnable = false
            showToast("无法获取视频信息错误")
            mBinding.dscjPlayerPb.visibility = View.GONE
        }
    }

    /**
     * Reads the frame at the default time on the IO scheduler and shows it on the main thread. A
     * null frame throws at !!, which goes to the error consumer and hides the mask. The outer try
     * only catches errors raised while building the subscription.
     */
    private fun initCoverImage() {
        try {
            LOG.I("123","initCoverImage ")
            val observable = ObservableOnSubscribe<Bitmap> {
                val mmr = MediaMetadataRetriever()
                mmr.setDataSource(mUrl, HashMap<String, String>())
                val bitmap = mmr.frameAtTime
                mmr.release()
                it.onNext(bitmap!!)
            }
            Observable.create(observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mBinding.dscjPlayerMaskIv.setImageBitmap(it)
                    LOG.I("123","setCoverImage ok")
                }, { e ->
                    e.printStackTrace()
                    mBinding.dscjPlayerMaskIv.visibility = View.GONE
                })
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding.dscjPlayerMaskIv.visibility = View.GONE
        }
    }

    /**
     * The seek bar max becomes the duration in milliseconds, so progress and seek positions share
     * one unit. SimpleDateFormat formats in the default time zone, so subtracting its raw offset
     * prints the value as a plain duration: 90500 ms shows "01:30".
     */
    private fun setAllTime(ms: Int) {
        runOnUiThread {
            val d = SimpleDateFormat("mm:ss")
            mBinding.dscjPlayerAllTime.text = d.format(ms - TimeZone.getDefault().rawOffset)
            mBinding.dscjPlayerSb.max = ms
        }
    }

    private fun setCurTime(ms: Int) {
        runOnUiThread {
            val d = SimpleDateFormat("mm:ss")
            mBinding.dscjPlayerCurTime.text = d.format(ms - TimeZone.getDefault().rawOffset)
        }
    }

    /**
     * Called from the polling loop off the main thread and from the seek bar, so the update is
     * posted to the UI thread.
     */
    private fun setCurProgress(ms: Int) {
        runOnUiThread {
            setCurTime(ms)
            mBinding.dscjPlayerSb.progress = ms
        }
    }

    /**
     * The LoopTask is created and started once, on the first play. Later calls only unpause it.
     */
    private fun startPlay() {
        if (!mEnable)
            return
        if (!mIsPrepared)
            return
        mMediaPlayer?.start()
        mPlayState = PLAY_STATE_PLAY
        updatePlayState()
        if (mTimeTask == null) {
            mTimeTask = LoopTask(mTimeLoopImpl)
            mTimeTask?.start()
        }
        mTimeTask?.setPause(false)
    }

    /**
     * Keeps the LoopTask alive but paused, so a later startPlay only needs setPause(false).
     */
    private fun pausePlay() {
        if (!mEnable)
            return
        if (!mIsPrepared)
            return
        mMediaPlayer?.pause()
        mPlayState = PLAY_STATE_PAUSE
        updatePlayState()
        mTimeTask?.setPause(true)
    }

    /**
     * Cancels and drops the task, so the next startPlay builds a fresh one.
     */
    private fun stopPlay() {
        if (!mEnable)
            return
        mMediaPlayer?.stop()
        mPlayState = PLAY_STATE_STOP
        updatePlayState()
        mTimeTask?.cancel()
        mTimeTask = null
    }

    /**
     * The value comes straight from the seek bar, whose max is the duration, so it is already in
     * milliseconds.
     */
    private fun seek(ms: Int) {
        if (!mEnable)
            return
        mMediaPlayer?.seekTo(ms)
    }

    private val mTimeLoopImpl = object : LoopTask.ILoopCallback {
        override fun onStart() {

        }

        // Reads the position only while playing, and the sleep spaces updates about a second
        // apart. In any other state it returns at once.
        override fun onFun() {
            if (mPlayState == PLAY_STATE_PLAY) {
                setCurProgress(mMediaPlayer?.currentPosition ?: 0)
                Thread.sleep(1000L)
            }
        }

        override fun onPause() {

        }

        override fun onLoopEnd() {

        }

    }

    /**
     * updatePlayState resets the progress and elapsed time to zero. The loop stays alive but stops
     * updating, because the state is no longer PLAY.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mPlayState = PLAY_STATE_COMPLETED
        updatePlayState()
    }

    override fun onSeekComplete(mp: MediaPlayer?) {
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        LOG.I("123", "percent=" + percent)
        var progress = percent
        if (progress < 0) {
            progress = 0
        }
        mBinding.dscjPlayerSb.secondaryProgress = percent
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        mBinding.dscjPlayerTexture.updateTextureViewSizeCenter(width, height)
    }

    /**
     * mIsPrepared is set before the state becomes PREPARE, so the first tap's startPlay passes its
     * guard. setAllTime also sets the seek bar range here.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mIsPrepared = true
        mPlayState = PLAY_STATE_PREPARE
        setAllTime(mp?.duration ?: 0)
        mBinding.dscjPlayerPb.visibility = View.GONE
        updatePlayState()
    }

    /**
     * Maps mPlayState onto the mask, the centre play button and the bottom control bar. STOP and
     * COMPLETED also zero the displayed progress.
     */
    private fun updatePlayState() {
        if (mPlayState == PLAY_STATE_STOP) {
            mBinding.dscjPlayerCurTime.text = "00:00"
            mBinding.dscjPlayerAllTime.text = "00:00"
            mBinding.dscjPlayerSb.progress = 0
            mBinding.dscjPlayerBtn.visibility = View.VISIBLE
            mBinding.dscjPlayerMaskIv.visibility = View.VISIBLE
            mBinding.dscjPlayerBtnLl.visibility = View.GONE
        } else if (mPlayState == PLAY_STATE_PREPARE) {
            //准备播放的时候
            mBinding.dscjPlayerPb.visibility = View.GONE
            mBinding.dscjPlayerMaskIv.visibility = View.VISIBLE
            mBinding.dscjPlayerBtn.visibility = View.VISIBLE
            mBinding.dscjPlayerBtn.setImageResource(R.mipmap.dscj_icon_play)
            mBinding.dscjPlayerBtnLl.visibility = View.GONE
        } else if (mPlayState == PLAY_STATE_PLAY) {
            //播放的时候
            mBinding.dscjPlayerMaskIv.visibility = View.GONE
            mBinding.dscjPlayerBtn.visibility = View.GONE
            mBinding.dscjPlayerBtnLl.visibility = View.VISIBLE
        } else if (mPlayState == PLAY_STATE_PAUSE) {
            //暂停播放的时候
            mBinding.dscjPlayerMaskIv.visibility = View.GONE
            mBinding.dscjPlayerBtn.setImageResource(R.mipmap.dscj_icon_play)
            mBinding.dscjPlayerBtn.visibility = View.VISIBLE
            mBinding.dscjPlayerBtnLl.visibility = View.VISIBLE
        } else if (mPlayState == PLAY_STATE_COMPLETED) {
            //播放完成的时候
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                mBinding.dscjPlayerMaskIv.visibility = View.VISIBLE
            mBinding.dscjPlayerBtn.visibility = View.VISIBLE
            mBinding.dscjPlayerBtn.setImageResource(R.mipmap.dscj_icon_play)
            mBinding.dscjPlayerCurTime.text = "00:00"
            mBinding.dscjPlayerSb.progress = 0
            mBinding.dscjPlayerBtnLl.visibility = View.VISIBLE
        }
    }

}
