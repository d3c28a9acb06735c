/*
 * Lets the user pick a video or audio file, after asking for storage permissions, shows a cover
 * frame for it over a TextureView, and passes the file to MatchUploadPresenter for upload. The
 * presenter reports back through the IMatchUploadContrast.IView callbacks. onLastUrl shows the URL
 * returned for getLastVideo, onProcessProgress and onUploadProgress share one progress bar, and
 * onUpload restores the layout. mPlayState holds the screen's state, and updatePlayState turns it
 * into the visibility of the video frame, mask image and buttons. mPath controls whether the
 * toolbar upload item is shown, and mUploadSuccess blocks a second upload of the same file until a
 * new file is picked or the current one is deleted.
 */
package xyz.zenrino.match.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import unnamed.SelectType
import unnamed.SelectorUtil
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchUploadBinding
import xyz.zenrino.match.module.IMatchUploadContrast
import xyz.zenrino.match.module.MatchUploadPresenter

/**
 *  开始比赛上传视频界面
 */
@Route(path = "/match/record/upload/aty")
class StartUploadActivity : BaseActivity(), MediaPlayer.OnCompletionListener ,
    MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
    IMatchUploadContrast.IView {
    /**
     * 播放器
     */
    private var mMediaPlayer:MediaPlayer? = null
    /**
     * Audio session id read from the player in initMediaPlayer, or 0 if the player is null.
     */
    private var mSessionId:Int = 0
    /**
     * True only from onPrepared until stopPlay; startPlay and pausePlay return early while it is
     * false.
     */
    private var mIsPrepared:Boolean = false
    private var mDialog: Dialog? = null;
    /**
     * Cleared by the player's error listener.
     */
    private var mEnable:Boolean = false
    /**
     * Subscription of the most recent cover extraction in initCoverImage; onDestroy disposes it so
     * the main-thread callback does not touch views after the activity is gone.
     */
    private var mCoverDisposable: Disposable? = null
    /**
     * Created on first use; initView binds this view to it before calling getLastVideo, so the
     * presenter's callbacks have a target.
     */
    private val mPresenter:MatchUploadPresenter by lazy{ MatchUploadPresenter() }
    /** 上传成功  */
    internal var mUploadSuccess:Boolean = false

    /**
     * State values stored in mPlayState, plus the extra keys and the request code used with
     * StartUploadPlayerActivity.
     */
    companion object {
        val PLAY_STATE_PREPARE = 0
        val PLAY_STATE_STOP = -1
        val PLAY_STATE_PLAY = 1     //播放中
        val PLAY_STATE_PAUSE = 2    //暂停中
        val PLAY_STATE_COMPLETED = 3    //播放完成
        val REQ_Name = "videoName"
        val REQ_URI = "videoUrI"
        val REQ_CODE = 101
    }

    /**
     * Filled from the launching intent's extras by the ARouter injector; mMatchId and mPlayerId
     * are sent with both getLastVideo and upLoad, mRoundId only with upLoad.
     */
    @JvmField var mMatchId = 0

    @JvmField var mPlayerId = 0

    @JvmField var mRoundId = 0


    /**
     * Starts as an empty string, but the injector replaces it with null when the intent has no
     * avatar extra.
     */
    @JvmField var mMatchUserAvatar:String? = ""


    /**
     * The first access inflates the layout and installs it as the content view, and every later
     * access reuses that one binding.
     */
    internal val mBinding:ActivityMatchUploadBinding by lazy {
        ActivityMatchUploadBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    override fun getView(): View = mBinding.root

    /** 选择的视频路径  */
    internal var mPath = ""
    /**
     * Content URI of the picked file, or the parsed URL from onLastUrl; it is passed to the player
     * screen and, through a non-null assertion, to upLoad.
     */
    internal var mUri:Uri? = null
    /**
     * Starts in the stopped state; initMediaPlayer sets it again without calling updatePlayState.
     */
    internal var mPlayState = PLAY_STATE_STOP      // 播放器的状态

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))

        initToolbar()

        // Creates the player and installs the texture listener before the texture can become
        // available.
        initMediaPlayer()

        // Shows the upload controls and hides the progress area; onOptionsItemSelected and
        // onUpload switch these two areas back and forth.
        mBinding.matchUploadLl.visibility = View.VISIBLE
        mBinding.matchPbLl.visibility = View.GONE

        mBinding.matchUploadBtn.setOnClickListener {
            // The picker opens from the success callback whenever the permission request emits,
            // and request errors go to the empty handler.
            RxPermissions(this@StartUploadActivity)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )
                .subscribe({
                    SelectorUtil(this@StartUploadActivity)
                        .select(SelectType.VIDEO)
                        .result { path, uri ->
                            LOG.I("cbj", "selectVideo  $path   $uri")
                            // Clears the old cover before the new one loads, then moves to the
                            // prepared state so the frame and mask are shown.
                            mBinding.matchUploadVideoMaskIv.setImageDrawable(null)
                            mPlayState = PLAY_STATE_PREPARE
                            updatePlayState()
                            initCoverImage(path, uri)
                            mPath = path
                            mUri = uri
                            // Makes onPrepareOptionsMenu run again so the upload item appears now
                            // that mPath is non-empty; mUploadSuccess is reset so the new file can
                            // be uploaded.
                            invalidateOptionsMenu()
                            mUploadSuccess = false
                        }
                }, {
                })
        }

        // A finger-down on the video opens the player screen for mUri with REQ_CODE; returning
        // true consumes every touch event on the texture.
        mBinding.matchUploadTexture.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                var intent = Intent(this, StartUploadPlayerActivity::class.java)
                intent.putExtra(REQ_Name, "上传视频")
                intent.putExtra(REQ_URI, mUri)
                startActivityForResult(intent, REQ_CODE)
            }
            true
        }

        // Binding has to come before getLastVideo, because the answer arrives through onLastUrl.
        bindPresenter()
        mPresenter.getLastVideo(mMatchId, mPlayerId)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    private fun initToolbar(){
        val mToolbar = mBinding.matchUploadTbLayout.tb
        mToolbar.setNavigationIcon(R.mipmap.common_back)
        mBinding.matchUploadTbLayout.tbTitle.text = "开始比赛"
        mToolbar.showOverflowMenu()
        // Makes the toolbar host the options menu inflated in onCreateOptionsMenu.
        setSupportActionBar(mToolbar)
        //左上角按钮，返回键
        mToolbar.setNavigationOnClickListener { finish() }
        val actionbar = supportActionBar
        // Hides the action bar title so that only tbTitle's text is shown.
        actionbar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?):Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_match_upload, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        val item = menu?.findItem(R.id.menu_match_upload)
        // The upload item is shown only while mPath is non-empty; onLastUrl sets mUri but not
        // mPath, so a video loaded that way keeps the item hidden.
        item?.setVisible((mPath.length > 0))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_match_upload) {
            // After a successful upload, this action only shows a toast until another file is
            // picked or the current one is deleted.
            if (!mUploadSuccess) {
                mBinding.matchUploadLl.visibility = View.GONE
                mBinding.matchPbLl.visibility = View.VISIBLE
                // Swaps the controls for the progress bar and starts the upload; mUri!! throws if
                // no URI is set.
                mPresenter.upLoad(mMatchId, mPlayerId, mRoundId, mPath, mUri!!)
            } else {
                showToast("已经上传成功，请重新选择文件")
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUploadProgress(progress: Int) {    //上传占50%
        // Upload fills the upper half of the bar: progress 60 gives 0.5*60 = 30, plus 50, which is
        // 80, and 100 gives 100.
        mBinding.matchPb.progress = (0.5f * progress).toInt()+50
        LOG.I("123", "progress=" + mBinding.matchPb.progress)
    }

    override fun onProcessProgress(progress: Float) {     //处理占50%
        // Processing fills the lower half, with progress read as a fraction: 0.4 gives 0.5*0.4*100
        // = 20, and 1.0 gives 50.
        mBinding.matchPb.progress = (0.5f*progress * 100).toInt()
        LOG.I("123", "progress=" + mBinding.matchPb.progress)
    }

    private fun initMediaPlayer() {//初始化mMediaPlayer
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.reset()
        mMediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        mMediaPlayer?.setOnCompletionListener(this)
        mMediaPlayer?.setOnSeekCompleteListener(this)
        mMediaPlayer?.setOnBufferingUpdateListener(this)
        mMediaPlayer?.setOnPreparedListener(this)
        mMediaPlayer?.setOnVideoSizeChangedListener(this)

        mMediaPlayer?.setVolume(1.0f, 1.0f)

        // Falls back to 0 if the player is null.
        mSessionId = mMediaPlayer?.getAudioSessionId() ?: 0
        mPlayState = PLAY_STATE_STOP
        mIsPrepared = false

        mBinding.matchUploadTexture.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

                // Connects the player's output to the texture only once the texture exists.
                mMediaPlayer?.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {

                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {//每当mediaplayer有播放内容的时候就会调用这个函数

            }
        }

        // Returning false makes MediaPlayer also call onCompletion, which moves the screen into
        // the completed state after the error toast.
        mMediaPlayer?.setOnErrorListener(MediaPlayer.OnErrorListener { mGvsPlayer, what, arg2 ->
            Log.e("123", "mMediaPlayer error what=" + what)
            mEnable = false
            showToast("无法获取视频信息错误")
            false
        })
    }

    override fun onCompletion(mp:MediaPlayer?) {
        mPlayState = PLAY_STATE_COMPLETED
        updatePlayState()
    }

    override fun onSeekComplete(p0: MediaPlayer?) {
    }

    override fun onBufferingUpdate(p0: MediaPlayer?, p1: Int) {

    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        // Passes the video's pixel size to the texture view's center-crop resize.
        mBinding.matchUploadTexture.updateTextureViewSizeCenterCrop(width, height)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        LOG.I("123", "onPrepared")
        // Marks the player ready so startPlay and pausePlay take effect, then shows the prepared
        // layout.
        mIsPrepared = true
        mPlayState = PLAY_STATE_PREPARE
        updatePlayState()
    }

    private fun startPlay() {
        if (!mIsPrepared) return

        mMediaPlayer?.start()
        mPlayState = PLAY_STATE_PLAY
        updatePlayState()
    }

    private fun pausePlay() {//暂停播放
        if (!mIsPrepared) return

        mMediaPlayer?.pause()
        mPlayState = PLAY_STATE_PAUSE
        updatePlayState()
    }

    private fun stopPlay() {//停止播放
        mMediaPlayer?.stop()
        mPlayState = PLAY_STATE_STOP
        // After stop() a MediaPlayer must be prepared again before it can start, so the flag is
        // cleared to block startPlay.
        mIsPrepared = false
        updatePlayState()
    }

    /**
     * 更新播放状态
     */
    internal fun updatePlayState() {
        // Only the five state constants are handled, and any other value leaves the views
        // unchanged. Stopped is the only state that hides the video frame and shows the
        // missing-video view. The mask image is visible in the prepared and completed states, and
        // the play button is visible in the paused and completed states.
        LOG.E("123", "mplaystate=" + mPlayState)
        if (mPlayState == PLAY_STATE_STOP) {//播放器停止播放状态
            mBinding.matchUploadVideoFl.visibility = View.GONE
            mBinding.matchUploadPlayBtn.visibility = View.GONE
            mBinding.matchUploadVideoMiss.visibility = View.VISIBLE
            // Stopped is the only state that labels the button for a first upload; every other
            // state offers a re-upload.
            mBinding.matchUploadBtn.setText("上传视频")
        } else if (mPlayState == PLAY_STATE_PREPARE) {
            mBinding.matchUploadVideoFl.visibility = View.VISIBLE
            mBinding.matchUploadVideoMaskIv.visibility = View.VISIBLE
            mBinding.matchUploadPlayBtn.visibility = View.GONE
            mBinding.matchUploadPlayBtn.setImageResource(R.mipmap.match_icon_play_w)
            mBinding.matchUploadBtn.setText("重新上传")
        } else if (mPlayState == PLAY_STATE_PLAY) {
            mBinding.matchUploadVideoFl.visibility = View.VISIBLE
            mBinding.matchUploadVideoMaskIv.visibility = View.GONE
            mBinding.matchUploadPlayBtn.visibility = View.GONE
            mBinding.matchUploadBtn.setText("重新上传")
        } else if (mPlayState == PLAY_STATE_PAUSE) {//暂停状态时
            mBinding.matchUploadVideoFl.visibility = View.VISIBLE
            mBinding.matchUploadVideoMaskIv.visibility = View.GONE
            mBinding.matchUploadPlayBtn.visibility = View.VISIBLE
            // The paused state shows the stop icon, and the completed state shows the play icon.
            mBinding.matchUploadPlayBtn.setImageResource(R.mipmap.match_icon_stop_w)
            mBinding.matchUploadBtn.setText("重新上传")
        } else if (mPlayState == PLAY_STATE_COMPLETED) {
            mBinding.matchUploadVideoFl.visibility = View.VISIBLE
            mBinding.matchUploadVideoMaskIv.visibility = View.VISIBLE
            mBinding.matchUploadPlayBtn.visibility = View.VISIBLE
            mBinding.matchUploadPlayBtn.setImageResource(R.mipmap.match_icon_play_w)
            mBinding.matchUploadBtn.setText("重新上传")
        }
    }


    internal fun initCoverImage(url:String, uri: Uri?) {//初始化封面图片
        // Case-insensitive suffix check: a path ending in .MP3, .aac, .wmv or .ogg gets the
        // built-in audio cover and skips frame extraction.
        if (url.endsWith(".mp3", true) || url.endsWith(".aac", true) || url.endsWith(
                ".wmv",
                true
            ) || url.endsWith(".ogg", true)
        ) {//音频文件使用默认封面
            //设置封面
            mBinding.matchUploadVideoMaskIv.setImageResource(R.mipmap.yinpin)
            mBinding.matchUploadVideoMaskIv.scaleType = ImageView.ScaleType.CENTER
            mBinding.matchUploadPlayBtn.visibility = View.VISIBLE
            mBinding.matchUploadVideoMiss.visibility = View.GONE
        } else {
            try {
                LOG.I("123", "initCoverImage ")
                // The frame is read on an io thread and the bitmap is delivered on the main
                // thread; the disposable is kept so onDestroy can cancel the delivery.
                mCoverDisposable = Observable.create<Bitmap> { emitter ->
                    var mmr = MediaMetadataRetriever()
                    // A URI takes priority over the path string; onLastUrl passes a null URI, so
                    // the URL is read directly with empty request headers.
                    if (uri != null) {
                        mmr.setDataSource(this@StartUploadActivity, uri)
                    } else if (url.length != 0) {
                        mmr.setDataSource(url, HashMap<String, String>())
                    }
                    // frameAtTime may be null when no frame can be read; the non-null assertion
                    // then throws inside create, and RxJava routes that to the error callback.
                    val bitmap = mmr.frameAtTime
                    LOG.E("123", "bitmap=" + bitmap)
                    // The retriever is released before the bitmap is emitted, so it is not held
                    // while the image loads.
                    mmr.release()
                    emitter.onNext(bitmap!!)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bitmap ->
                        LOG.I("123", "setCoverImage ok")
                        val options = RequestOptions()
                            .placeholder(R.mipmap.common_icon_qs)
                            .error(R.mipmap.common_icon_qs)
                        // Glide shows the placeholder while loading and the same image on failure.
                        Glide.with(this@StartUploadActivity).load(bitmap).apply(options)
                            .into(mBinding.matchUploadVideoMaskIv)
                        mBinding.matchUploadVideoMaskIv.scaleType = ImageView.ScaleType.CENTER_CROP
                        mBinding.matchUploadPlayBtn.visibility = View.VISIBLE
                    }, { e ->
                        //取封面失败
                        mBinding.matchUploadVideoMaskIv.visibility = View.GONE
                        // Without a cover, the mask is hidden, the play button stays visible and
                        // the missing-video view stays hidden.
                        mBinding.matchUploadPlayBtn.visibility = View.VISIBLE
                        mBinding.matchUploadVideoMiss.visibility = View.GONE
                        e.printStackTrace()
                    })

            } catch (e:Exception) {
                // Only catches exceptions thrown while the chain is built and subscribed; failures
                // during extraction reach the error callback instead.
                LOG.E("123", "11111111111111")
                mBinding.matchUploadVideoMaskIv.visibility = View.GONE
                mBinding.matchUploadPlayBtn.visibility = View.VISIBLE
                mBinding.matchUploadVideoMiss.visibility = View.GONE
                e.printStackTrace()
            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending cover delivery, then releases the player; the field is not set to
        // null, so nothing should use the player after this.
        mCoverDisposable?.dispose()
        mMediaPlayer?.release()
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /** 播放器页面删除文件后数据 */
        if (requestCode == REQ_CODE && resultCode == StartUploadPlayerActivity.RES_CODE) {
            // A missing intent or a missing extra counts as not deleted.
            val isDel = data?.getBooleanExtra(StartUploadPlayerActivity.RES_NAME, false) ?: false
            if (isDel) {
                // After a deletion the screen goes back to stopped, the selection is cleared, and
                // invalidateOptionsMenu hides the upload item because mPath is empty again.
                mPlayState = PLAY_STATE_STOP
                updatePlayState()
                mPath = ""
                mUri = null
                invalidateOptionsMenu()
                mUploadSuccess = false
            }
        }
    }

    override fun onUpload(success:Boolean) {
        // Success blocks another upload of this file, while failure still allows a retry; the bar
        // is reset to 0 for the next attempt.
        mUploadSuccess = success
        mDialog?.dismiss()
        mBinding.matchUploadLl.visibility = View.VISIBLE
        mBinding.matchPbLl.visibility = View.GONE
        mBinding.matchPb.progress = 0
        if (success) {
            DialogUtil.showSuccessToastDialog(this, "上传成功")
        } else {
            DialogUtil.showFailedToastDialog(this, "上传失败")
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun onLastUrl(url:String?) {
        // A null or empty URL leaves the screen as it is.
        if(url.isNullOrEmpty()){
            return
        }
        mBinding.matchUploadVideoMaskIv.setImageDrawable(null)
        // The cover is read from the URL string alone, and mPath is left unchanged.
        initCoverImage(url, null)
        mUri = Uri.parse(url)
        mPlayState = PLAY_STATE_PREPARE
        updatePlayState()
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun onMsg(msg:String) {
        showToast(msg)
    }
}
