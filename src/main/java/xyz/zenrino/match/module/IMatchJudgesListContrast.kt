/*
 * Pairs a list view with a presenter that loads or refreshes a match's judges by match id and
 * delivers BaseActivitiesBean lists.
 */
package xyz.zenrino.match.module

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.bean.BaseActivitiesBean

interface IMatchJudgesListContrast {
    interface IView : IBaseListView {
        fun onJudgesList(l: ArrayList<BaseActivitiesBean>)
        /**
         * Unlike onJudgesList, this callback accepts a null list.
         */
        fun onJudgesAdd(l: ArrayList<BaseActivitiesBean>?)
    }

    interface IPresenter : IBasePresenter {
        fun loadJudgesList(matchId: Int)
        fun refreshJudgesList(matchId: Int)
    }
}
