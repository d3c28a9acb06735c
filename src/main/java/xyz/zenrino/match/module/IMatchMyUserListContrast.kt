/*
 * Pairs a list view with a presenter that loads or refreshes contestants for a user id and
 * delivers BasePersonBean lists; the add callback accepts null.
 */
package xyz.zenrino.match.module

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.bean.BasePersonBean

interface IMatchMyUserListContrast {
    interface IView : IBaseListView {
        fun onContestantsList(l: ArrayList<BasePersonBean>)
        fun onContestantsAdd(l: ArrayList<BasePersonBean>?)
    }

    interface IPresenter : IBasePresenter {
        fun loadContestants(userId: Int)
        fun refreshContestants(userId: Int)
    }
}
