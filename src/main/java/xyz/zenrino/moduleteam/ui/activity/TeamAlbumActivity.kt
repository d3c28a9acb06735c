/*
 * Shows one team's pictures through a presenter. initView reads the team id from the intent, binds
 * the presenter and asks for the first page. The presenter answers through the onPicture
 * callbacks: a refresh replaces the grid and a page load appends to it. An upload holds its result
 * callback until onAlbumAdd arrives, then reports the outcome and, on success, refreshes from the
 * start.
 */
package xyz.zenrino.moduleteam.ui.activity

import android.net.Uri

import com.alibaba.android.arouter.facade.annotation.Route

import xyz.zenrino.libcommon.ARouterPath
import xyz.zenrino.libcommon.base.mvp.ui.list.AlbumActivity
import xyz.zenrino.libcommon.bean.AlbumBean
import xyz.zenrino.moduleteam.ui.vp.ITeamImageContrast
import xyz.zenrino.moduleteam.ui.vp.ITeamImagePresenter

/**
 * 社团相册: the team's pictures, newest first, paged as the list scrolls; a picture picked from the
 * phone is uploaded and added to the team.
 */
@Route(path = "/team/album/aty")
class TeamAlbumActivity : AlbumActivity(), ITeamImageContrast.IView {
    val mPresenter: ITeamImageContrast.IPresenter by lazy {
        ITeamImagePresenter()
    }
    var mAssociationId = ""
    /**
     * The wait dialog of the upload in flight, closed by onAlbumAdd.
     */
    private var mUploadRes: ((Boolean) -> Unit)? = null

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty id, and that empty id is still sent with every
        // presenter request.
        mAssociationId = intent.getStringExtra(ARouterPath.VAL_TEAM_ASSOCIATIONID) ?: ""
        bindPresenter()
        mPresenter.refreshPicture(mAssociationId)
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onRefresh() {
        mPresenter.refreshPicture(mAssociationId)
    }

    override fun onLoad(curPage: Int) {
        super.onLoad(curPage)
        mPresenter.loadPicture(mAssociationId)
    }

    override fun isUploadEnable() = true

    override fun onAlbumClick(b: AlbumBean, pos: Int) {
        // the pictures are shown in the grid only
    }

    override fun upLoadPicture(path: String, uri: Uri, res: (Boolean) -> Unit) {
        // Only the latest upload's callback is held, so starting another upload before onAlbumAdd
        // replaces it.
        mUploadRes = res
        mPresenter.uploadPicture(mAssociationId, path)
    }

    override fun onAlbumAdd(list: List<AlbumBean>?) {
        // A null list counts as a failed upload. The callback is cleared so that a later answer
        // cannot invoke it a second time.
        mUploadRes?.invoke(list != null)
        mUploadRes = null
        if (list != null) {
            mPresenter.refreshPicture(mAssociationId)
        }
    }

    override fun onPictureRefreshList(resultBeans: List<AlbumBean>?) {
        // The refresh spinner stops on any answer, even a null one, while a null list leaves the
        // shown pictures in place.
        mListSrl?.isRefreshing = false
        if (resultBeans != null) {
            mAdapter.setData(ArrayList(resultBeans))
        }
    }

    override fun onPictureLoadList(resultBeans: List<AlbumBean>?) {
        if (resultBeans != null) {
            mAdapter.addData(ArrayList(resultBeans))
        }
    }

    override fun onFinish() {
        mListSrl?.isRefreshing = false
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
