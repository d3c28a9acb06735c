/*
 * Pairs a list view with a presenter for the match list; nextMatchList and refreshMatchList take
 * no arguments, and results arrive through onMatchList or the nullable onMatchAdd.
 */
package xyz.zenrino.match.module

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libnet.http.bean.match.MatchListRes

interface IMatchListContrast {
    interface IView : IBaseListView {
        fun onMatchList(l: ArrayList<MatchListRes>)
        fun onMatchAdd(l: ArrayList<MatchListRes>?)
    }

    interface IPresenter : IBasePresenter {
        fun nextMatchList()
        fun refreshMatchList()
    }
}
