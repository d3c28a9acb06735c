/*
 * Verification code contract. The presenter sends a code for a mobile number and scene, or checks
 * one. The view receives both outcomes.
 */
package com.welretra.login.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView

interface IVercodeContrast {
    interface IView : IBaseView {
        fun onVercode()
        fun onVerCodeCheck(isOk : Boolean)
    }
    interface IPresenter : IBasePresenter {
        fun getVercode(mobile : String,scene : String)
        fun verCodeCheck(mobile: String, verifyCode: String, scene: String)
    }
}
