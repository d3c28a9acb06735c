/*
 * Declares the contract for the offline jury screen. The presenter looks up a judges id, fetches
 * the sign list, invites a user, moves to the next entry and submits scores, each keyed by match
 * id. Results come back either through view callbacks such as onJudgesId, onNow and onNextRes, or
 * through the cb lambdas passed to getSignList and next.
 */
package xyz.zenrino.match.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNextRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes

interface IMatchOfflineJuryContrast {
    interface IView : IBaseView {
        fun onJudgeCount(count: Int, matchUserId: Int?)
        fun onJudgesId(id: Int)
        fun onNow(name: String, avatar: String, b: MatchUserNowRes)
        fun onNextRes(b: MatchUserNextRes)
    }

    interface IPresenter : IBasePresenter {
        fun getJudgesId(matchId: Int)
        fun getSignList(matchId: Int, cb: (l: List<MatchUserListRes>) -> Unit)
        fun inviteUserNow(
            matchId: Int,
            matchUserId: Int,
            matchName: String,
            matchUserName: String
        )

        fun next(
            matchId: Int,
            isForce: Boolean,
            cb: (type: String) -> Unit
        )

        fun score(
            matchId: Int,
            judgeRelationId: Int,
            score: Number
        )

        /**
         * matchUserId defaults to null, so callers may leave it out.
         */
        fun nextAny(
            matchId: Int,
            matchName: String,
            isForce: Boolean,
            matchUserId: Int? = null
        )
    }
}
