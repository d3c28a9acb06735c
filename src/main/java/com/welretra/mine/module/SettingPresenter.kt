/*
 * Sends a password change request and reports the outcome to the bound view as a message on the
 * main thread.
 */
package com.welretra.mine.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.mine.MyPasswordUpdateReq

class SettingPresenter : BasePresenter(), ISettingContrast.IPresenter {

    var mView: ISettingContrast.IView? = null

    override fun updatePassword(req: MyPasswordUpdateReq) {
        addDisposable(
            HttpManager.instance.httpService.myPasswordUpdate(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On an accepted code the view gets a fixed success text; otherwise it gets
                    // the server's msg. Transport errors give ERROR_HTTP.
                    if (checkCode(it.code)) mView?.onMsg("更新密码成功")
                    else mView?.onMsg(it.msg)

                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun bindView(v: IBaseView) {
        mView = v as ISettingContrast.IView
    }

    override fun unbindView() {
        // Disposal runs before mView is cleared. Callbacks use mView?., so any that still arrive
        // do nothing.
        dispose()
        mView = null
    }
}
