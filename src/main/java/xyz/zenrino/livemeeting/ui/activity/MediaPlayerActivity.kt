/*
 * Plays a match entry's recorded video in a MediaPlayer drawn onto a TextureView, and lets users
 * whose role passes isJury submit a score for it. initView sets up the player, binds the presenter
 * and requests judge info and the video at the next record index; the presenter answers through
 * onVideoInfo, which swaps the URL, resets the player in updateVideo and requests round info. The
 * shared flags mEnable, mIsPrepared and mPlayOnPrepared gate play, pause, seek and stop while an
 * asynchronous prepare is pending, and a play issued before preparation is completed by
 * onPrepared. A LoopTask created on first play pushes the position to the progress display, and
 * deinitView releases the player, cancels the task and unbinds the presenter.
 */
package xyz.zenrino.livemeeting.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import xyz.zenrino.libcommon.base.widget.TextureVideoView
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.LoopTask
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.livemeeting.module.ILiveRecordPlayerContrast
import xyz.zenrino.livemeeting.module.LiveRecordPlayerPresenter

@Route(path = "/live/mediaPlayer/aty")
class MediaPlayerActivity : BasePlayerActivity(),
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener,
        ILiveRecordPlayerContrast.IView,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Filled from the "matchId" extra and passed to every presenter request made here.
     */
    @JvmField
    var mMatchId: Int = 0

    @JvmField
    var mPlayerId: Int = 0

    /**
     * Incremented before each getVideo call, so an injected value of 0 requests record 1 first and
     * every Next click moves one record further.
     */
    @JvmField
    var mRecordIdx: Int = 0

    /**
     * Toolbar title, replaced by the entry's user name plus a suffix once onVideoInfo arrives.
     */
    @JvmField
    var mTitle: String = ""

    /**
     * Returns the flag initView derives from whether a previous score exists.
     */
    override fun isShowScoreInfo(): Boolean {
        return mIsShowScoreInfo
    }

    /**
     * Created in initMediaPlayer, reset for each new video in updateVideo, released and nulled in
     * deinitView; safe calls make every use a no-op once it is null.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * Set by onPrepared and cleared by stop, updateVideo and deinitView; play starts the player
     * directly only while it is set.
     */
    private var mIsPrepared = false

    /**
     * Set by play while preparation is pending so that onPrepared calls play again; cleared before
     * that call so it fires once.
     */
    private var mPlayOnPrepared = false

    /**
     * Used both as the player data source and for the cover frame; replaced by each onVideoInfo.
     */
    @JvmField
    var mUrl: String? = ""
    private var mTimeTask: LoopTask? = null
    var mIsShowScoreInfo = false

    /**
     * Null means no previous score: initView then hides the score info and updateVideo clears the
     * label.
     */
    @JvmField
    var mLastScore: String? = ""
    /**
     * Upper bound for a score, kept as text; if it does not parse as an integer the bound falls
     * back to 0.
     */
    @JvmField
    var mScoreUnit: String? = ""
    /**
     * Role code compared with fixed strings by isMaster and isJury.
     */
    @JvmField
    var mRole: String? = ""

    /**
     * Created on first use; initView binds it before the first request.
     */
    private val mPresenter by lazy {
        LiveRecordPlayerPresenter()
    }

    /**
     * mIsShowScoreInfo is decided before super.initView runs, and the presenter is bound before
     * getJudgeInfo and getVideo so their replies reach this view.
     */
    override fun initView() {
        if (mLastScore != null) {
            mBinding?.apply {
                livePlayerScoreTv.text = "上次分数：$mLastScore"
            }
            mIsShowScoreInfo = true
        } else {
            mIsShowScoreInfo = false
        }
        super.initView()
        initToolbar(mTitle)
        initMediaPlayer()
        initScoreBtn()
        bindPresenter()
        mPresenter.getJudgeInfo(mMatchId)
        mRecordIdx++
        // 获取播放信息
        mPresenter.getVideo(mMatchId, mRecordIdx)
    }

    /**
     * Looks up the toolbar title view from the common library's layout; nothing happens if the
     * view is absent.
     */
    private fun updateTitle(title:String){
        findViewById<TextView>(xyz.zenrino.libcommon.R.id.tbTitle)?.apply {
            text = title
        }
    }

    private val MAX_VALUME = 1.0f
    /**
     * Cleared while a prepare is in flight or after a player error; play, pause, seek and stop all
     * return false while it is cleared.
     */
    private var mEnable = true


    private var mSessionId = 0

    /**
     * Builds the player, registers this activity for its callbacks, attaches a TextureVideoView
     * whose surface is handed to the player once available, then starts an asynchronous prepare
     * with the progress bar shown and controls disabled until onPrepared or the error listener
     * runs.
     */
    private fun initMediaPlayer() {
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.setScreenOnWhilePlaying(true)
        mMediaPlayer?.reset()
        try {
            LOG.I("123", "set url=$mUrl")
            mMediaPlayer?.apply {
                setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                setOnCompletionListener(this@MediaPlayerActivity)
                setOnSeekCompleteListener(this@MediaPlayerActivity)
                setOnBufferingUpdateListener(this@MediaPlayerActivity)
                setOnPreparedListener(this@MediaPlayerActivity)
                setOnVideoSizeChangedListener(this@MediaPlayerActivity)
                setVolume(MAX_VALUME, MAX_VALUME)
            }
            mBinding?.livePlayerVideoView?.apply {
                addVideoView(TextureVideoView(this@MediaPlayerActivity))
                videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        // The surface can become available after deinitView has nulled the player,
                        // hence the check.
                        if (mMediaPlayer != null)
                            mMediaPlayer?.setSurface(Surface(surface))
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

                    }

                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                    }
                }
            }
            mEnable = true
            mSessionId = mMediaPlayer?.audioSessionId ?: 0
            mIsPlaying = false
            mIsPrepared = false
            // Returning false lets MediaPlayer go on to call onCompletion; since mEnable is then
            // false, any stop that follows returns early.
            mMediaPlayer?.setOnErrorListener { mp, what, extra ->
                Log.e("123", "mMediaPlayer error what=$what")
                mBinding?.livePlayerPb?.visibility = View.GONE
                mEnable = false
                showToast("无法获取视频信息错误")
                false
            }
            mMediaPlayer?.prepareAsync()
            mBinding?.livePlayerPb?.visibility = View.VISIBLE
            mEnable = false
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding?.livePlayerPb?.visibility = View.GONE
            mEnable = false
        }
    }


    private fun initScoreBtn() {
        if (!isJury()) {
            mBinding?.livePlayerScoreBtn?.visibility = View.GONE
        } else {
            mBinding?.livePlayerScoreBtn?.visibility = View.VISIBLE
        }
        mBinding?.livePlayerScoreBtn?.setOnClickListener {
            DialogUtil.showScoreDialog(this, "请输入选手得分", "请输入0-${mScoreUnit}之间的数字") { score, dialog ->
                if (score.toFloat() < 0 || score.toFloat() > mScoreUnit?.toIntOrNull() ?: 0) {
                    showToast("请输入0-${mScoreUnit}之间的数字")
                } else {
                    dialog.dismiss()
                    //请求打分
                    mPresenter.playScore(mMatchId, score)
                }
            }
        }
        // The reply for the next record arrives in onVideoInfo, which loads it into the same
        // player.
        mBinding?.livePlayerNextBtn?.setOnClickListener {
            mRecordIdx++
            // 获取播放信息
            mPresenter.getVideo(mMatchId, mRecordIdx)
        }
    }

    /**
     * 设置封面图
     */
    override fun initCoverImage() {
        // Reads the first frame of mUrl with an empty header map on an IO thread and shows it on
        // the main thread; the outer catch only covers building the chain, since failures inside
        // the stream reach the error callback.
        try {
            LOG.I("123", "initCoverImage ")
            Observable.create<Bitmap> { emitter ->
                val mmr = MediaMetadataRetriever()
                //根据文件路径获取缩略图
                mmr.setDataSource(mUrl, HashMap())
                //获得第一帧图片
                val bitmap: Bitmap? = mmr.frameAtTime
                // Released before emitting so the retriever is freed even when the null check
                // below throws.
                mmr.release()
                // A null frame throws here, which goes to the emitter as an error and hides the
                // cover in the error handler of subscribe.
                emitter.onNext(bitmap!!)
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        mBinding?.livePlayerCoverIv?.setImageBitmap(it)
                        mBinding?.livePlayerCoverIv?.visibility = View.VISIBLE
                        LOG.I("123", "setCoverImage ok")
                    }, {
                        it.printStackTrace()
                        mBinding?.livePlayerCoverIv?.visibility = View.GONE
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding?.livePlayerCoverIv?.visibility = View.GONE
        }
    }

    /**
     * Stops and releases the player, cancels the position task and unbinds the presenter; mEnable
     * is set back to true so the flags are not left locked.
     */
    override fun deinitView() {
        super.deinitView()
        if (mMediaPlayer != null) {
            mMediaPlayer!!.stop()
            mIsPlaying = false
            mIsPrepared = false
            mMediaPlayer!!.release()
            mMediaPlayer = null
            mEnable = true
        }
        if (mTimeTask != null) {
            mTimeTask?.cancel()
            mTimeTask = null
        }
        unbindPresenter()
    }


    /**
     * 播放准备
     */
    override fun play(): Boolean {
        if (!mEnable) return false
        try {
            // Created once per play session; stop discards it, so the next play creates a new
            // task.
            if (mTimeTask == null) {
                mTimeTask = LoopTask(mTimeLoopImpl)
                mTimeTask?.start()
            }
            if (mIsPrepared) {
                mMediaPlayer?.setVolume(MAX_VALUME, MAX_VALUME)
                mMediaPlayer?.start()
                mBinding?.livePlayerCoverIv?.visibility = View.GONE
                mTimeTask?.setPause(false)
            } else {
                mBinding?.livePlayerPb?.visibility = View.VISIBLE
                // Prepare runs asynchronously; onPrepared starts playback once it completes.
                mPlayOnPrepared = true
                mMediaPlayer?.prepareAsync()
                mEnable = false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 播放暂停
     */
    override fun pause(): Boolean {
        // Pauses only a prepared player that is playing and freezes the position loop; otherwise
        // reports false.
        if (!mEnable) return false
        if (mIsPlaying && mIsPrepared) {
            mMediaPlayer?.pause()
            mTimeTask?.setPause(true)
            return true
        }
        return false
    }

    /**
     * Passes the position in milliseconds straight to the player; true means the request was
     * issued, not that the seek finished.
     */
    override fun seek(ms: Int): Boolean {
        if (!mEnable) return false
        mMediaPlayer?.seekTo(ms)
        return true
    }

    /**
     * After stop the player must be prepared again, which play does because mIsPrepared is now
     * false; the cover is shown again and progress returns to 0.
     */
    override fun stop(): Boolean {
        if (!mEnable) return false
        mMediaPlayer?.stop()
        mTimeTask?.cancel()
        mTimeTask = null

        mIsPlaying = false
        mIsPrepared = false
        mBinding?.livePlayerCoverIv?.visibility = View.VISIBLE
        setCurProgress(0)
        onPlayerEnd()
        return true
    }

    /**
     * Only a completion during playback resets the UI through stop.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (mIsPlaying) {
            stop()
        }
    }

    override fun onSeekComplete(mp: MediaPlayer?) {

    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        LOG.I("123", "onBufferingUpdate   percent=$percent")
    }

    /**
     * Re-enables the controls, publishes the duration in milliseconds and honours a pending play
     * request.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        mIsPrepared = true
        mBinding?.livePlayerPb?.visibility = View.GONE
        mEnable = true
        setAllTime(mp?.duration ?: 0)
        if (mPlayOnPrepared) {
            mPlayOnPrepared = false
            play()
        }
    }

    /**
     *
     * 更新播放信息以及封面图
     */
    fun updateVideo() {
        if (mLastScore != null) {
            mBinding?.apply {
                livePlayerScoreTv.text = "上次分数：$mLastScore"
            }
        } else {
            mBinding?.apply {
                livePlayerScoreTv.text = ""
            }
        }
        // reset returns the player to the idle state, which setDataSource requires; unlike play,
        // this path does not set mPlayOnPrepared, so the new video waits for the user.
        mMediaPlayer?.reset()
        try {
            mMediaPlayer?.setDataSource(mUrl)
            initCoverImage()
            mIsPlaying = false
            mIsPrepared = false
            onPlayerEnd()
            mMediaPlayer?.prepareAsync()
            mBinding?.livePlayerPb?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            mBinding?.livePlayerPb?.visibility = View.GONE
        }
    }

    override fun getContext(): Context {
        return this@MediaPlayerActivity
    }


    override fun onVideoInfo(
            b: MatchUserListRes) {
        mUrl = b.videoUrl
        // A null score stays null and updateVideo then shows an empty label.
        mLastScore = b.score?.toString()
        updateVideo()
        mTitle = b.matchUserName + "作品"
        updateTitle(mTitle)
        if (b.matchUserId != null) {
            mPresenter.getMatchRoundInfo(mMatchId, b.matchUserId!!)
        }
    }

    /**
     * Shows the score the presenter returns after playScore.
     */
    override fun onScore(f: String) {
        mLastScore = f
        mBinding?.apply {
            livePlayerScoreTv.text = "上次分数：$mLastScore"
        }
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
     * Passed to LoopTask; while playing, onFun pushes the player position to the progress display
     * and sleeps one second, so the position updates about once a second.
     */
    private var mTimeLoopImpl: LoopTask.ILoopCallback = object : LoopTask.ILoopCallback {
        override fun onStart() {
        }

        override fun onPause() {
        }

        override fun onFun() {
            if (mIsPlaying) {
                LOG.I("123", "curPos=${mMediaPlayer?.currentPosition}")
                setCurProgress(mMediaPlayer?.currentPosition ?: 0)
                Thread.sleep(1000)
            }
        }

        override fun onLoopEnd() {

        }
    }

    /**
     * Rescales the texture view to the video's pixel size, centred.
     */
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        (mBinding?.livePlayerVideoView?.videoView as TextureVideoView)
                .updateTextureViewSizeCenter(width, height)
    }

    /**
     * Role "5" satisfies both this check and isJury.
     */
    private fun isMaster(): Boolean {
        LOG.I("123", "isMaster mRole=$mRole")
        return mRole == "3" || mRole == "5"
    }

    private fun isJury(): Boolean {
        return mRole == "2" || mRole == "5"
    }
}
