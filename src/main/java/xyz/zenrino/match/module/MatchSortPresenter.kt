/*
 * Loads a player's sort info for a match only after a status check passes, loads the current match
 * user, and refreshes the view when sort or meet bus messages arrive. getSortInfo chains the
 * status request into the sort request with flatMap, and a status other than 1 throws to stop the
 * chain after telling the view why. bindView must run first, since it stores the view every
 * callback reports to and subscribes to the bus. unbindView calls dispose() and then clears the
 * view.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.exception.MsgThrowable
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchUserNowReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.libnet.http.bean.match.MatchUserSortReq
import xyz.zenrino.libnet.http.bean.match.MatchuserStatusReq
import xyz.zenrino.match.ui.activity.MatchMainActivity

class MatchSortPresenter: BasePresenter(), IMatchSortContrast.IPresenter {

    /**
     * Null before bindView and after unbindView, and every call on it goes through ?., so results
     * that arrive then are dropped.
     */
    private var mView: IMatchSortContrast.IView? = null

    override fun getSortInfo(matchUserId: Int, matchId: Int) {
        // The observeOn before flatMap makes the status check and its view calls run on the main
        // thread; the sort request then switches to io, and the second observeOn brings its result
        // back to main for subscribe.
        val disposable = HttpManager.instance.getHttpService()
            .matchUserStatus(MatchuserStatusReq(matchId, matchUserId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (!checkCode(it.code)) {
                    mView?.onMsg(it.msg)
                    throw Exception(it.msg)
                }

                // only status 1 may continue to fetch the sort info
                if (it.data!!.status != 1) {
                    val reason = when (it.data!!.status) {
                        0 -> "您还未签到"
                        // Only status 2 adapts its text, adding a go-to-the-venue suffix in
                        // offline mode; other modes get the bare text.
                        2 -> "您已开始比赛${if (mView?.getMatchMode() == MatchMainActivity.MATCH_MODE_OFFLINE) ",请进入比赛场地" else ""}"
                        3 -> "您已完成比赛"
                        else -> "您的比赛已结束"
                    }

                    // The raw status is passed with the text, so the view can act on the code
                    // itself.
                    mView?.onStatusError(it.data!!.status, reason)

                    // Throwing ends the chain so the sort request is never sent. A
                    // MsgThrowable keeps the error handler from showing a second message.
                    throw MsgThrowable("选手$reason")
                }

                return@flatMap HttpManager.instance.getHttpService()
                    .matchUserSort(MatchUserSortReq(matchUserId, matchId))
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A failed code on the sort response only shows the server message, and onSortInfo
                // is skipped.
                if (checkCode(it.code)) {
                    mView?.onSortInfo(it.data!!)
                } else {
                    mView?.onMsg(it.msg)
                }
            },{
                // Status rejections are already reported through onStatusError, so the
                // MsgThrowable thrown for them is ignored here. Every other error (an HTTP error, a
                // missing body, and the plain Exception from a failed status code, after the
                // server message) produces ERROR_HTTP.
                when(it) {
                    is MsgThrowable -> {}
                    else -> { mView?.onMsg(ERROR_HTTP) }
                }

                it.printStackTrace()
            })

        addDisposable(disposable)
    }

    /**
     * cb runs only on a success code with the non-null data; a failed code or a transport error
     * goes to the view instead, so cb may never be called.
     */
    override fun getUserNow(matchId: Int, cb: (res: MatchUserNowRes) -> Unit) {
        val disposable = HttpManager.instance.getHttpService()
            .matchUserNow(MatchUserNowReq(matchId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    cb(it.data!!)

                    if (it.data!!.matchUserId != 0 &&
                        it.data!!.matchRoundId != 0 &&
                        it.data!!.matchPersonAssignId != 0) {

                    }
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })

        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        mView = v as IMatchSortContrast.IView

        // Both bus subscriptions ignore their payloads and only ask the view to refresh its sort
        // data.
        val disposable = RxBus.getDefault().toObservableWithCode(RxConstants.VAL_MESSAGE_SORT, Message.SortContent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView?.onSortUpdate()
            }, {
                it.printStackTrace()
            })
        addDisposable(disposable)

        val disposable1 = RxBus.getDefault().toObservableWithCode(RxConstants.VAL_MESSAGE_MEET, Message.MatchContent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView?.onSortUpdate()
            }, {
                it.printStackTrace()
            })
        addDisposable(disposable1)
    }

    override fun unbindView() {
        // Disposing first stops pending requests and bus streams before the view reference is
        // cleared.
        dispose()
        mView = null
    }
}
