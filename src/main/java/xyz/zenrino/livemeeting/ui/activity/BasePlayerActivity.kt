/*
 * Base screen for a media player: subclasses do the actual play, pause, seek and stop and decide
 * the cover image and whether the score is shown, while this class wires up the control bar.
 * Play-button clicks and seek-bar drags go to those abstract methods, and their Boolean results
 * update mIsPlaying, which is mirrored into the play button's selected state. Subclasses report
 * the duration and position in milliseconds through setAllTime and setCurProgress, and call
 * onPlayerError or onPlayerEnd to reset the playing state. These update methods post their work to
 * the UI thread, so they may be called from player threads.
 */
package xyz.zenrino.livemeeting.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.TimeZone
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.livemeeting.R
import xyz.zenrino.livemeeting.databinding.ActivityLivePlayerBinding

abstract class BasePlayerActivity : BaseActivity() {
    protected var mIsPlaying = false
    /**
     * Inflating on first access also sets the content view, so the first read of mBinding, for
     * example through getView, installs the layout.
     */
    protected val mBinding: ActivityLivePlayerBinding by lazy { ActivityLivePlayerBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }
    override fun getView(): View = mBinding.root

    abstract fun play(): Boolean
    abstract fun pause(): Boolean
    abstract fun seek(ms: Int): Boolean
    abstract fun stop(): Boolean

    protected fun doPlay() {
        // When stopped, the state becomes play()'s result; when playing, it becomes false only if
        // pause() succeeds, so a failed pause leaves it true.
        mIsPlaying = if (mIsPlaying.not()) play() else pause().not()
        mBinding.livePlayerCtrlLl.livePlayerCtrlPlayBtn.isSelected = mIsPlaying
    }

    @Throws(IOException::class)
    override fun initView() {
        setStateBarColor(
            resources.getColor(R.color.white)
        )
        // initScoreUi and initCoverImage call into the subclass here, so its data must already be
        // in place for them.
        initScoreUi()
        initCoverImage()
        mBinding.livePlayerCtrlLl.livePlayerCtrlPlayBtn.setOnClickListener {
            doPlay()
        }
        mBinding.livePlayerCtrlLl.livePlayerCtrlSb.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // Remembers whether playback was running when the drag began, so it resumes only
                // in that case.
                var isPlaying = false
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags seek; progress set by setCurProgress would otherwise seek
                    // back to the same position in a loop.
                    if (fromUser) {
                        setCurTime(progress)
                        seek(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isPlaying = mIsPlaying
                    if (mIsPlaying) {
                        // Playback is paused during the drag so the player does not move the thumb
                        // while the user holds it.
                        mIsPlaying = pause().not()
                    }
                    mBinding.livePlayerCtrlLl.livePlayerCtrlPlayBtn.isSelected = mIsPlaying
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (isPlaying) {
                        mIsPlaying = play()
                    }
                    mBinding.livePlayerCtrlLl.livePlayerCtrlPlayBtn.isSelected = mIsPlaying
                }
            })
    }

    /**
     * 初始化比分UI控件
     */
    private fun initScoreUi() {
        if (isShowScoreInfo().not()) {
            mBinding.livePlayerScoreTv.visibility = View.GONE
            mBinding.livePlayerScoreLl.visibility = View.GONE
        }else {
            mBinding.livePlayerScoreTv.visibility = View.VISIBLE
            mBinding.livePlayerScoreLl.visibility = View.VISIBLE
        }
    }

    abstract fun initCoverImage()

    /**
     * Back arrow and title on the screen's toolbar, where its layout has one.
     */
    protected fun initToolbar(title: String) {
        findViewById<Toolbar>(xyz.zenrino.libcommon.R.id.tb)?.apply {
            setNavigationIcon(R.mipmap.common_back)
            setNavigationOnClickListener { finish() }
        }
        findViewById<TextView>(xyz.zenrino.libcommon.R.id.tbTitle)?.text = title
    }

    /**
     * 是否显示比赛比分信息
     */
    abstract fun isShowScoreInfo(): Boolean

    override fun deinitView() {

    }

    /** The player's time label: mm:ss, or h:mm:ss from one hour on. */
    private fun timeText(ms: Int): String =
        if (ms >= 3600000) "%d:%02d:%02d".format(ms / 3600000, ms / 60000 % 60, ms / 1000 % 60) else SimpleDateFormat("mm:ss").format(ms - TimeZone.getDefault().rawOffset)

    protected fun setAllTime(ms: Int) {
        runOnUiThread {
            mBinding
                .livePlayerCtrlLl
                .livePlayerCtrlAllTv
                .text = timeText(ms)
            mBinding
                .livePlayerCtrlLl
                .livePlayerCtrlSb
                .max = ms
        }
    }

    protected fun setCurTime(ms: Int) {
        runOnUiThread {
            mBinding
                .livePlayerCtrlLl
                .livePlayerCtrlCurTv
                .text = timeText(ms)
        }
    }

    protected fun setCurProgress(ms: Int) {
        runOnUiThread {
            setCurTime(ms)
            mBinding.livePlayerCtrlLl.livePlayerCtrlSb.progress = ms
        }
    }

    protected open fun isRTMPPlay(videoURL: String): Boolean {
        return if (TextUtils.isEmpty(videoURL)) {
            return false
        } else videoURL.startsWith("rtmp")
    }

    protected open fun isFLVPlay(videoURL: String): Boolean {
        return if ((TextUtils.isEmpty(videoURL) || !videoURL.startsWith("http://")) &&
            !videoURL.startsWith("https://")) {
            return false
        } else videoURL.contains(".flv")
    }

    /**
     * 播放器发生错误
     */
    fun onPlayerError() {
        runOnUiThread {
            // Clears the playing state so the next button press calls play() rather than pause().
            mIsPlaying = false
            mBinding.livePlayerCtrlLl.livePlayerCtrlPlayBtn.isSelected = mIsPlaying
        }
    }

    /**
     * 播放器播放结束
     */
    fun onPlayerEnd() {
        runOnUiThread {
            mIsPlaying = false
            mBinding.livePlayerCtrlLl.livePlayerCtrlPlayBtn.isSelected = mIsPlaying
        }
    }
}
