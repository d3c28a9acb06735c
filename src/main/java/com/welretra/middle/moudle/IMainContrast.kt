/*
 * Declares the main screen's presenter and view contract: the presenter runs player-status and
 * room checks that answer through callbacks, and the view receives meet, offline, badge and
 * sign-in results.
 */
package com.welretra.middle.moudle

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.BadgeNotify
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libnet.http.bean.match.MatchSignInRes

interface IMainContrast {

    interface IPresenter : IBasePresenter {
        fun getMatchUserStatus(matchId: Int?, matchUserId: Int?, res: (canEntry: Boolean) -> Unit)

        /**
         * In MainPresenter, isMeetRoom is called only on a successful response. Failures go to
         * IView.onMeet with a null message and error text instead.
         */
        fun getRoomDetail(roomId: Int?, matchId: Int?, isMeetRoom: (Boolean) -> Unit)

    }

    interface IView : IBaseView {
        fun onMeet(msg: Message.MatchContent?, error: String?)

        fun onOffLine(msg: Message.MatchContent?)

        fun onBadge(b: BadgeNotify)

        fun onSignIn(b: MatchSignInRes)

    }
}
