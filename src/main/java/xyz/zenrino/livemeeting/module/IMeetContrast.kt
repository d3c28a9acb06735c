/*
 * Pairs a view and presenter for running a live match: moving between contestants, inviting them,
 * scoring, updating status and listing sign-ups. Some presenter calls answer through lambdas,
 * others through onUserNow and onJudgeCount on the view.
 */
package xyz.zenrino.livemeeting.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes

interface IMeetContrast {
    interface IView : IBaseView {
        fun onUserNow(b: MatchUserNowRes)
        /**
         * matchUserId is nullable, so a judge count can arrive without a contestant id.
         */
        fun onJudgeCount(count: Int, matchUserId: Int?)
    }

    interface IPresenter : IBasePresenter {
        fun getCurMatchUserId(): Int
        /**
         * matchUserId defaults to null, so callers may omit it, and cb receives the String result.
         */
        fun nextUser(matchId: Int, isForce: Boolean, matchUserId: Int? = null, cb: (String) -> Unit)
        fun getUserNow(matchId: Int, cb: (MatchUserNowRes) -> Unit)
        fun inviteUserNow(matchId: Int, matchUserId: Int, matchName: String, matchUserName: String)
        fun nextAny(matchId: Int, matchName: String, isForce: Boolean, matchUserId: Int? = null)
        fun score(matchId: Int, matchUserId: Int, matchRoundId: Int, judgesScore: Number)
        fun updateUserStatus(id : Int, matchId: Int, status: String)
        fun getSignList(matchId: Int, cb: (List<MatchUserListRes>) -> Unit)
    }
}
