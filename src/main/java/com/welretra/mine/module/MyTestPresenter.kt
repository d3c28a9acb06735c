/*
 * Steps through a test one question at a time: getNextTestList and getLastTestList move mIndex and
 * fetch that question, and moving past the last one submits the view's selections for a score
 * instead. bindView resets mIndex to -1, and each successful list response refreshes mTotal.
 * Requests run on the io scheduler, and results reach the view on the main thread.
 */
package com.welretra.mine.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.mine.MyTestListReq
import xyz.zenrino.libnet.http.bean.mine.MyTestRecordAddReq

class MyTestPresenter : BasePresenter(), IMyTestContrast.IPresenter {

    var mView: IMyTestContrast.IView? = null
    var mIndex = 0
    var mTotal = -1

    /**
     * From -1 or 0 the first call jumps to index 1. With mTotal 3, indexes 1 and 2 advance and
     * fetch, while index 3 satisfies 3 > 2 and submits. Always returns true.
     */
    override fun getNextTestList(): Boolean {

        when {
            mIndex <= 0 -> {
                mIndex = 1
            }
            mIndex > mTotal - 1 -> {

                // 最后一题了，调用提交计算分数
                sendSelectGetScore()
                return true

            }
            else -> {

                mIndex++
            }
        }

        getList()
        return true
    }

    override fun getLastTestList(): Boolean {
        // Stops at the first page.
        if (1 >= mIndex) return false
        mIndex--
        getList()
        return true
    }

    private fun sendSelectGetScore() {
        // Each pair from getTestSel becomes one Question tagged with Config.sUserId as an Int. If
        // the view or its selections are null, nothing is sent.
        val req =
            MyTestRecordAddReq(mView?.getTestSel()?.map { MyTestRecordAddReq.Question(Config.sUserId.toInt(), it.first, it.second) }?.toList()
                ?: return)
        addDisposable(
            HttpManager.instance.httpService.myQuestionRecordAdd(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) mView?.onTestResult(it.data!!)
                    else mView?.onMsg(it.msg)

                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    private fun getList() {
        // The request is made with mIndex and 1, and only records[0] is passed on, together with
        // mIndex.
        val req = MyTestListReq(mIndex, 1)
        addDisposable(
            HttpManager.instance.httpService.myTestList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {

                        // A successful response with no data sets mTotal to 0, and an empty record
                        // list shows nothing.
                        mTotal = it.data?.total ?: 0
                        if (it.data?.records?.size ?: 0 > 0) mView?.onTestList(it.data!!.records[0], mIndex)

                    } else mView?.onMsg(it.msg)

                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun bindView(v: IBaseView) {
        mView = v as IMyTestContrast.IView
        mIndex = -1
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
