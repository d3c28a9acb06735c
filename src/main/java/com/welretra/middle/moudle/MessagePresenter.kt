/*
 * Loads the user's message lists page by page and builds a summary of four message types for the
 * bound view. Refresh resets to page one and load moves to the next page while more records
 * remain. Both use one request method that picks the view callback by page number. The summary
 * sends four one-record requests that fill a shared map. The view gets onTotal only after all four
 * have answered.
 */
package com.welretra.middle.moudle

import com.welretra.middle.model.MessageNotificationFirst

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.SpUtil
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.mine.MyMessageListReq

class MessagePresenter : BaseListPresenter(), IMessageContrast.IPresenter {
    var mView: IMessageContrast.IView? = null

    /**
     * Keyed by message type "1" to "4". Each value pairs that type's total with its first record.
     */
    var resultArr= ConcurrentHashMap<String, Pair<Int, MessageNotificationFirst>>()

    /**
     * The map is cleared first so that answers from an earlier round cannot complete this round's
     * check.
     */
    override fun getMessageTotal() {
        //获取消息总量
        resultArr.clear()
        getMessageTotal("1", resultArr)
        getMessageTotal("2", resultArr)
        getMessageTotal("3", resultArr)
        getMessageTotal("4", resultArr)
    }

    override fun refreshMessageList(msgType: String) {
        //刷新消息列表
        mPage = 1
        getMessageList(msgType, mPage, mPageSize)
    }

    override fun loadMessageList(msgType: String) {
        //加载下一页消息列表
        LOG.E("123","loadMessageList  page=${mPage}  total=${mTotal}")
        // Example: with mPage 2, mPageSize 10 and mTotal 20, 20 >= 20 holds. The view gets null to
        // mean there are no more pages, and no request is sent.
        if(mPage*mPageSize >= mTotal){
            mView?.onLoadMessageList(null)
            return
        }
        mPage++
        getMessageList(msgType, mPage, mPageSize)
    }

    private fun getMessageList(msgType: String, page: Int, size: Int) {
        addDisposable(HttpManager.instance.getHttpService().myMessageList(MyMessageListReq(null, Config.sUserId, msgType, page, size))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if (checkCode(it.code)) {
                    // mTotal is reset from every successful response, and a missing data body
                    // gives 0. The next loadMessageList bound uses this value.
                    mTotal = it.data?.total ?: 0
                    if (page == 1) {
                        mView?.onRefreshMessageList(ArrayList(it.data!!.records))
                        // Only a page-one load stores the type's total in preferences. Later pages
                        // do not change the stored value.
                        SpUtil.setMsgTotal(mView!!.getContext(), msgType, mTotal)
                    } else {
                        mView?.onLoadMessageList(ArrayList(it.data!!.records))
                    }
                } else {
                    // A non-success code and a transport error both go to onNetError, with the
                    // server message or ERROR_HTTP.
                    mView?.onNetError(it.msg)
                }
            }, {
                it.printStackTrace()
                mView?.onNetError(ERROR_HTTP)
            }))
    }

    /**
     * Asks for page 1 with size 1, so the response carries the type's total and at most one
     * record.
     */
    private fun getMessageTotal(msgType: String,resultArr:ConcurrentHashMap<String, Pair<Int, MessageNotificationFirst>>) {
        //获取消息总量
        addDisposable(HttpManager.instance.getHttpService().myMessageList(MyMessageListReq(null, Config.sUserId, msgType, 1, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    if(it.data?.records?.size?:0 >0){
                        val b =it.data!!.records[0]

                        resultArr[msgType] = Pair(it.data?.total?:0,
                            MessageNotificationFirst(null, b.title, b.content, b.createTime))
                        LOG.E("123","resltArr=${resultArr[msgType]}")
                    }else{
                        // An empty list still stores a total of 0, so this type counts as answered
                        // in the check below.
                        resultArr[msgType] = Pair(0,
                            MessageNotificationFirst())
                    }
                    // A missing key reads as -1. If any request fails or returns a bad code, its
                    // key is never set and onTotal is never called.
                    if((resultArr["1"]?.first?:-1)>=0&& (resultArr["2"]?.first?:-1)>=0&& (resultArr["3"]?.first?:-1)>=0&& (resultArr["4"]?.first?:-1)>=0){
                        LOG.E("123","${resultArr["2"]}   ${resultArr["3"]}  ${resultArr["4"]}")
                        mView?.onTotal( resultArr["1"]!!,
                             resultArr["2"]!!,
                             resultArr["3"]!!,
                             resultArr["4"]!!)
                    }

                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                it.printStackTrace()
                mView?.onMsg(ERROR_HTTP)
            }))
    }


    override fun bindView(v: IBaseView) {
        mView = v as IMessageContrast.IView
    }

    override fun unbindView() {
        // Subscriptions are disposed before the view is dropped, so tracked callbacks stop
        // reaching it.
        dispose()
        mView = null
    }
}
