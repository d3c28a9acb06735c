/*
 * Sends and checks verification codes over HTTP, subscribing on the io scheduler and reporting to
 * the bound view on the main thread. Each request goes through addDisposable, so unbindView's
 * dispose can cancel it. After that the view is null and the safe calls ignore late results.
 * bindView must receive an IVercodeContrast.IView.
 */
package com.welretra.login.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.login.LoginVerCodeReq
import xyz.zenrino.libnet.http.bean.login.req.VerCodeCheckReq

class IVercodePresenter : BasePresenter(), IVercodeContrast.IPresenter {
    private var mView : IVercodeContrast.IView? = null
    override fun getVercode(mobile: String, scene: String) {
        val http = HttpManager.instance.getHttpService().verCode(LoginVerCodeReq(mobile,scene))
        addDisposable(http
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a passing code reaches the view. A failing code shows no message here,
                // whereas verCodeCheck shows it.msg.
                if (checkCode(it.code)) {
                    mView?.onVercode()
                    mView?.onMsg("已发送")
                }
            },{
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            } )
        )
    }

    override fun verCodeCheck(mobile: String, verifyCode: String, scene: String) {
        val http = HttpManager.instance.getHttpService().verCodeCheck(VerCodeCheckReq(mobile,verifyCode,scene))
        addDisposable(http
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // result 为 1 表示验证码正确
                    when(it.data!!.result){
                        1->mView?.onVerCodeCheck(true)
                        else->mView?.onVerCodeCheck(false)
                    }
                } else {
                    mView?.onMsg(it.msg)
                }
            },{
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            } )
        )
    }


    override fun bindView(v: IBaseView) {
        mView = v as IVercodeContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
