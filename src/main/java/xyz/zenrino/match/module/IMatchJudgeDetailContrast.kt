/*
 * Pairs a presenter that fetches one judge's detail by judgesId with a view that receives it as a
 * MatchJudgesDetailRes.
 */
package xyz.zenrino.match.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchJudgesDetailRes

interface IMatchJudgeDetailContrast {
    interface IPresenter : IBasePresenter {
        fun getDetail(judgesId: Int)
    }

    interface IView : IBaseView {
        fun onDetail(b: MatchJudgesDetailRes)
    }
}
