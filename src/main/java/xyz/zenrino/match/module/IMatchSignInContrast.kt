/*
 * Declares sign-in with a mobile number: the presenter requests a vercode for that number and
 * signs in with both, and the view is notified through onSignInOk.
 */
package xyz.zenrino.match.module

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListRes

interface IMatchSignInContrast {
    interface IPresenter : IBasePresenter {
        /**
         * userId, matchRoundId and matchGroupId may be null, and selPlayer receives a nullable
         * player list.
         */
        fun signIn(
            id: Int,
            userId: Int?,
            matchRoundId: Int?,
            matchGroupId: Int?,
            mobile: String,
            vercode: String,
            selPlayer: (l: ArrayList<MatchPlayerListRes>?) -> Unit
        )

        fun getVercode(mobile: String)
    }

    interface IView : IBaseView {
        fun onSignInOk()
    }
}
