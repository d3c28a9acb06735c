/*
 * Drives one judge's scoring of recorded entries, shown one at a time. Three separate requests
 * fill the judge relation id, the round id and the current entry. playScore needs all three; while
 * one is still -1 it shows a message, re-requests only that value and returns, so the user must
 * score again. A successful score is followed by a status update for the played entry, and every
 * request delivers on the main thread and is kept so unbindView can cancel it.
 */
package xyz.zenrino.livemeeting.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchJudgesIdReq
import xyz.zenrino.libnet.http.bean.match.MatchRoundInfoReq
import xyz.zenrino.libnet.http.bean.match.MatchScoreReq
import xyz.zenrino.libnet.http.bean.match.MatchUserListReq
import xyz.zenrino.libnet.http.bean.match.MatchUserStatusUpdateReq
import xyz.zenrino.livemeeting.R

class LiveRecordPlayerPresenter : BasePresenter(), ILiveRecordPlayerContrast.IPresenter {
    var mView: ILiveRecordPlayerContrast.IView? = null

    /**
     * -1 means unknown; until the first list response arrives, getVideo never refuses an index.
     */
    var mTotal = -1
    /**
     * -1 marks not loaded; playScore will not send a score while this, mJudgesRelationId or
     * mMatchRoundId is still -1.
     */
    var mCurMatchUserId = -1
    var mCurPlayId = -1
    /**
     * Last index requested, reused by playScore to reload the same entry.
     */
    var mIdx = -1

    var mJudgesRelationId = -1
    var mMatchRoundId = -1

    override fun getJudgeInfo(matchId: Int) {
        val disposable = HttpManager.instance.getHttpService()
            .matchGetJudgesId(MatchJudgesIdReq(matchId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // A null id becomes -1, which makes the next playScore call ask for the judge
                    // info again.
                    mJudgesRelationId = it.data!!.judgesRelationId ?: -1
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun getMatchRoundInfo(matchId: Int, matchUserId: Int) {
        val disposable = HttpManager.instance.getHttpService()
            .matchRoundInfo(MatchRoundInfoReq(matchId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mMatchRoundId = it.data!!.matchRoundId
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun getVideo(matchId: Int, idx: Int) {
        // Refuses only once the total is known and idx is past it: with mTotal 5, idx 6 lies in 1
        // until 6 and is refused, while idx 5 does not; a total of -1 or 0 never refuses.
        if (mTotal in 1 until idx) {
            mView?.onMsg("没有下一位选手了")
            return
        }
        // Stored before the request, so a retry from playScore asks for this index even if this
        // request fails.
        mIdx = idx
        // Page number idx with page size 1, so idx counts entries one by one; the mode code comes
        // from a dictionary lookup.
        val disposable = HttpManager.instance.getHttpService()
            .matchUserList(
                MatchUserListReq(
                    matchId,
                    DictAction.getDictItemCode(
                        mView?.getContext()?.getString(R.string.dict_match_mode) ?: "",
                        "录制作品比赛"
                    ),
                    "3",
                    idx,
                    1
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mTotal = it.data!!.total
                    // Anything other than exactly one record leaves the previous entry's ids in
                    // place.
                    if (it.data?.records?.size == 1) {
                        val b = it.data!!.records!![0]
                        mCurMatchUserId = b.matchUserId ?: -1
                        mCurPlayId = b.id
                        mView?.onVideoInfo(b)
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

    override fun playScore(matchId: Int, score: String) {
        // The checks run in this order and each returns after starting one re-fetch, so each call
        // requests at most one missing value.
        if (mJudgesRelationId == -1) {
            mView?.onMsg("获取评委信息失败，请稍后再试一次")
            getJudgeInfo(matchId)
            return
        }
        if (mCurMatchUserId == -1) {
            mView?.onMsg("获取参赛人信息失败，请稍后再试一次")
            getVideo(matchId, mIdx)
            return
        }
        if (mMatchRoundId == -1) {
            mView?.onMsg("获取比赛信息失败，请稍后再试一次")
            getMatchRoundInfo(matchId, mCurMatchUserId)
            return
        }
        // score.toFloat() throws NumberFormatException on non-numeric text before any request is
        // built.
        val disposable = HttpManager.instance.getHttpService().matchPlayScore(
            MatchScoreReq(
                mMatchRoundId,
                mCurMatchUserId,
                mJudgesRelationId,
                score.toFloat()
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mView?.onMsg("打分成功")
                    // The view gets the parsed value, so "8" is shown as "8.0".
                    mView?.onScore(score.toFloat().toString())
                    // The status update runs only after a successful score and uses the record id
                    // mCurPlayId, not the match user id.
                    setUserStatusPlayFinish()
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    private fun setUserStatusPlayFinish() {
        val disposable = HttpManager.instance.getHttpService()
            .matchUserStatusUpdate(
                MatchUserStatusUpdateReq(
                    mCurPlayId,
                    "3"
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success needs no action; only failures reach the view.
                if (checkCode(it.code)) {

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
        // Throws ClassCastException for any other view type.
        mView = v as ILiveRecordPlayerContrast.IView
    }

    override fun unbindView() {
        // Disposing first stops pending callbacks before the view reference is cleared.
        dispose()
        mView = null
    }

}
