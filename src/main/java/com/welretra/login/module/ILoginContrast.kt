/*
 * Login contract. The presenter loads dictionaries, logs in by WeChat openId, phone code or
 * account, and binds WeChat. The view gets a login result or a bind request with the openId, and
 * supplies a Context.
 */
package com.welretra.login.module

import android.content.Context
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView

interface ILoginContrast {
    interface IView : IBaseView {
        fun onLogin(isOk : Boolean)
        fun onNeedBind(openId : String)
        val context : Context
    }
    interface IPresenter : IBasePresenter {
        fun getDict()
        fun loginWechat(openId : String)
        fun loginPhone(mobile : String,code : String)
        fun loginAccount(name : String, pwd : String)
        fun bindWechat(mobile : String,verifyCode : String,openId : String,wechatJson : String)
    }
}
