/*
 * Presenter for a paged participant list, participant add/update/delete, and image upload, running
 * each server call off the main thread and delivering results to the bound view on the main
 * thread. bindView stores the view and subscribes to an RxBus channel, and each path posted there
 * starts an upload. Every subscription is passed to addDisposable, and unbindView disposes them
 * before clearing mView, so callbacks check mView with safe calls. A non-success code shows the
 * server's msg, and a transport error shows ERROR_HTTP.
 */
package com.welretra.mine.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.FLag
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserAddReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserDelReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserListReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserUpdateReq

class MyParticipantsPresenter : BaseListPresenter(), IMyParticipantsContrast.IPresenter {
    var mView: IMyParticipantsContrast.IView? = null

    /**
     * refreshPage runs before the fetch so the request takes the reset mPage; the page-1 branch in
     * getMyMatchUserList then replaces the list rather than appending.
     */
    override fun refreshParticipantsList(id: Int) {
        refreshPage()
        getMyMatchUserList(id, mPage, mPageSize)
    }

    /**
     * When nextPage returns false, no request is sent and the view gets onParticipantsLoad(null)
     * to end its loading state.
     */
    override fun loadParticipantsList(id: Int) {
        if (nextPage()) {
            getMyMatchUserList(id, mPage, mPageSize)
        } else {
            mView?.onParticipantsLoad(null)
        }
    }

    /**
     * The page argument picks the callback: page 1 goes to onParticipantsList, any other page to
     * onParticipantsLoad. mTotal is updated from every successful response before the view is
     * told.
     */
    private fun getMyMatchUserList(id: Int, page: Int, size: Int) {
        val disposable = HttpManager.instance.getHttpService().myMatchUserList(
            MyMatchUserListReq(id, page, size)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (checkCode(bean.code)) {
                    mTotal = bean.data!!.total
                    if (page == 1) mView?.onParticipantsList(ArrayList(bean.data!!.records))
                    else mView?.onParticipantsLoad(ArrayList(bean.data!!.records))
                } else {
                    mView?.onNetError(bean.msg)
                }
            }, {
                mView?.onNetError(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * onSave(true/false) tells the view whether the add succeeded, so it can act on the result;
     * every path sends one message followed by one onSave call.
     */
    override fun participantsAdd(req: MyMatchUserAddReq) {
        val disposable = HttpManager.instance.getHttpService().myMatchUserAdd(
            req
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (checkCode(bean.code)) {
                    mView?.onMsg("添加参赛人成功")
                    mView?.onSave(true)
                } else {
                    mView?.onMsg(bean.msg)
                    mView?.onSave(false)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                mView?.onSave(false)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Same result handling as participantsAdd, with its own success text.
     */
    override fun participantsUpdate(req: MyMatchUserUpdateReq) {
        val disposable = HttpManager.instance.getHttpService().myMatchUserUpdate(
            req
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (checkCode(bean.code)) {
                    mView?.onMsg("更新参赛人成功")
                    mView?.onSave(true)
                } else {
                    mView?.onMsg(bean.msg)
                    mView?.onSave(false)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                mView?.onSave(false)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Unlike add and update, delete only shows a message and never calls onSave.
     */
    override fun participantsDel(req: MyMatchUserDelReq) {
        val disposable = HttpManager.instance.getHttpService().myMatchUserDelete(
            req
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (checkCode(bean.code)) {
                        mView?.onMsg("删除参赛人成功")
                    } else {
                        mView?.onMsg(bean.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    /**
     * The cast throws if the view does not implement IMyParticipantsContrast.IView.
     */
    override fun bindView(v: IBaseView) {
        mView = v as IMyParticipantsContrast.IView
        // Uploads the picture path picked from the album or camera
        val disposable = RxBus.getDefault().toObservableWithCode(RxConstants.VAL_MINE_participants_ALBUM_CAMERA, String::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { s ->
                    if (s.isNullOrEmpty()) return@subscribe
                    // The name is the text after the last slash, and the suffix the text after the
                    // last dot. For example "/sdcard/a/img.jpg" gives "img.jpg" and "jpg"; with no
                    // slash, lastIndexOf returns -1 and the whole string is used.
                    val path = s.substring(s.lastIndexOf("/") + 1)
                    val suffix = s.substring(s.lastIndexOf(".") + 1)
                    uploadImg(path, suffix, s)
                    // The upload result is delivered through observeOn(mainThread), which posts
                    // it, so PROGRESS is shown before SUCCESS or FAIL even though this line comes
                    // after the upload starts.
                    mView?.onShowProgressBar(FLag.PROGRESS)
                }
        addDisposable(disposable)
    }

    /**
     * Sends two parts to the upload service: the file under the form field "file", with path as
     * its file name, and the suffix as a text/plain body. On success the view receives the
     * server's resource id and URL.
     */
    private fun uploadImg(path: String, suffix: String, uri: String) {
        val mediaType = MediaType.parse("text/plain")
        val fileType = RequestBody.create(mediaType, suffix)
        val mediaTypeFile = MediaType.parse("image/*")
        val file = File(uri)
        val fileBody = RequestBody.create(mediaTypeFile, file)
        val filePart = MultipartBody.Part.createFormData("file", path, fileBody)
        val httpService = HttpManager.instance.getUploadService()
        val disposable = httpService.fileUpload(filePart, fileType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (checkCode(bean.code)) {
                    mView?.onPictureUpload(bean.data!!.resId, bean.data!!.resUrl)
                    mView?.onShowProgressBar(FLag.SUCCESS)
                } else {
                    mView?.onMsg(bean.msg)
                    mView?.onShowProgressBar(FLag.FAIL)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                mView?.onShowProgressBar(FLag.FAIL)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * dispose runs before mView is cleared so that pending requests stop delivering results.
     */
    override fun unbindView() {
        dispose()
        mView = null
    }
}
