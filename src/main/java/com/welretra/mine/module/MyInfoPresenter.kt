/*
 * Presenter for a user-info screen that loads the profile, sends and checks a phone-change
 * verification code, saves profile edits and uploads a picture whose path arrives over RxBus. Each
 * request runs on the IO scheduler and delivers its result to the bound view on the main thread.
 * Every subscription is passed to addDisposable, so unbindView can dispose them together. Call
 * bindView first, or results have no view to reach.
 */
package com.welretra.mine.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.FLag
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.login.LoginVerCodeReq
import xyz.zenrino.libnet.http.bean.login.req.VerCodeCheckReq
import xyz.zenrino.libnet.http.bean.mine.MyUserUpdateReq

class MyInfoPresenter : BasePresenter(), IMyInfoContrast.IPresenter {


    /**
     * Nullable so that responses arriving after unbindView fall through the mView?. calls and do
     * nothing.
     */
    var mView: IMyInfoContrast.IView? = null


    override fun getMyInfo() {
        //请求网络
        val disposable =
            HttpManager.instance.getHttpService().myUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (checkCode(it.code)) {
                            mView?.onInfo(it.data!!)
                        } else {
                            mView?.onMsg(it.msg)
                        }
                    },
                    {
                        // Transport errors show the generic ERROR_HTTP text, while server
                        // rejections show the server's own msg.
                        mView?.onMsg(ERROR_HTTP)
                        it.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }

    override fun sendCode(phone: String) {
        //请求网络
        val disposable =
            HttpManager.instance.getHttpService().verCode(LoginVerCodeReq(phone, "appChangeMobile"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // On success the view is not notified. Only a rejected code or an error
                        // produces a message.
                        if (checkCode(it.code)) {
                        } else {
                            mView?.onMsg(it.msg)
                        }
                    },
                    {
                        mView?.onMsg(ERROR_HTTP)
                        it.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }

    override fun checkCode(phone: String, code: String) {

        //请求网络
        val disposable =
            HttpManager.instance.getHttpService()
                .verCodeCheck(VerCodeCheckReq(phone, code, "appChangeMobile"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (checkCode(it.code)) {

                            // Reports true only when data is present and result is exactly 1. Null
                            // data or any other result gives false.
                            mView?.onCheckCode(it.data?.result == 1)

                        } else {

                            mView?.onMsg(it.msg)
                        }

                    },
                    {
                        mView?.onMsg(ERROR_HTTP)

                        it.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }

    /**
     * The callback b gets true only for a success code. It gets false both for a server rejection,
     * after the message is shown, and for a transport error.
     */
    override fun updateUserInfo(req: MyUserUpdateReq, b: (Boolean) -> Unit) {
        //请求网络
        val disposable =
            HttpManager.instance.getHttpService().myUserUpdate(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (checkCode(it.code)) {
                            b(true)
                        } else {
                            mView?.onMsg(it.msg)
                            b(false)
                        }
                    },
                    {
                        mView?.onMsg(ERROR_HTTP)
                        b(false)
                        it.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }

    override fun registerPictureEvent() {
        // Listens for String events tagged VAL_MINE_ALBUM_CAMERA. The subscription stays open
        // until the presenter is disposed, so one registration handles every later picture.
        val disposable = RxBus.getDefault()
            .toObservableWithCode(RxConstants.VAL_MINE_ALBUM_CAMERA, String::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Null or empty paths are ignored, so no progress indicator is shown for them.
                if (!it.isNullOrEmpty()) {
                    LOG.I("123", "path=$it")
                    // Progress is set before uploading. uploadImg sets FAIL on either failure
                    // branch and leaves the success state to onPictureUpload.
                    mView?.onProgressBarShow(FLag.PROGRESS)
                    uploadImg(it)
                }
            }
        addDisposable(disposable)
    }

    /**
     * Splits the path on its last slash and last dot. For example, "/sdcard/a/pic.jpg" gives
     * fileName "pic.jpg" and suffix "jpg". Without a dot, lastIndexOf returns -1, so the suffix
     * becomes the whole path. Without a slash, fileName is the whole path.
     */
    private fun uploadImg(path: String) {
        //上传
        val fileName = path.substring(path.lastIndexOf("/") + 1)
        val fileSuffix = path.substring(path.lastIndexOf(".") + 1)

        // The suffix travels as a separate text/plain part next to the multipart file field named
        // "file".
        val fileType = RequestBody.create(MediaType.parse("text/plain"), fileSuffix)
        val vers = RequestBody.create(MediaType.parse("image/*"), File(path))
        // 创建 MultipartBody.Part
        val filePart = MultipartBody.Part.createFormData("file", fileName, vers)


        val disposable = HttpManager.instance.getUploadService().fileUpload(filePart, fileType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (checkCode(it.code)) {
                        mView?.onPictureUpload(it.data!!.resId, it.data!!.resUrl)
                    } else {
                        mView?.onMsg(it.msg)
                        mView?.onProgressBarShow(FLag.FAIL)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    mView?.onProgressBarShow(FLag.FAIL)
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        // Unchecked cast that throws ClassCastException if the view does not implement
        // IMyInfoContrast.IView.
        mView = v as IMyInfoContrast.IView
    }


    override fun unbindView() {
        // Disposes the subscriptions before clearing mView.
        dispose()
        mView = null
    }


}
