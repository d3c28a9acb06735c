/*
 * Loads a match's judges page by page for a bound view and turns each record into an
 * ActivitiesStarBean. refreshJudgesList resets paging and fetches again, while loadJudgesList
 * advances to the next page and fetches it. getJudgesList sends the request on an IO thread and
 * delivers the result on the main thread. The page number decides whether the view's list is
 * replaced or appended to. Results reach the view only after bindView, and unbindView calls
 * dispose() before dropping the view.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.ActivitiesStarBean
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchJudgesListReq

class MatchJudgesListPresenter(): BaseListPresenter(), IMatchJudgesListContrast.IPresenter {
    var mView: IMatchJudgesListContrast.IView? = null

    override fun refreshJudgesList(matchId: Int) {
        refreshPage()
        getJudgesList(matchId, mPage, mPageSize)
    }

    override fun loadJudgesList(matchId: Int) {
        if (nextPage()) {
            getJudgesList(matchId, mPage, mPageSize)
        } else {
            // With no further page, a null append tells the view that loading has ended.
            mView?.onJudgesAdd(null)
        }
    }

    private fun getJudgesList(matchId: Int, page: Int, pageSize: Int) {
        val disposable = HttpManager.instance.httpService
            .matchJudgesList(MatchJudgesListReq(matchId, page, pageSize))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                if(checkCode(it.code)) {
                    mTotal = it.data!!.total
                    // Page 1 replaces the view's list and any later page appends to it. Missing
                    // records become an empty list.
                    if(page == 1) {
                        mView?.onJudgesList(ArrayList(it.data?.records?.map { bean ->
                            ActivitiesStarBean(bean.judgesRelationId.toString(),
                                bean.avatarUrl, bean.judgesName, bean.majorRealm)
                        } ?: emptyList()))
                    } else {
                        mView?.onJudgesAdd(ArrayList(it.data?.records?.map { bean ->
                            ActivitiesStarBean(bean.judgesRelationId.toString(),
                                bean.avatarUrl, bean.judgesName, bean.majorRealm)
                        } ?: emptyList()))
                    }
                } else {
                    mView?.onNetError(it.msg)
                }
            }, {
                // Transport failures report the ERROR_HTTP constant, while rejected codes pass on
                // the server's msg instead.
                mView?.onNetError(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        mView = v as IMatchJudgesListContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
