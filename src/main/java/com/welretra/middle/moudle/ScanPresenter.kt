/*
 * Gets a match user's role and signs that user in to a match over HTTP, reporting to the bound
 * view. Role results go back through a caller-supplied callback. A successful sign-in shows a
 * message and posts the returned data on RxBus.
 */
package com.welretra.middle.moudle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchSignInReq
import xyz.zenrino.libnet.http.bean.match.MatchUserInfoReq

class ScanPresenter : BasePresenter(), IScanContrast.IPresenter {
    var mView: IScanContrast.IView? = null

    override fun getMatchUserInfo(id: Int,res:(isMateRole:Boolean)->Unit) {
        addDisposable(HttpManager.instance.getHttpService().matchUserInfoSignIn(MatchUserInfoReq(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // The callback gets true only when the role string contains "3". A null data
                    // body or a null role gives false.
                    res(it.data?.matchUserRole?.contains("3") == true)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                // On a transport error the callback is not invoked and the view is not told.
                it.printStackTrace()
            }))
    }

    override fun matchSignIn(matchUserName: String, matchId: Int, matchUserId: Int) {
        HttpManager.instance.getHttpService().matchSignIn(MatchSignInReq(matchId, matchUserId, null, null, null, null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // Adds the given user name to the text of the success message.
                    mView?.onMsg("${matchUserName}签到成功")
                    // Other RxBus subscribers learn of the sign-in through the VAL_MATCH_SIGN_IN
                    // code.
                    RxBus.getDefault().postWithCode(RxConstants.VAL_MATCH_SIGN_IN,it.data!!)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
    }

    override fun bindView(v: IBaseView) {
        // Throws ClassCastException unless the view implements IScanContrast.IView.
        mView = v as IScanContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
