/*
 * Shows one match's photo album as a paged list and, when the caller allows it, lets the user
 * upload pictures. mMatchId and mUploadEnable come from the launch intent. initView binds the
 * presenter and requests the first page. The presenter answers through onAlbumList, which replaces
 * the list and stops the refresh spinner, through onAlbumAdd, which appends a later page, and
 * through onNetError.
 */
package xyz.zenrino.match.ui.activity

import android.app.Dialog
import android.net.Uri
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import xyz.zenrino.libcommon.base.mvp.ui.list.AlbumActivity
import xyz.zenrino.libcommon.bean.AlbumBean
import xyz.zenrino.match.module.IMatchAlbumContrast
import xyz.zenrino.match.module.MatchAlbumListPresenter

/**
 * 赛事相册: the match's photos; a sponsor (role "4") uploads more ("commonUpload").
 */
@Route(path = "/match/album/aty")
class AlbumListActivity : AlbumActivity(), IMatchAlbumContrast.IVew {

    @JvmField
    var mMatchId: Int = 0

    @JvmField
    var mUploadEnable: Boolean = false

    private val mPresenter by lazy { MatchAlbumListPresenter() }

    override fun initView() {
        super.initView()
        bindPresenter()
        mPresenter.refreshAlbum(mMatchId)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        super.onRefresh()
        mPresenter.refreshAlbum(mMatchId)
    }

    override fun onLoad(curPage: Int) {
        super.onLoad(curPage)
        // Page 0 is skipped because initView and onRefresh already fetch it with refreshAlbum;
        // loadAlbum is given no page number.
        if (curPage > 0) mPresenter.loadAlbum(mMatchId)
    }

    override fun isUploadEnable() = mUploadEnable

    /** The photo is shown whole in a dialog. */
    override fun onAlbumClick(b: AlbumBean, pos: Int) {
        val iv = ImageView(this)
        iv.adjustViewBounds = true
        // The content URI is used when present, otherwise the file path.
        Glide.with(this).load(b.uri ?: b.path).into(iv)
        Dialog(this).apply {
            setContentView(iv)
            iv.setOnClickListener { dismiss() }
            show()
        }
    }

    override fun upLoadPicture(path: String, uri: Uri, res: (Boolean) -> Unit) {
        mPresenter.uploadPicture(mMatchId, path) {
            // A successful upload fetches the album again so the new photo shows; the caller's
            // callback gets the result either way.
            if (it) mPresenter.refreshAlbum(mMatchId)
            res(it)
        }
    }

    override fun onAlbumList(l: ArrayList<AlbumBean>) {
        getListSwipeRefreshLayout().isRefreshing = false
        mAdapter.setData(l)
    }

    override fun onAlbumAdd(l: ArrayList<AlbumBean>?) {
        // A null or empty page leaves the list unchanged.
        if (!l.isNullOrEmpty()) mAdapter.addData(l)
    }

    override fun onNetError(msg: String?) {
        getListSwipeRefreshLayout().isRefreshing = false
        if (!msg.isNullOrEmpty()) showToast(msg)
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
