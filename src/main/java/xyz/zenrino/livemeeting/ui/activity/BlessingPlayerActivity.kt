/*
 * Plays a match's blessing videos one at a time with a MediaPlayer, in a player screen whose score
 * controls are hidden. Each next stops and frees the current player and asks the presenter for
 * another blessing. onBlessing sets the judge name and URL and starts play. play builds a prepared
 * player on demand, and pause, seek and stop work on whichever player exists.
 */
package xyz.zenrino.livemeeting.ui.activity

import android.media.MediaPlayer
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libnet.http.bean.match.MatchBlessingListRes
import xyz.zenrino.livemeeting.module.IMatchBlessingPlayerContrast
import xyz.zenrino.livemeeting.module.MatchBlessingPresenter

/**
 * 评委祝福: the judges' blessing videos of a match, one after another; "next" skips to the following one.
 */
@Route(path = "/live/main/blessing/aty")
class BlessingPlayerActivity : BasePlayerActivity(), IMatchBlessingPlayerContrast.IView {

    @JvmField
    var mMatchId: Int = 0

    private val mPresenter by lazy { MatchBlessingPresenter() }

    private var mPlayer: MediaPlayer? = null
    private var mUrl = ""

    override fun isShowScoreInfo() = false

    override fun initCoverImage() {
        mBinding.livePlayerCoverIv.visibility = View.VISIBLE
    }

    override fun initView() {
        super.initView()
        initToolbar("评委祝福")
        mBinding.livePlayerScoreBtn.visibility = View.GONE
        mBinding.livePlayerNextBtn.setOnClickListener { next() }
        bindPresenter()
        next()
    }

    override fun deinitView() {
        super.deinitView()
        releasePlayer()
        unbindPresenter()
    }

    /** The following blessing, or the screen closes when there is none left. */
    private fun next() {
        // Stopping first frees the old player, so play cannot reuse a player still holding the
        // previous URL.
        stop()
        if (!mPresenter.getNextBlessing(mMatchId)) noBlessing()
    }

    override fun onBlessing(b: MatchBlessingListRes) {
        mBinding.livePlayerJudgeTv.text = b.name ?: ""
        mUrl = b.judgesBlessingUrl
        // play only creates a player when mPlayer is null, so the old one is freed here or it
        // would keep playing the previous URL.
        releasePlayer()
        doPlay()
    }

    override fun noBlessing() {
        showToast("没有更多祝福了")
        finish()
    }

    private fun releasePlayer() {
        mPlayer?.release()
        mPlayer = null
        mIsPlaying = false
    }

    override fun play(): Boolean {
        return try {
            // An existing player is resumed, as after pause; otherwise a new one is set to mUrl
            // and prepared synchronously before start.
            val p = mPlayer ?: MediaPlayer().also {
                it.setDataSource(mUrl)
                it.setOnCompletionListener { onPlayerEnd() }
                it.prepare()
                mPlayer = it
            }
            p.start()
            mBinding.livePlayerCoverIv.visibility = View.GONE
            setAllTime(p.duration)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
            onPlayerError()
            false
        }
    }

    override fun pause(): Boolean {
        val p = mPlayer ?: return false
        p.pause()
        return true
    }

    override fun seek(ms: Int): Boolean {
        // seekTo returns Unit, so the elvis branch runs only when there is no player.
        mPlayer?.seekTo(ms) ?: return false
        return true
    }

    override fun stop(): Boolean {
        mPlayer?.stop()
        releasePlayer()
        mBinding.livePlayerCoverIv.visibility = View.VISIBLE
        setCurProgress(0)
        return true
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
}
