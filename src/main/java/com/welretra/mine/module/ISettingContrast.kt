/*
 * Declares a presenter that updates the password; its view adds nothing to IBaseView.
 */
package com.welretra.mine.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.mine.MyPasswordUpdateReq

interface ISettingContrast {
    interface IPresenter : IBasePresenter{
        fun updatePassword(req: MyPasswordUpdateReq)
    }
    interface IView : IBaseView {

    }
}
