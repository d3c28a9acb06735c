/*
 * Drives a chat screen: it posts the user's messages, fetches message history a page at a time,
 * and forwards messages pushed over RxBus to the bound view. Each request and the bus subscription
 * runs on the io scheduler, reports on the Android main thread, and is handed to addDisposable.
 * bindView must come first so results have a view to reach. unbindView calls dispose() and then
 * clears mView, after which safe calls drop any result.
 */
package com.welretra.mine.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.SpUtil
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.mine.MyMessageDetailReq
import xyz.zenrino.libnet.http.bean.mine.MySessionMessageAddReq

class CommunicatePresenter : BasePresenter(), ICommunicateContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; every callback reaches the view only through safe
     * calls.
     */
    var mView: ICommunicateContrast.IView? = null

    /**
     * 消息页
     */
    var page = 1
    val size = 20
    val total = -1

    override fun sendMessage(msg: String) {
        val disposable = HttpManager.instance.httpService.mySessionMessageAdd(
                MySessionMessageAddReq(Config.sUserId.toInt(), msg))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A passing code shows nothing; otherwise the server's own message is shown.
                    if (!checkCode(it.code)) {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(BasePresenter.ERROR_HTTP)
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    override fun loadMessage() {
        page = 1
        getMessageList(page, size)
    }

    override fun refreshMoreMessage() {
        // Stops only once total is non-negative: with total 45 and page 3, 3 * 20 = 60 >= 45
        // returns; while total is -1 it never returns here.
        if (total >= 0 && page * size >= total) {
            return
        }
        // page is raised before the request, so it advances even when that request fails.
        getMessageList(++page, size)
    }

    private fun getMessageList(page: Int, size: Int) {
        LOG.I("123", "getChattotal")
        val disposable = HttpManager.instance.httpService.myMessageDetail(MyMessageDetailReq(Config.sUserId.toInt(), page, size))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        // The total is stored only when the view can supply a Context.
                        mView?.onContext()?.let { context ->
                            SpUtil.setMsgTotal(context, "5", it.data!!.total)
                        }
                        // Null records become an empty list, so the view always receives a list.
                        mView?.onMessageList(ArrayList(it.data?.records
                                ?: emptyList()))
                        // This page is the parameter, so onLoad fires only for first-page results.
                        if (page == 1) mView?.onLoad()
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    it.printStackTrace()
                    mView?.onMsg(BasePresenter.ERROR_HTTP)
                })
        addDisposable(disposable)
    }

    public override fun bindView(v: IBaseView) {
        // Throws ClassCastException unless the view implements ICommunicateContrast.IView.
        this.mView = v as ICommunicateContrast.IView
        // Bus posts with code VAL_MINE_COMMUNICATE and type Message.MsgContent go straight to
        // onNewMessage; errors are only printed.
        val disposable = RxBus.getDefault().toObservableWithCode(RxConstants.VAL_MINE_COMMUNICATE, Message.MsgContent::class.java)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LOG.I("123", "收到交流")
                    mView?.onNewMessage(it)
                }, {
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    public override fun unbindView() {
        dispose()
        this.mView = null
    }
}
