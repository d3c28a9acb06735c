/*
 * Runs the contest flow for the meeting screen by chaining match-service HTTP calls with RxJava
 * and reporting results to a bound view. bindView stores the view and subscribes to an RxBus sort
 * message, and the request methods register their subscriptions through addDisposable so that
 * unbindView can dispose them before clearing the view. The fields mCurPersonAssignId, mUser and
 * mUnSignCount hold state across calls. getUserNow and nextAny load the current assignment id from
 * the server, and nextAny and nextUser use it to send status "3" for the previous contestant
 * before sending "2" for the newly invited one. Network work runs on the io scheduler and view
 * callbacks run on the main thread.
 */
package xyz.zenrino.livemeeting.module

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.exception.MsgThrowable
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.LOG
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

class MeetPresenter : BasePresenter(), IMeetContrast.IPresenter {


    /**
     * Set by bindView and cleared by unbindView; every use goes through a safe call, so a response
     * arriving after unbind reaches no view.
     */
    private var mView: IMeetContrast.IView? = null

    private var mUnSignCount = 0
    private var mUser: MatchUserNextRes? = null

    /**
     * Assignment id of the contestant currently invited, with -1 meaning not loaded yet. nextAny
     * treats both -1 and 0 as having no previous contestant, and updateUserStatus ignores 0.
     */
    private var mCurPersonAssignId = -1

    override fun getCurMatchUserId(): Int {
        return mCurMatchUserId
    }

    private var mCurMatchUserId = -1
    private var mCurMatchRoundId = -1

    override fun bindView(v: IBaseView) {
        // The cast throws ClassCastException if the view does not implement IMeetContrast.IView.
        mView = v as IMeetContrast.IView

        // This subscription stays active until unbindView disposes it; each sort message is only
        // logged.
        val disposable = RxBus.getDefault().toObservableWithCode(RxConstants.VAL_MESSAGE_SORT, Message.SortContent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    LOG.E("123", "收到排序消息")
                }, {
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    override fun unbindView() {
        dispose()
        mView = null
    }

    /**
     * This is a two-stage chain. It first reads the current contestant, then either invites the
     * next contestant or re-invites the current one. Example: if matchUserId is 7 and the server's
     * current user is 7, it re-invites; if matchUserId is null or 5, it calls matchUserNext with
     * the force flag 1.
     */
    override fun nextAny(matchId: Int, matchName: String, isForce: Boolean, matchUserId: Int?) {

        val disposable = HttpManager.instance.getHttpService()
                .matchUserNow(MatchUserNowReq(matchId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    if (!checkCode(it.code)) {
                        throw MsgThrowable(it.msg)
                    }

                    // This is refreshed from the server on every call, so the comparison in the
                    // second stage uses the server's view, not the cached one.
                    mCurPersonAssignId = it.data!!.matchPersonAssignId
                    val curMatchUserId = it.data!!.matchUserId
                    val curMatchUserName = it.data!!.matchUserName
                    val matchJudgeCount = it.data!!.matchJudgeCount
                    // While the judge count is non-zero, a call without isForce stops here: it
                    // passes the count to the view and sends no invitation.
                    if (matchJudgeCount != 0 && !isForce) {
                        AndroidSchedulers.mainThread().scheduleDirect { mView?.onJudgeCount(matchJudgeCount, curMatchUserId) }
                        // An empty message makes the error handler skip onMsg, so the only visible
                        // result is onJudgeCount.
                        throw MsgThrowable("")
                    }
                    if (matchUserId == null || curMatchUserId != matchUserId) {
                        // invite the next contestant
                        HttpManager.instance.getHttpService()
                                .matchUserNext(MatchUserNextReq(matchId, 1, matchUserId))
                    } else {
                        // invite the current contestant again
                        HttpManager.instance.getHttpService()
                                .matchUserNowInvite(MatchUserNowInviteReq(matchId, curMatchUserId, matchName, curMatchUserName))
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    if (!checkCode(it.code)) {
                        throw MsgThrowable(it.msg)
                    }
                    // Status updates gathered here run together through merge; the subscriber
                    // receives one result per update.
                    val obList = ArrayList<Observable<ResultBean<Any?>>>()

                    // The type of data shows which request ran in the first stage:
                    // MatchUserNextRes comes from matchUserNext, and anything else is treated as a
                    // re-invite response.
                    if (it.data != null && it.data is MatchUserNextRes) {
                        val data = it.data as MatchUserNextRes
                        // the previous contestant is finished
                        if (mCurPersonAssignId != -1 && mCurPersonAssignId != 0 && mCurPersonAssignId != data.matchPersonAssignId) {
                            // Example: if the previous assignment was 12 and the server returns
                            // 15, then 12 gets status "3"; if the server returns 12 again, nothing
                            // is closed.
                            obList.add(HttpManager.instance.getHttpService().matchUserStatusUpdate(MatchUserStatusUpdateReq(mCurPersonAssignId, "3")))
                        }
                        if (!data.isEmpty()) {
                            AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg("已发送邀请") }
                            mUser = data
                            // This is updated before the next call so that a later nextAny closes
                            // this contestant.
                            mCurPersonAssignId = data.matchPersonAssignId
                            obList.add(HttpManager.instance.getHttpService().matchUserStatusUpdate(MatchUserStatusUpdateReq(data.matchPersonAssignId, "2")))
                        } else {
                            AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg("全部选手已完成比赛") }
                        }
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg("已发送重新邀请") }
                    }
                    // Observable.merge of an empty list emits nothing, so a placeholder result
                    // with code 200 gives the subscriber one item to check.
                    if (obList.size == 0)
                        obList.add(Observable.create<ResultBean<Any?>> { o -> o.onNext(ResultBean(200, "", null)) })

                    Observable.merge(obList)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // In RxJava a throw inside onNext is routed to the error handler below, so a
                    // failed status update shows its server message.
                    if (!checkCode(it.code))
                        throw MsgThrowable(it.msg)
                }, {
                    // MsgThrowable carries server text, and an empty one stays silent; any other
                    // failure, such as network or parsing, shows ERROR_HTTP.
                    if (it is MsgThrowable) {
                        if (!it.message.isNullOrEmpty())
                            mView?.onMsg(it.message!!)
                    } else {
                        mView?.onMsg(ERROR_HTTP)
                    }
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    /**
     * When isForce is false it sends 0 and only passes the returned contestant name to cb,
     * changing no state. When isForce is true it sends 1 and performs the full handover of
     * statuses and cached user.
     */
    override fun nextUser(matchId: Int, isForce: Boolean, matchUserId: Int?, cb: (matchUserName : String) -> Unit) {
        val disposable = HttpManager.instance.getHttpService()
                .matchUserNext(MatchUserNextReq(matchId, if (isForce) 1 else 0, matchUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        if (isForce) {
                            mView?.onMsg("已发送邀请")
                            // the previous contestant is finished
                            if (mCurPersonAssignId != -1) {
                                // This runs before the emptiness check, so the last contestant is
                                // still closed when nobody remains to invite.
                                updateUserStatus(mCurPersonAssignId, matchId, "3")
                            }

                            if (it.data!!.isEmpty()) {
                                mView?.onMsg("全部选手已完成比赛")
                                return@subscribe
                            }

                            mUser = it.data!!
                            mCurPersonAssignId = it.data!!.matchPersonAssignId
                            updateUserStatus(it.data!!.matchPersonAssignId, matchId, "2")
                        } else {
                            cb(it.data!!.matchUserName)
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

    override fun updateUserStatus(id: Int, matchId: Int, status: String) {
        // An id of 0 means there is no assignment, so no request is made.
        if (id == 0) return
        val disposable = HttpManager.instance.getHttpService()
                .matchUserStatusUpdate(MatchUserStatusUpdateReq(id, status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!checkCode(it.code)) {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    override fun getSignList(matchId: Int, cb: (List<MatchUserListRes>) -> Unit) {
        // This fetches up to 1000 records in a single page.
        HttpManager.instance.getHttpService().matchUserList(MatchUserListReq(matchId, "1", "1", 1, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        // Records with state 0 or 4 are dropped, and cb runs only when at least
                        // one record remains.
                        var list = it.data!!.records.filter { b -> b.matchUserState != 0 && b.matchUserState != 4 }
                        if (list.isNotEmpty()) {
                            cb(list)
                        } else {
                            mView?.onMsg("没有可以邀请的选手")
                        }
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
    }

    override fun getUserNow(matchId: Int, cb: (MatchUserNowRes) -> Unit) {
        val disposable = HttpManager.instance.getHttpService()
                .matchUserNow(MatchUserNowReq(matchId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        // The judge count from the server is cached together with the assignment
                        // id that nextAny and nextUser later compare against.
                        mUnSignCount = it.data!!.matchJudgeCount
                        mCurPersonAssignId = it.data!!.matchPersonAssignId
                        // cb always receives the data, but onUserNow fires only when the user,
                        // round and assignment ids are all non-zero. Example: if matchRoundId is
                        // 0, only cb runs.
                        cb(it.data!!)
                        if (it.data!!.matchUserId != 0 &&
                                it.data!!.matchRoundId != 0 &&
                                it.data!!.matchPersonAssignId != 0) {
                            mView?.onUserNow(it.data!!)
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

    override fun inviteUserNow(matchId: Int, matchUserId: Int, matchName: String, matchUserName: String) {
        val disposable = HttpManager.instance.getHttpService()
                .matchUserNowInvite(MatchUserNowInviteReq(matchId, matchUserId, matchName, matchUserName))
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
        addDisposable(disposable)
    }

    /**
     * The score is sent in two steps. First it looks up this device's judge relation id for the
     * match, then it submits the score with that id for the given round and user.
     */
    override fun score(matchId: Int, matchUserId: Int, matchRoundId: Int, judgesScore: Number) {

        var disposable = HttpManager.instance.getHttpService()
                .matchGetJudgesId(MatchJudgesIdReq(matchId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    if (!checkCode(it.code)) {
                        AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg(it.msg) }
                        // The server message is posted to the view first. The throw then ends the
                        // chain, and the error handler reports ERROR_HTTP for any throwable type.
                        throw Exception(it.msg)
                    }
                    // If judgesRelationId is missing, the non-null assertion throws, which also
                    // ends in the error handler.
                    HttpManager.instance.getHttpService().matchPlayScore(MatchScoreReq(matchRoundId, matchUserId, it.data!!.judgesRelationId!!, judgesScore))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mView?.onMsg("评分成功")
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })

        addDisposable(disposable)
    }
}
