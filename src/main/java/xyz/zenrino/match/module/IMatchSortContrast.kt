/*
 * Pairs a view with a presenter for a match user's sort order. The presenter fetches sort info and
 * the current match state, and the view supplies the match mode and is told of sort info, sort
 * updates and status errors.
 */
package xyz.zenrino.match.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.libnet.http.bean.match.MatchUserSortRes

interface IMatchSortContrast {
    interface IView : IBaseView {
        /**
         * Nullable, so callers must handle a missing mode.
         */
        fun getMatchMode(): String?
        fun onSortInfo(b: MatchUserSortRes)
        fun onSortUpdate()

        /**
         * @param status 比赛context 状态
         *******************************/
        fun onStatusError(status: Int, msg: String)
    }

    interface IPresenter : IBasePresenter {
        fun getSortInfo(matchUserId: Int, matchId: Int)

        /**
         * @param matchId 比赛ID
         * @param cb  回调函数，返回当前比赛状态
         *******************************/
        fun getUserNow(matchId: Int, cb: (MatchUserNowRes) -> Unit)
    }
}
