/*
 * Declares the scan screen's contract: the presenter signs a player into a match and reports
 * whether a match user exists, and the view adds nothing to IBaseView.
 */
package com.welretra.middle.moudle

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView

interface IScanContrast {

    interface IPresenter : IBasePresenter {
        fun matchSignIn(matchUserName: String, matchId: Int, matchUserId: Int)
        fun getMatchUserInfo(id: Int, res: (exist: Boolean) -> Unit)

    }

    interface IView : IBaseView {

    }
}
