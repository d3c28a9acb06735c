/*
 * Pairs a presenter that fetches scores for a match id with a view that receives the score list
 * and, through a separate callback, a nullable MyScoreBean list.
 */
package xyz.zenrino.match.module

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchScoreListRes
import xyz.zenrino.match.bean.MyScoreBean

interface IMatchScoreContrast {
    interface IPresenter : IBasePresenter {
        fun getScore(matchId: Int)
    }

    interface IView : IBaseView {
        fun onScore(l: ArrayList<MatchScoreListRes>)
        fun onMyScore(l: ArrayList<MyScoreBean>?)
    }
}
