/*
 * Declares a presenter that fetches a match room's detail, with a nullable roomId, and hands back
 * both a MatchRoomDetailRes and a MatchUserNowRes through one callback; the view adds no members.
 */
package xyz.zenrino.match.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchRoomDetailRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes

interface IMatchRoomContrast {
    interface IPresenter : IBasePresenter {
        fun getDetail(
            matchId: Int,
            roomId: Int?,
            cb: (MatchRoomDetailRes, MatchUserNowRes) -> Unit
        )
    }

    interface IView : IBaseView {}
}
