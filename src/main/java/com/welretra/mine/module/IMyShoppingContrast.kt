/*
 * Declares a cart presenter that lists purchases, changes a quantity, deletes or selects items by
 * id and places an order with a success callback; the view receives the list, possibly null, and a
 * selection signal.
 */
package com.welretra.mine.module

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseListRes

interface IMyShoppingContrast {
    interface IPresenter : IBasePresenter {
        fun getPurchaseList()
        fun changePurchase(id: Int, quantity: Int)
        fun delPurchase(chooseIds: List<Int>)
        fun selPurchase(chooseIds: List<Int>)
        fun shopOrder(cb: (isSuccess: Boolean) -> Unit)
    }

    interface IView : IBaseView {
        fun onPurchaseList(res: ShopPurchaseListRes?)
        fun onSel()
    }
}
