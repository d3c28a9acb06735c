/*
 * Plays the media at a Uri passed in the launching Intent on a TextureView, looping it, and hands
 * a yes/no result back to the caller. initView reads the Uri and title, sets up the toolbar, then
 * builds the MediaPlayer. The player prepares asynchronously; onPrepared hides the progress bar
 * and starts playback, while the surface listener and onVideoSizeChanged connect and size the
 * video output. The back button finishes with false, and the upload menu item, shown only when a
 * Uri was given, finishes with true.
 */
package xyz.zenrino.match.ui.activity

import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.TextureView
import android.view.View
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchUploadPlayerBinding

class StartUploadPlayerActivity : BaseActivity(),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener {

    companion object {
        /**
         * Sent as the result code itself rather than RESULT_OK, so the caller must match 102 in
         * its result handler.
         */
        val RES_CODE = 102
        /**
         * Extra key under which finishResult stores the boolean: true for upload, false for back.
         */
        val RES_NAME = "isDel"
    }

    /**
     * The first access both inflates the layout and makes it the content view, so the layout is
     * set exactly once, whichever member reads mBinding first.
     */
    private val mBinding: ActivityMatchUploadPlayerBinding by lazy {
        ActivityMatchUploadPlayerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getView(): View = mBinding.root

    private var mEnable = false // 是否能够播放
    private var mIsPrepared = false // 是否准备好了
    private var mMediaPlayer: MediaPlayer? = null // 媒体播放器实例
    private var mSessionId = 0 // 声音的session id
    private var mUri: Uri? = null // 音频资源uri地址

    private var mTitle = ""
    /**
     * Goes from STOP here, to PREPARE in onPrepared, to COMPLETED in onCompletion.
     */
    private var mPlayState = StartUploadActivity.PLAY_STATE_STOP

    override fun initView() {
        // When the extra is absent, mUri stays null, no data source is set, the player never
        // prepares, and the upload menu item stays hidden.
        mUri = intent.getParcelableExtra(StartUploadActivity.REQ_URI)
        mTitle = intent.getStringExtra(StartUploadActivity.REQ_Name) ?: ""

        setStateBarColor(resources.getColor(R.color.white))

        initToolbar()

        // 初始化播放器
        initMediaPlayer()
    }

    override fun deinitView() {
    }

    /**
     * Sets the result and closes the screen in one step, so each exit path returns the flag.
     */
    private fun finishResult(isDel: Boolean) {
        val intent = Intent().apply {
            putExtra(RES_NAME, isDel)
        }
        setResult(RES_CODE, intent)
        finish()
    }

    private fun initToolbar() {
        mBinding.matchUploadTbLayout.tb.let {
            it.setNavigationIcon(R.mipmap.common_back)
            mBinding.matchUploadTbLayout.tbTitle.text = mTitle
            it.showOverflowMenu()
            setSupportActionBar(it)
            it.setNavigationOnClickListener {
                finishResult(false)
            }
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_match_upload_player, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        val uploadMenuItem = menu?.findItem(R.id.menu_match_upload)
        // The upload action is offered only when there is something to play.
        uploadMenuItem?.isVisible = (mUri != null)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val resId = item.itemId

        when (resId) {
            R.id.menu_match_upload -> {
                finishResult(true)
            }
        }

        // The upload branch has already called finish; the call still goes on to the default
        // handling.
        return super.onOptionsItemSelected(item)
    }

    private fun initMediaPlayer() {
        mBinding.matchUploadPb.visibility = View.VISIBLE

        // 创建播放器
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.apply {

            reset()
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            setOnCompletionListener(this@StartUploadPlayerActivity)
            setOnSeekCompleteListener(this@StartUploadPlayerActivity)
            setOnBufferingUpdateListener(this@StartUploadPlayerActivity)
            setOnPreparedListener(this@StartUploadPlayerActivity)
            setOnVideoSizeChangedListener(this@StartUploadPlayerActivity)
            //设置音量，参数1为左声道，参数2为右声道（可以自由调整大小来设置左右声道音量）
            setVolume(1.0f, 1.0f) // 设置为0可以实现静音效果
            //设置是否循环播放，true为循环播放，false为非循环播放
            isLooping = true

            // The session id is read right after creation, before any data source is set.
            mSessionId = audioSessionId

            mPlayState = StartUploadActivity.PLAY_STATE_STOP
            mIsPrepared = false

            // 播放控制
            mBinding.matchUploadTexture.surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    // Video frames render only once this surface is attached; audio can play
                    // before that if preparation finishes first.
                    override fun onSurfaceTextureAvailable(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                        mMediaPlayer?.setSurface(Surface(surface))
                    }

                    override fun onSurfaceTextureSizeChanged(
                        surface: SurfaceTexture,
                        width: Int,
                        height: Int
                    ) {
                    }

                    // Returning true lets the view release the SurfaceTexture itself once it is
                    // destroyed.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                    }
                }

            // Returning false makes MediaPlayer also call onCompletion after an error, so
            // mPlayState ends as COMPLETED.
            setOnErrorListener { mp, what, extra ->
                LOG.E("123", "mMediaPlayer error what=$what")
                mEnable = false
                false
            }

            // prepareAsync returns at once; the progress bar stays visible until onPrepared runs.
            mUri?.let {
                setDataSource(this@StartUploadPlayerActivity, it)
                // 准备播放视频
                prepareAsync()
            }
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        mPlayState = StartUploadActivity.PLAY_STATE_COMPLETED
    }

    override fun onSeekComplete(mp: MediaPlayer?) {
        // 拖动bar到指定位置时
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        // 缓冲时
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        // Hands the new video width and height to the texture view each time the video size
        // changes.
        mBinding.matchUploadTexture.updateTextureViewSizeCenterCrop(width, height)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        LOG.I("123", "onPrepared")
        // 准备就绪时

        mIsPrepared = true
        mPlayState = StartUploadActivity.PLAY_STATE_PREPARE

        mBinding.matchUploadPb.visibility = View.GONE

        // Starts playback as soon as preparation finishes, with no user action needed.
        mp?.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the player's native resources when the activity is destroyed.
        mMediaPlayer?.release()
    }
}
