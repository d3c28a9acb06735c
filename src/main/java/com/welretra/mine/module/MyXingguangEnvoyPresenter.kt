/*
 * Collects two identity-card photos and then submits an add request. bindView listens on two RxBus
 * codes for front and back image paths, upLoadImg sends each file, and onIdCard stores the
 * returned resource id in mResIdF or mResIdB and tells the view. addEnvoy later sends whatever ids
 * are stored, so a side that was not uploaded, or whose upload failed, goes out as null. Every
 * request and bus subscription is registered through addDisposable, and results reach the view on
 * the main thread.
 */
package com.welretra.mine.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.star.StarEnvoyAddReq
import java.io.File

class MyXingguangEnvoyPresenter : BasePresenter(), IMyXingguangEnvoyContrast.IPresenter {

    var mView: IMyXingguangEnvoyContrast.IView? = null
    /**
     * Front-side resource id. onIdCard sets it; it stays null until an upload succeeds and is
     * reset to null on failure or on an empty path.
     */
    var mResIdF: Int? = null
    var mResIdB: Int? = null

    override fun addEnvoy(
        name: String,
        idCard: String,
        parentId: String?
    ) {
        val req = StarEnvoyAddReq(name, idCard, mResIdF, mResIdB, parentId)

        addDisposable(
            HttpManager.instance.httpService.starEnvoyAdd(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The view gets onAdd(false) in two cases: after the message for a rejected
                    // code, and on a transport error.
                    if (checkCode(it.code)) mView?.onAdd(true)
                    else {
                        mView?.onMsg(it.msg)
                        mView?.onAdd(false)
                    }
                }, {
                    mView?.onAdd(false)
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                }
                )
        )
    }

    private fun upLoadImg(path: String, isF: Boolean) {
        mView?.onProgressShow(true, null)
        // For "/sdcard/a/id.jpg" the name is "id.jpg" and the suffix is "jpg". A path without "/"
        // or "." yields the whole path for that part, since lastIndexOf returns -1.
        val fileName = path.substring(path.lastIndexOf("/") + 1)
        val fileSuffix = path.substring(path.lastIndexOf(".") + 1)
        val fileType = (MediaType.parse("text/plain"))
        // The suffix goes as a separate text/plain part, next to the multipart file part named
        // "file".
        val fileNameRequestBody = RequestBody.create(fileType, fileSuffix)
        val fileIdCardRequestBody = RequestBody.create(MediaType.parse("image/*"), File(path))
        val fileIdCard = MultipartBody.Part.createFormData("file", fileName, fileIdCardRequestBody)
        val service = HttpManager.instance.uploadService
        addDisposable(
            service.fileUpload(fileIdCard, fileNameRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Progress is closed with true only here. Both failure branches clear that
                    // side's id and report false.
                    if (checkCode(it.code)) {
                        onIdCard(it.data!!.resId, it.data!!.resUrl, isF)
                        mView?.onProgressShow(false, true)
                    } else {
                        onIdCard(null, null, isF)
                        mView?.onProgressShow(false, false)
                        mView?.onMsg(it.msg)
                    }
                }, {
                    onIdCard(null, null, isF)
                    mView?.onProgressShow(false, false)
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                }
                )
        )
    }

    private fun onIdCard(resId: Int?, resUrl: String?, isF: Boolean) {
        if (isF) {
            mResIdF = resId
            mView?.onIdCardPictureFront(resId, resUrl)
        } else {
            mResIdB = resId
            mView?.onIdCardPictureBack(resId, resUrl)
        }
    }

    override fun bindView(v: IBaseView) {
        // The cast throws ClassCastException if the view does not implement
        // IMyXingguangEnvoyContrast.IView.
        mView = v as IMyXingguangEnvoyContrast.IView

        addDisposable(
            RxBus.default.toObservableWithCode(RxConstants.VAL_MINE_CAMERA_ENVOY_ADD_F, String::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // An empty path clears the front id without any upload.
                        if (it.isNotEmpty()) upLoadImg(it, true)
                        else onIdCard(null, null, true)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
        addDisposable(
            RxBus.default.toObservableWithCode(RxConstants.VAL_MINE_CAMERA_ENVOY_ADD_B, String::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Same handling for the back side, writing mResIdB instead.
                        if (it.isNotEmpty()) upLoadImg(it, false)
                        else onIdCard(null, null, false)
                    },
                    {
                        it.printStackTrace()
                    }
                )
        )
    }

    override fun unbindView() {
        dispose()
        mView = null
    }

}
