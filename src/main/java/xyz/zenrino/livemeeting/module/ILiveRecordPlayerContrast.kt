/*
 * Pairs a view and a presenter for a match playback screen. Every presenter request returns Unit,
 * so video details and scores reach the screen only through the onVideoInfo and onScore callbacks.
 */
package xyz.zenrino.livemeeting.module

import android.content.Context
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes

interface ILiveRecordPlayerContrast {

    interface IView : IBaseView {
        fun onVideoInfo(res: MatchUserListRes)
        fun onScore(score: String)
        /**
         * Lets the presenter obtain an Android Context from the view.
         */
        fun getContext(): Context
    }

    interface IPresenter : IBasePresenter{
        fun getMatchRoundInfo(matchId: Int, matchUserId: Int)
        fun playScore(matchId: Int, score: String)
        fun getVideo(matchId: Int, idx: Int)
        fun getJudgeInfo(matchId: Int)
    }
}
