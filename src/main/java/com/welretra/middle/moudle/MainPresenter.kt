/*
 * Drives the main screen from RxBus events. bindView subscribes to the meet, badge and sign-in
 * codes. A meet event then runs two chained HTTP checks, player status first and room detail
 * second, before the view gets onMeet or onOffLine. Failures in either check reach onMeet with a
 * null message and an error text, except for null ids. unbindView calls dispose() and then clears
 * mView, and from then on the null-safe mView calls drop any late result.
 */
package com.welretra.middle.moudle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.BadgeNotify
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchRoomDetailReq
import xyz.zenrino.libnet.http.bean.match.MatchSignInRes
import xyz.zenrino.libnet.http.bean.match.MatchuserStatusReq

class MainPresenter : BasePresenter(), IMainContrast.IPresenter {
    /**
     * Set by bindView and nulled by unbindView. Every call goes through ?. so results arriving
     * after unbinding do nothing.
     */
    var mView: IMainContrast.IView? = null

    /**
     * Each call adds three new RxBus subscriptions, so a second bindView without unbindView in
     * between would deliver every event twice.
     */
    override fun bindView(v: IBaseView) {
        // The cast throws ClassCastException if the bound view does not implement
        // IMainContrast.IView.
        mView = v as IMainContrast.IView
        //服务器通知有选手匹配
        RxBus.getDefault()
                .toObservableWithCode(RxConstants.VAL_MESSAGE_MEET, Message.MatchContent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ msg ->
                    msg.apply {
                        //验证选手是否可以比赛
                        getMatchUserStatus(matchId?.toIntOrNull(), matchUserId?.toIntOrNull()) { canEntry ->
                            if (canEntry) {
                                //判断房间是否在线
                                getRoomDetail(roomId?.toIntOrNull(), matchId?.toIntOrNull()) { ok ->
                                    if (ok) {
                                        // this is the MatchContent from msg.apply, so the view
                                        // gets the very event that passed both checks, with an
                                        // empty error string.
                                        mView?.onMeet(this, "")
                                    } else {
                                        // Reached when getRoomDetail reports a room type other
                                        // than "0".
                                        mView?.onOffLine(this)
                                    }
                                }
                            }
                        }

                    }
                }, { it.printStackTrace() }).addDisposable()

        //消息角标显示
        RxBus.getDefault()
                .toObservableWithCode(RxConstants.VAL_MESSAGE_BADGE_MINE, BadgeNotify::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Badge and sign-in events are forwarded as they come, with no HTTP check as
                    // with meet events.
                    mView?.onBadge(it)
                }, { it.printStackTrace() })
                .addDisposable()

        //选手签到
        RxBus.getDefault()
                .toObservableWithCode(RxConstants.VAL_MATCH_SIGN_IN, MatchSignInRes::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView?.onSignIn(it)
                }, { it.printStackTrace() })
                .addDisposable()

    }

    /**
     * 判断房间是否在线
     */
    override fun getRoomDetail(roomId: Int?, matchId: Int?, isMeetRoom: (Boolean) -> Unit) {
        // bindView parses the ids with toIntOrNull, so a missing or non-numeric id string, e.g.
        // roomId "abc", arrives as null and is reported here.
        if (roomId == null || matchId == null) {
            mView?.onMsg("比赛信息不正确 roomId：$roomId    matchId:$matchId")
            return
        }
        HttpManager.instance.getHttpService()
                .matchRoomDetail(MatchRoomDetailReq(roomId, matchId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On a failing code the server's msg goes to onMeet, and isMeetRoom is not
                    // called.
                    if (checkCode(it.code)) {
                        // roomType "0" yields true; any other value, including null, yields false.
                        it.data!!.also { room ->
                            if (room.roomType == "0") {
                                //线上房间
                                isMeetRoom(true)
                            } else {
                                //线下房间
                                isMeetRoom(false)
                            }
                        }
                    } else {
                        mView?.onMeet(null, it.msg)
                    }
                }, {
                    // On a request error the shared ERROR_HTTP text is shown and the meet flow
                    // stops here.
                    mView?.onMeet(null, ERROR_HTTP)
                    it.printStackTrace()
                }).addDisposable()
    }


    /**
     * 验证选手状态
     */
    override fun getMatchUserStatus(matchId: Int?, matchUserId: Int?, res: (Boolean) -> Unit) {
        // Unlike getRoomDetail, missing ids end the check silently: neither res nor the view is
        // called.
        if (matchId == null || matchUserId == null) return
        HttpManager.instance.getHttpService()
                .matchUserStatus(MatchuserStatusReq(matchId, matchUserId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        it.data!!.apply {
                            // Only status 1 or 2 continues the meet flow through res(true).
                            // Statuses 0, 3 and 4 report a reason to the view, any other value
                            // does nothing, and res is never called with false.
                            when (status) {
                                0 -> {
                                    //未签到
                                    mView?.onMeet(null, "选手未签到，无法比赛")
                                }
                                1, 2 -> {
                                    //可以进入比赛
                                    res(true)
                                }
                                3 -> {
                                    //比赛已经结束
                                    mView?.onMeet(null, "选手比赛已经结束")
                                }
                                4 -> {
                                    //不在比赛时间段
                                    mView?.onMeet(null, "选手不在比赛时间内")

                                }
                            }
                        }

                    } else {
                        mView?.onMeet(null, it.msg)
                    }

                }, {
                    // As in getRoomDetail, a request error ends the chain with ERROR_HTTP before
                    // the room check runs.
                    mView?.onMeet(null, ERROR_HTTP)
                    it.printStackTrace()
                }).addDisposable()


    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
