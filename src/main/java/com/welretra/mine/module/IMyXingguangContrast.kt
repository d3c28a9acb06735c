package com.welretra.mine.module

import com.welretra.mine.model.SuccessCase
import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.BaseActivitiesBean
import xyz.zenrino.libcommon.bean.BasePersonBean
import xyz.zenrino.libnet.http.bean.mine.MyStarMoneyApproveHistoryRes
import xyz.zenrino.libnet.http.bean.mine.MyStarOwnRes

/**
 * Contract for the star screens; one presenter serves several views.
 */
interface IMyXingguangContrast {

    interface IMainView : IBaseView {
        fun onOwnStar(bean: MyStarOwnRes)
    }

    /**
     * Each load and refresh pair works on one list tab, refreshing first and appending on load.
     */
    interface IPresenter : IBasePresenter {
        fun getOwnStar()
        fun moneyApply(money: Number)
        fun setDetail(detail: String)
        fun loadSub()
        fun refreshSub()
        fun loadUser()
        fun refreshUser()
        fun loadMoneyApprove()
        fun refreshMoneyApprove()
        fun loadOrder()
        fun refreshOrder()
        fun loadSuccess()
        fun refreshSuccess()
    }

    /**
     * In every list view here, the List callback delivers the first page and the Load callback
     * delivers an appended page (null when there is no next page).
     */
    interface ISubView : IBaseListView {
        fun onMySubList(list: ArrayList<BasePersonBean>)
        fun onMySubLoad(list: ArrayList<BasePersonBean>?)
    }

    interface IUserView : IBaseListView {
        fun onMyUserList(list: ArrayList<BasePersonBean>)
        fun onMyUserLoad(list: ArrayList<BasePersonBean>?)
    }

    interface IHistoryView : IBaseListView {
        fun onMyMoneyApproveHistoryList(list: ArrayList<MyStarMoneyApproveHistoryRes>)
        fun onMyMoneyApproveHistoryLoad(list: ArrayList<MyStarMoneyApproveHistoryRes>?)
    }

    interface IOrderView : IBaseListView {
        fun onMyOrderList(list: ArrayList<BaseActivitiesBean>)
        fun onMyOrderLoad(list: ArrayList<BaseActivitiesBean>?)
    }

    interface ISuccessView : IBaseListView {
        fun onSuccessList(list: ArrayList<SuccessCase>)
        fun onSuccessLoad(list: ArrayList<SuccessCase>?)
    }
}
