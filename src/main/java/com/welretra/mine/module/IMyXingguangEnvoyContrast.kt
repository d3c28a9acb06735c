/*
 * Declares a presenter that submits a name, ID card number and optional parent id, and a view told
 * of front and back ID card pictures, the add result and progress state.
 */
package com.welretra.mine.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView

interface IMyXingguangEnvoyContrast {
    interface IPresenter : IBasePresenter {
        fun addEnvoy(name: String, idCard: String, parentId: String?)
    }

    interface IView : IBaseView {
        fun onIdCardPictureFront(resId: Int?, resUrl: String?)
        fun onIdCardPictureBack(resId: Int?, resUrl: String?)
        fun onAdd(isSuccess: Boolean)
        fun onProgressShow(isShow: Boolean, isSuccess: Boolean?)
    }
}
