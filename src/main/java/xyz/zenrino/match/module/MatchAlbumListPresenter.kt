/*
 * Drives a paged album of match images and the upload of new pictures for a bound view.
 * refreshAlbum and loadAlbum step the page state inherited from BaseListPresenter and pass the
 * page to getAlbum. getAlbum replaces the view's list on page 1 and appends on any other page.
 * uploadPicture sends the file as multipart, then savePicture links the returned resource id to
 * the match, and the caller's callback gets a single Boolean for that chain. Each request's
 * Disposable is collected through addDisposable and released in unbindView, and results reach the
 * view only through the nullable mView.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.AlbumBean
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchImageAddReq
import xyz.zenrino.libnet.http.bean.match.MatchImageListReq
import xyz.zenrino.libnet.http.bean.system.FileUploadRes
import java.io.File

class MatchAlbumListPresenter : BaseListPresenter(), IMatchAlbumContrast.IPresenter {

    var mView: IMatchAlbumContrast.IVew? = null

    override fun refreshAlbum(matchId: Int) {
        refreshPage()
        // Reads mPage only after refreshPage has run, so the request uses whatever page that call
        // leaves.
        getAlbum(matchId, mPage, mPageSize)
    }

    override fun loadAlbum(matchId: Int) {
        // When nextPage returns false, no request is made and the view gets onAlbumAdd(null)
        // instead.
        if (nextPage())
            getAlbum(matchId, mPage, mPageSize)
        else
            mView?.onAlbumAdd(null)
    }

    override fun showAllAlbum(matchId: Int) {
        // Page 1 with size 1000 sends the result through onAlbumList in getAlbum, so the view's
        // list is replaced, and mPage is left untouched.
        getAlbum(matchId, 1, 1000)
    }

    override fun uploadPicture(matchId: Int, path: String, res: (Boolean) -> Unit) {
        // Example: /sdcard/a/pic.jpg gives fileName pic.jpg and fileSuffix jpg; a path with no
        // slash keeps its whole text as fileName, because lastIndexOf returns -1 and the +1 makes
        // the start 0.
        val fileName = path.substring(path.lastIndexOf("/") + 1)
        val fileSuffix = path.substring(path.lastIndexOf(".") + 1)

        val type = RequestBody.create(MediaType.parse("text/plain"), fileSuffix)
        val body = RequestBody.create(MediaType.parse("image/*"), File(path))
        val part = MultipartBody.Part.createFormData("file", fileName, body)
        val d = HttpManager.instance.uploadService
            .fileUpload(part, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    val res1 = it.data as FileUploadRes
                    // Success here does not yet report true; the callback is handed on and
                    // answered by savePicture.
                    savePicture(matchId, res1.resId, res)
                } else {
                    mView?.onMsg(it.msg)
                    res(false)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                res(false)
                it.printStackTrace()
            })
        addDisposable(d)
    }

    private fun savePicture(matchId: Int, resId: Int, res: (Boolean) -> Unit){
        val d =  HttpManager.instance.httpService
            .matchImageAdd(MatchImageAddReq(matchId, resId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A failing code reports false without sending a message to the view, unlike the
                // upload step.
                if(checkCode(it.code))
                    res(true)
                else
                    res(false)
            }, {
                res(false)
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(d)
    }

    private fun getAlbum(matchId: Int, pageNo: Int, pageSize: Int) {
        val d = HttpManager.instance.httpService
            .matchImageList(MatchImageListReq(matchId, pageNo, pageSize))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // The pageNo argument, not mPage, decides between replacing and appending.
                    // Each record keeps only its imgUrl, with null as the first AlbumBean field.
                    if (pageNo == 1) {
                        mView?.onAlbumList(
                            ArrayList(it.data!!.records!!.map { image ->
                                AlbumBean(null, image.imgUrl)
                            })
                        )
                    } else {
                        mView?.onAlbumAdd(
                            ArrayList(it.data!!.records!!.map { image ->
                                AlbumBean(null, image.imgUrl)
                            })
                        )
                    }
                } else {
                    mView?.onNetError(it.msg)
                }
            }, {
                it.printStackTrace()
                mView?.onNetError(ERROR_HTTP)
            })
        addDisposable(d)
    }

    override fun bindView(v: IBaseView) {
        mView = v as IMatchAlbumContrast.IVew
    }

    override fun unbindView() {
        // Pending requests are disposed first, then mView is cleared, so no later callback reaches
        // the old view.
        dispose()
        mView = null
    }
}
