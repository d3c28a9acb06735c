/*
 * Presenter for an offline judging screen: it fetches the judge relation id, submits scores for
 * the player the server reports as current, moves to or re-invites players, and lists players who
 * can be invited. Each request runs on the io scheduler, reports to the view on the main thread,
 * and is mostly registered through addDisposable so unbindView can cancel it. mCurPersonAssignId
 * carries the current player's assignment id between calls: getUserNow, next and nextAny overwrite
 * it, and next and nextAny use the old value to send status "3" before switching. bindView must
 * run first, because it sets mView and starts the RxBus subscription that reloads the current
 * player.
 */
package xyz.zenrino.match.module

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.exception.MsgThrowable
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.ResultBean
import xyz.zenrino.libnet.http.bean.match.MatchJudgesIdReq
import xyz.zenrino.libnet.http.bean.match.MatchScoreReq
import xyz.zenrino.libnet.http.bean.match.MatchUserListReq
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNextReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNextRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNowInviteReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNowReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes
import xyz.zenrino.libnet.http.bean.match.MatchUserStatusUpdateReq

class MatchOfflineJuryPresenter : BasePresenter(), IMatchOfflineJuryContrast.IPresenter {
    var mView: IMatchOfflineJuryContrast.IView? = null
    private var mUnSignCount: Int = 0
    /**
     * Assignment id of the player currently on stage; -1 means none is known yet, and 0 is also
     * treated as none by updateUserStatus and nextAny.
     */
    private var mCurPersonAssignId = -1
    private var mCurMatchUserId = -1
    private var mCurMatchRoundId = -1
    override fun getJudgesId(matchId: Int) {
        addDisposable(
            HttpManager.instance.getHttpService().matchGetJudgesId(MatchJudgesIdReq(matchId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        // A successful response must carry both data and judgesRelationId, since
                        // both are force-unwrapped before reaching onJudgesId.
                        mView?.onJudgesId(it.data!!.judgesRelationId!!)
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Looks up the current player first, so the score is tied to the round and user the server
     * reports at submit time rather than to any cached ids; the flatMap stays on io so the second
     * request chains without a thread hop.
     */
    override fun score(matchId: Int, judgeRelationId: Int, score: Number) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .matchUserNow(MatchUserNowReq(matchId)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    if (checkCode(it.code)) {
                        return@flatMap HttpManager.instance.getHttpService()
                            .matchPlayScore(
                                MatchScoreReq(
                                    it.data!!.matchRoundId,
                                    it.data!!.matchUserId,
                                    judgeRelationId,
                                    score
                                )
                            )
                    } else {
                        // The thrown MsgThrowable reaches the error consumer, which shows its
                        // message on the main thread.
                        throw MsgThrowable(it.msg)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mView?.onMsg("打分成功")
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    // Only a MsgThrowable's own message is shown; a null message or any other
                    // throwable falls back to ERROR_HTTP.
                    mView?.onMsg(if (it is MsgThrowable) it.message ?: ERROR_HTTP else ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    /**
     * With isForce false this only reports the next player's name through cb and changes no state;
     * with isForce true the server is asked to invite (flag 1) and assignment statuses are
     * updated.
     */
    override fun next(matchId: Int, isForce: Boolean, cb: ((name: String) -> Unit)) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .matchUserNext(MatchUserNextReq(matchId, if (isForce) 1 else 0, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        if (isForce) {
                            mView?.onNextRes(it.data!!)
                            mView?.onMsg("已发送邀请")
                            // The previous assignment is closed with status "3" before the empty
                            // check below, so the last player is still closed when nobody remains.
                            if (mCurPersonAssignId != -1) {
                                updateUserStatus(mCurPersonAssignId, matchId, "3")
                            }
                            // When no player is left, mCurPersonAssignId keeps the old id and no
                            // status "2" update is sent.
                            if (it.data!!.isEmpty()) {
                                mView?.onMsg("全部选手已完成比赛")
                                return@subscribe
                            }
                            // Stored before the "2" update is sent, so a later call closes this
                            // assignment even if the update fails.
                            mCurPersonAssignId = it.data!!.matchPersonAssignId
                            updateUserStatus(it.data!!.matchPersonAssignId, matchId, "2")
                        } else {
                            cb.invoke(it.data!!.matchUserName)
                        }
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    /**
     * An id of 0 sends nothing; after a successful status "2" update the current player is
     * reloaded so the view shows the newly invited player.
     */
    private fun updateUserStatus(id: Int, matchId: Int, status: String) {
        if (id == 0) return
        addDisposable(
            HttpManager.instance.getHttpService()
                .matchUserStatusUpdate(MatchUserStatusUpdateReq(id, status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        if (status == "2") {
                            getUserNow(matchId) {}
                        }
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    /**
     * The judge count and assignment id are cached and cb is invoked before the completeness
     * check, so callers receive partial data; e.g. matchUserId 0 still updates mCurPersonAssignId
     * and calls cb, but onNow is skipped.
     */
    fun getUserNow(matchId: Int, cb: ((data: MatchUserNowRes) -> Unit)) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .matchUserNow(MatchUserNowReq(matchId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    if (checkCode(it.code)) {
                        mUnSignCount = it.data!!.matchJudgeCount
                        mCurPersonAssignId = it.data!!.matchPersonAssignId
                        cb.invoke(it.data!!)
                        if (it.data!!.matchUserId == 0 || it.data!!.matchRoundId == 0 || it.data!!.matchPersonAssignId == 0) {
                            return@subscribe
                        }
                        mView?.onNow(it.data!!.matchUserName, it.data!!.matchUserImgUrl, it.data!!)
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Re-sends the invitation for the given player; only a message reaches the view and no cached
     * state changes.
     */
    override fun inviteUserNow(matchId: Int, matchUserId: Int, matchName: String, matchUserName: String) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .matchUserNowInvite(
                    MatchUserNowInviteReq(matchId, matchUserId, matchName, matchUserName)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mView?.onMsg("已发送重新邀请")
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    /**
     * Chains three steps: read the current player, then either re-invite that player or request
     * the next one, then send the resulting status updates; every failure is turned into a
     * MsgThrowable for the error consumer.
     */
    override fun nextAny(matchId: Int, matchName: String, isForce: Boolean, matchUserId: Int?) {
        addDisposable(
            HttpManager.instance.getHttpService().matchUserNow(MatchUserNowReq(matchId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    if (!checkCode(it.code)) {
                        throw MsgThrowable(it.msg)
                    }
                    mCurPersonAssignId = it.data!!.matchPersonAssignId
                    val curMatchUserId = it.data!!.matchUserId
                    val curMatchUserName = it.data!!.matchUserName
                    val matchJudgeCount = it.data!!.matchJudgeCount
                    // Unless forced, a nonzero judge count stops the chain: e.g. count 2 calls
                    // onJudgeCount(2, id) on the main thread, and the empty MsgThrowable is then
                    // ignored by the error consumer because its message is empty.
                    if (matchJudgeCount != 0 && !isForce) {
                        AndroidSchedulers.mainThread().scheduleDirect { mView?.onJudgeCount(matchJudgeCount, curMatchUserId) }
                        throw MsgThrowable("")
                    }
                    // A null matchUserId never matches, so it always takes the next-player branch;
                    // the two branches return different response types, which the next step tells
                    // apart.
                    if (curMatchUserId == matchUserId && matchUserId != null) {
                        // same player again: re-send the invitation
                        return@flatMap HttpManager.instance.getHttpService().matchUserNowInvite(
                            MatchUserNowInviteReq(
                                matchId,
                                curMatchUserId,
                                matchName,
                                curMatchUserName
                            )
                        )
                    } else {
                        // invite the next player
                        return@flatMap HttpManager.instance.getHttpService().matchUserNext(
                            MatchUserNextReq(
                                matchId,
                                1,
                                matchUserId
                            )
                        )
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    if (!checkCode(it.code)) {
                        throw MsgThrowable(it.msg)
                    }
                    val obList = ArrayList<Observable<ResultBean<Any?>>>()
                    // A re-invite response is not a MatchUserNextRes, so it goes to the else
                    // branch, which queues no status updates.
                    if (it.data != null && it.data is MatchUserNextRes) {
                        val data = it.data as MatchUserNextRes
                        // mark the previous player as finished
                        if (mCurPersonAssignId != -1 && mCurPersonAssignId != 0 && mCurPersonAssignId != data.matchPersonAssignId) {
                            obList.add(
                                HttpManager.instance.getHttpService()
                                    .matchUserStatusUpdate(
                                        MatchUserStatusUpdateReq(
                                            mCurPersonAssignId,
                                            "3"
                                        )
                                    )
                            )
                        }
                        if (data.isEmpty()) {
                            // This step runs on io, so view messages are posted to the main thread
                            // with scheduleDirect.
                            AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg("全部选手已完成比赛") }
                        } else {
                            AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg("已发送邀请") }
                            mCurPersonAssignId = data.matchPersonAssignId
                            obList.add(
                                HttpManager.instance.getHttpService()
                                    .matchUserStatusUpdate(
                                        MatchUserStatusUpdateReq(
                                            data.matchPersonAssignId,
                                            "2"
                                        )
                                    )
                            )
                        }
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg("已发送重新邀请") }
                    }
                    // Merging an empty list would emit nothing, so a placeholder result with code
                    // 200 is added so that the subscriber receives at least one item.
                    if (obList.size == 0) {
                        obList.add(
                            Observable.create {
                                it.onNext(
                                    ResultBean(
                                        200,
                                        "",
                                        null
                                    )
                                )
                            }
                        )
                    }
                    // The status updates run concurrently, and each result reaches the subscriber
                    // separately.
                    return@flatMap Observable.merge(obList)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!checkCode(it.code)) {
                        // Throwing here is routed by RxJava to the error consumer below, which
                        // shows the message.
                        throw MsgThrowable(it.msg)
                    }
                }, {
                    if (it is MsgThrowable) {
                        // An empty message marks a stop that has already been reported, such as
                        // the judge-count case, so nothing more is shown.
                        if (!it.message.isNullOrEmpty()) {
                            mView?.onMsg(it.message!!)
                        }
                    } else {
                        mView?.onMsg(ERROR_HTTP)
                    }
                    it.printStackTrace()
                })
        )
    }

    override fun getSignList(matchId: Int, cb: ((list: List<MatchUserListRes>) -> Unit)) {
        HttpManager.instance.getHttpService()
            .matchUserList(MatchUserListReq(matchId, "3", "1", 1, 1000))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // The local function's cb.invoke call uses the outer callback parameter,
                    // because a function name is not a value in Kotlin.
                    fun cb(list: (List<MatchUserListRes>)) {
                        val newList = list
                            .filter { it.matchUserState != 0 && it.matchUserState != 4 }
                        // An empty filtered list shows a message instead of calling cb, so callers
                        // receive only non-empty lists.
                        if (newList.isNotEmpty()) {
                            cb.invoke(newList)
                        } else {
                            mView?.onMsg("没有可以邀请的选手")
                        }
                    }
                    cb(it.data!!.records)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
    }

    override fun bindView(v: IBaseView) {
        // The cast throws if the view does not implement this contract's IView.
        mView = v as IMatchOfflineJuryContrast.IView
        addDisposable(
            RxBus.getDefault().toObservableWithCode(
                RxConstants.VAL_MESSAGE_SORT,
                Message.SortContent::class.java
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A null or non-numeric matchId becomes 0, and the current player for that id
                    // is reloaded.
                    getUserNow(it.matchId?.toIntOrNull() ?: 0) {}
                }
        )
    }

    override fun unbindView() {
        // Disposing before clearing mView cancels in-flight requests; their callbacks use mView?.
        // and do nothing once it is null.
        dispose()
        mView = null
    }
}
