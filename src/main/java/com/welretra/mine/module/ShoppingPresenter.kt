/*
 * Sends shopping-cart and purchase requests through the shared HTTP service and relays each
 * outcome to the bound view. Every request runs on the IO scheduler, delivers on the Android main
 * thread, goes through checkCode to choose between success and the server message, and is handed
 * to addDisposable. bindView sets the view and unbindView clears it; view callbacks use safe
 * calls, so they are skipped while no view is bound.
 */
package com.welretra.mine.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.moonlight.JoinShoppingCartReq
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseSelReq

class ShoppingPresenter :BasePresenter() ,IMyShoppingContrast.IPresenter {

    /**
     * Null before bindView and after unbindView.
     */
    var mView: IMyShoppingContrast.IView? = null;

    override fun getPurchaseList() {
        val disposable = HttpManager.instance.getHttpService().purchaseList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mView?.onPurchaseList(it.data!!)
                }else{
                    mView?.onMsg(it.msg)
                    // Sends null after the server message, the same value the error branch sends.
                    mView?.onPurchaseList(null)
                }
            }, {
                mView?.onPurchaseList(null)
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun delPurchase(chooseIds: List<Int>) {
        // Only failures are reported; a success code produces no view callback.
        val disposable = HttpManager.instance.getHttpService().shopPurchaseDel(ShopPurchaseSelReq(chooseIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {

                }else{
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun selPurchase(chooseIds: List<Int>) {
        // Uses the same ShopPurchaseSelReq body as delPurchase, but a success here notifies the
        // view through onSel.
        val disposable = HttpManager.instance.getHttpService().shopPurchaseSel(ShopPurchaseSelReq(chooseIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mView?.onSel()
                }else{
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun changePurchase(id: Int, quantity: Int) {
        // Sends item id with its new quantity through joinShoppingCart; as in delPurchase, only
        // failures reach the view.
        val disposable = HttpManager.instance.getHttpService().joinShoppingCart(JoinShoppingCartReq(id, quantity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {

                }else{
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun shopOrder(cb: (Boolean) -> Unit) {
        // Reports through cb rather than the view: true only when checkCode accepts the response,
        // otherwise false, and cb runs even with no view bound.
        val disposable = HttpManager.instance.getHttpService().shopOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    cb(true)
                }else{
                    cb(false)
                    mView?.onMsg(it.msg)
                }
            }, {
                // Like the non-success branch, a transport failure invokes cb with false.
                it.printStackTrace()
                cb(false)
                mView?.onMsg(ERROR_HTTP)
               })
        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        // The cast throws ClassCastException if v does not implement IMyShoppingContrast.IView.
        mView = v as IMyShoppingContrast.IView
    }

    override fun unbindView() {
        // Disposing before clearing the view cancels pending requests, so their callbacks do not
        // run after unbinding.
        dispose()
        mView = null
    }
}
