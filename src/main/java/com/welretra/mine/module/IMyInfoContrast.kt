/*
 * Declares a profile presenter that sends and checks a verification code, loads and updates user
 * info and registers for picture events, plus the view callbacks that report info, progress,
 * uploaded pictures and code checks.
 */
package com.welretra.mine.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.FLag
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes
import xyz.zenrino.libnet.http.bean.mine.MyUserUpdateReq

interface IMyInfoContrast {
    interface IPresenter : IBasePresenter {
        fun checkCode(phone: String, code: String)
        fun sendCode(phone: String)//发验证码
        fun getMyInfo()
        fun registerPictureEvent()
        fun updateUserInfo(req: MyUserUpdateReq, callback: (Boolean) -> Unit)
    }

    interface IView : IBaseView {
        fun onInfo(info: MyUserInfoRes)
        fun onProgressBarShow(flag: FLag)
        fun onPictureUpload(resId: Int, resUrl: String)
        fun onCheckCode(isSuccess: Boolean)
    }
}
