/*
 * Loads and updates a match's main screen by sending RxJava HTTP requests on the io scheduler and
 * passing results to the bound view on the Android main thread. Every Disposable goes through
 * addDisposable, so unbindView can cancel them all; after that mView is null and the safe calls
 * drop any late callbacks. getDetail leads into getUserStatus. signIn and autoSign both build on
 * getPlayerList, which filters the fetched players by sign-in status and hands them to a callback.
 * The judge check keeps the caller's judges id in mMyJudgesId between two chained requests.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchBlessingListReq
import xyz.zenrino.libnet.http.bean.match.MatchCollectReq
import xyz.zenrino.libnet.http.bean.match.MatchJudgesIdReq
import xyz.zenrino.libnet.http.bean.match.MatchJudgesListReq
import xyz.zenrino.libnet.http.bean.match.MatchMainReq
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListReq
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListRes
import xyz.zenrino.libnet.http.bean.match.MatchSignInReq
import xyz.zenrino.libnet.http.bean.match.MatchUserInfoReq
import xyz.zenrino.libnet.http.bean.match.MatchuserStatusReq

class MatchMainPresenter : BasePresenter(), IMatchMainContrast.IPresenter {
    /**
     * Set by bindView and cleared by unbindView; while it is null, every result and error is
     * silently dropped.
     */
    var mView: IMatchMainContrast.IView? = null

    override fun collect(id: Int, b: Boolean) {
        // The request carries 1 when b is true and 0 otherwise, and b also picks which success
        // text is shown.
        val dis = HttpManager.instance.getHttpService()
            .matchCollect(MatchCollectReq(id, if (b) 1 else 0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) mView?.onMsg(if (b) "收藏成功" else "取消收藏成功")
                else mView?.onMsg(it.msg)
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(dis)
    }

    override fun getBlessingSize(matchId: Int) {
        // Only data.total is read. If data is null on a success code, the !! throws inside the
        // success lambda, RxJava routes that to the error consumer, and the view gets ERROR_HTTP.
        val dis = HttpManager.instance.getHttpService()
            .matchBlessingList(MatchBlessingListReq(matchId, 1, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) mView?.onBlessingSize(it.data!!.total)
                else mView?.onMsg(it.msg)
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(dis)
    }

    override fun getDetail(id: Int) {
        val dis = HttpManager.instance.getHttpService()
            .matchDetail(MatchMainReq(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mView?.onDetail(it.data!!)
                    // The status request starts only after the detail succeeds, so onUserStatus
                    // always arrives after onDetail for the same id.
                    getUserStatus(id)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(dis)
    }

    override fun getUserStatus(id: Int) {
        val dis = HttpManager.instance.getHttpService()
            .matchUserStatus(MatchUserInfoReq(id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mView?.onUserStatus(it.data!!)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(dis)
    }


    override fun getPlayerList(
        id: Int,
        signInStatus: String?,
        res: (ArrayList<MatchPlayerListRes>?) -> Unit
    ) {
        // Filtering happens on the client over the records returned for this one request. On a
        // failure code res is never called, so callers that wait on it do not continue.
        val dis = HttpManager.instance.getHttpService()
            .matchPlayerList(
                MatchPlayerListReq(id, null, 1, 1000)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    res(
                        ArrayList(it.data?.records?.filter {
                            // Example: records with statuses "0", "1" and "3" give one player for
                            // signInStatus "0" and two for null.
                            if (signInStatus != null) it.signInStatus == signInStatus
                            // default: signed in, playing or finished
                            else it.signInStatus == "1" || it.signInStatus == "2" || it.signInStatus == "3"
                        } ?: listOf())
                    )
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(dis)
    }

    override fun signIn(
        matchId: Int,
        playerId: Int?,
        matchRoundId: Int?,
        matchGroupId: Int?,
        selPlayer: (ArrayList<MatchPlayerListRes>?) -> Unit) {
        // A direct sign-in needs all three ids. Otherwise the unsigned players (status "0") are
        // looked up so the ids can be filled in or a player can be chosen.
        if (playerId != null && matchGroupId != null && matchRoundId != null) {
            val dis = HttpManager.instance.getHttpService().matchSignIn(
                MatchSignInReq(
                    matchId,
                    playerId,
                    matchRoundId,
                    matchGroupId,
                    null, null
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mView?.onSignInOk()
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
            addDisposable(dis)
        } else {
            getPlayerList(matchId, "0") {
                // A null list counts as size 0, so the callback gets null. Two or more players are
                // handed over for the user to pick from.
                when (it?.size ?: 0) {
                    0 -> selPlayer(null)
                    1 -> it!!.get(0).run {
                        // The looked-up player's ids are passed in again. If any of them is null,
                        // the list is handed to selPlayer instead.
                        if (this.id != null && this.matchRoundId != null && this.matchGroupId != null)
                            // This recursive call passes all three ids and so takes the direct
                            // branch, which never uses the lambda, so an empty one is enough.
                            signIn(matchId, this.id, this.matchRoundId, this.matchGroupId){}
                        else selPlayer(it)
                    }
                    else -> selPlayer(it)
                }
            }
        }
    }

    private fun autoSignIn(
        matchId: Int,
        playerId: Int?,
        matchRoundId: Int?,
        matchGroupId: Int?,
        ok: (Boolean) -> Unit ) {

            // The caller must supply non-null ids; the !! throw before any request is made. On a
            // failure code ok is not called and only the message reaches the view.
            val dis = HttpManager.instance.getHttpService().matchSignIn(
                MatchSignInReq(
                    matchId,
                    playerId!!,
                    matchRoundId!!   ,
                    matchGroupId!!,
                    null, null
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        ok(true)
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
            addDisposable(dis)
    }

    // Signs in the unsigned players one at a time, then reports whether anyone is signed in
    override fun autoSign(matchId: Int, ok: (Boolean) -> Unit ): Unit = getPlayerList(matchId, "0") { list ->
        if ((list?.size ?: 0) == 0) {
            // No unsigned players remain. The null filter refetches the players with status "1",
            // "2" or "3", and ok reports whether any exist.
            getPlayerList(matchId, null) {
                if ((it?.size ?: 0) > 0) {
                    ok(true)
                } else {
                    ok(false)
                }
            }
        } else {
            // Only the first unsigned player is signed in per round. After a success autoSign
            // starts over and fetches the list again. Example: three unsigned players lead to
            // three sign-ins and four "0" fetches, then one default fetch. A failed sign-in ends
            // the chain without calling ok.
            val t = list?.get(0)
            autoSignIn(matchId, t?.id, t?.matchRoundId, t?.matchGroupId){ isOk ->
                if (isOk) {
                    autoSign(matchId, ok)
                }
            }
        }
    }


    override fun getPlayerStatus(matchId: Int, matchUserId: Int, cb: (Boolean) -> Unit) {
        val dis = HttpManager.instance.getHttpService()
            .matchUserStatus(MatchuserStatusReq(matchId, matchUserId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (checkCode(response.code)) {
                    val data = response.data!!
                    // Status 0 or 4 only shows a message, and any other value does nothing, so cb
                    // is only ever called with true.
                    when (data.status) {
                        0 -> mView?.onMsg("选手未签到，请先签到")
                        // signed in, playing or finished
                        1, 2, 3 -> cb(true)
                        4 -> mView?.onMsg("选手不在比赛时间中，无法进入")
                    }
                } else {
                    mView?.onMsg(response.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(dis)
    }

    /**
     * Stays -1 until a nonzero judges id arrives. It is written in flatMap on an io thread and
     * read in the main-thread success lambda.
     */
    var mMyJudgesId = -1
    override fun getJudgesList(matchId: Int) {
        // Switching to io before flatMap keeps the second request, which is built inside flatMap,
        // off the main thread.
        val dis = HttpManager.instance.getHttpService()
            .matchGetJudgesId(MatchJudgesIdReq(matchId))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // A failure code is thrown as an exception whose message is only printed by the
                // error consumer, so the view is not told.
                if (!checkCode(it.code))
                    throw RuntimeException(it.msg)
                val data = it.data!!
                if (data.judgesId == 0) {
                    AndroidSchedulers.mainThread().scheduleDirect { mView?.onIsJudges(false) }
                    // Stops the chain when the caller is not a judge: onIsJudges(false) has
                    // already been posted to the main thread here, and the error path only prints
                    // the stack trace, so no message reaches the view.
                    throw RuntimeException()
                } else {
                    // Stored before the list request so the main-thread lambda can match it
                    // against the records.
                    mMyJudgesId = data.judgesId
                    HttpManager.instance.getHttpService()
                        .matchJudgesList(MatchJudgesListReq(matchId, 1, 1000))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // The caller counts as a judge only if their judges id matches the id of one
                    // of the returned records.
                    mView?.onIsJudges(it.data!!.records.find { judges ->
                        judges.id == mMyJudgesId
                    } != null)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                it.printStackTrace()
            })
        addDisposable(dis)
    }


    override fun bindView(v: IBaseView) {
        // The cast throws ClassCastException for a view that does not implement
        // IMatchMainContrast.IView.
        mView = v as IMatchMainContrast.IView
    }

    override fun unbindView() {
        // Disposing first cancels pending requests before the view reference is cleared.
        dispose()
        mView = null
    }
}
