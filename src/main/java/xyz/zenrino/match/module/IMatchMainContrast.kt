/*
 * Declares the contract for a match's main page. The presenter takes an id for detail, user
 * status, judges and blessing count, and the view has callbacks for detail, judge flag, user
 * status, sign-in success and blessing size. Sign-in, player lists, auto sign and player status
 * instead return their results through lambdas passed with each call.
 */
package xyz.zenrino.match.module

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchMainRes
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListRes
import xyz.zenrino.libnet.http.bean.match.MatchUserInfoRes

interface IMatchMainContrast {
    interface IPresenter : IBasePresenter {
        fun getDetail(id: Int)
        fun getUserStatus(id: Int)

        /**
         * userId, matchRoundId and matchGroupId may be null, and selPlayer receives a nullable
         * player list.
         */
        fun signIn(
            id: Int,
            userId: Int?,
            matchRoundId: Int?,
            matchGroupId: Int?,
            selPlayer: (l: ArrayList<MatchPlayerListRes>?) -> Unit
        )

        fun getPlayerList(
            id: Int,
            signInStatus: String?,
            res: (l: ArrayList<MatchPlayerListRes>?) -> Unit
        )

        fun collect(id: Int, b: Boolean)
        fun autoSign(matchId: Int, ok: (Boolean) -> Unit)
        fun getJudgesList(matchId: Int)
        fun getBlessingSize(matchId: Int)
        fun getPlayerStatus(matchId: Int, matchUserId: Int, cb: (Boolean) -> Unit)
    }

    interface IView : IBaseView {
        fun onDetail(b: MatchMainRes)
        fun onIsJudges(b: Boolean)
        fun onUserStatus(b: MatchUserInfoRes)
        fun onSignInOk()
        fun onBlessingSize(size: Int)
    }
}
