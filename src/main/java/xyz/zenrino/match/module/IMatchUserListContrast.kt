/*
 * Pairs a list view with a presenter that refreshes or pages a match's user list filtered by match
 * mode and status, and that updates sort values. The view also receives the total count and a
 * sort-change notice.
 */
package xyz.zenrino.match.module

import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes

interface IMatchUserListContrast {
    interface IView : IBaseListView {
        fun onUserList(l: List<MatchUserListRes>)
        fun onUserAdd(l: List<MatchUserListRes>?)
        fun onUserListTotal(total: Int)
        fun onUserSortChange()
    }

    interface IPresenter : IBasePresenter {
        fun refreshUserList(matchId: Int, matchMode: String, status: String)
        fun loadUserList(matchId: Int, matchMode: String, status: String)
        /**
         * The arguments form two sets of assign id, sort value and user id, one per entry. The
         * user ids are Strings while the others are Ints.
         */
        fun sortUpdate(
            matchPersonAssignId1: Int,
            sort1: Int,
            matchPersonAssignId2: Int,
            sort2: Int,
            matchUserId1: String,
            matchUserId2: String
        )
    }
}
