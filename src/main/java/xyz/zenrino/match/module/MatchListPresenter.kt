/*
 * Holds a set of match search filters and loads the matches that fit them into a bound view, page
 * by page. The RxBus events subscribed in bindView change the filter fields, and each one restarts
 * from the first page through refreshMatchList. nextMatchList fetches the following page.
 * getMatchList sends every current filter with the page number, runs off the main thread and
 * delivers on it. Page 1 replaces the view's list and later pages append to it. The bus
 * subscriptions and the requests are registered together through addDisposable.
 */
package xyz.zenrino.match.module

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchListReq
import xyz.zenrino.match.bean.MatchFilterBean

class MatchListPresenter: BaseListPresenter(), IMatchListContrast.IPresenter {

    var mView: IMatchListContrast.IView? = null

    /**
     * These filter fields are copied into every MatchListReq, and the bus handlers set them to
     * null to clear a filter.
     */
    var mName: String? = null
    var mSignUpFrom: String? = null
    var mSignUpTo: String? = null
    var mStartFrom: String? = null
    var mStartTo: String? = null
    var mStatusCodeArr: List<String>? = null
    var mMatchCategoryCodeArr: List<String>? = null


    private fun resetParam(){
        mName = null
        mSignUpFrom = null
        mSignUpTo = null
        mStartFrom = null
        mStartTo = null
        mStatusCodeArr = null
        mMatchCategoryCodeArr = null
    }

    override fun refreshMatchList() {
        refreshPage()
        getMatchList(mPage)
    }

    override fun nextMatchList() {
        // A negative mTotal is treated as meaning no page has been loaded yet, so paging falls
        // back to a full refresh.
        if(mTotal < 0) {
            refreshMatchList()
            return
        }
        if (!nextPage()) {
            // Past the last page, the view gets a null append that marks the end.
            mView?.onMatchAdd(null)
        } else {
            getMatchList(mPage)
        }
    }

    private fun getMatchList(page: Int) {
        val disposable = HttpManager.instance.httpService
            .matchList(
                MatchListReq(
                    mName,
                    mSignUpFrom,
                    mSignUpTo,
                    mStartFrom,
                    mStartTo,
                    mStatusCodeArr,
                    mMatchCategoryCodeArr,
                    page,
                    mPageSize
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                if(checkCode(it.code)) {
                    mTotal = it.data!!.total
                    // Page numbers below 2 replace the list, and higher pages append to it.
                    if(page < 2) {
                        mView?.onMatchList(ArrayList(it.data!!.records))
                    } else {
                        mView?.onMatchAdd(ArrayList(it.data!!.records))
                    }
                } else {
                    mView?.onNetError(it.msg)
                }
            }, {
                // Transport errors report a null message, while rejected codes pass on the
                // server's msg.
                mView?.onNetError(null)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        mView = v as IMatchListContrast.IView
        // Each bind adds four main-thread bus subscriptions, and these are released only by
        // dispose() in unbindView. Pair every bindView with unbindView, or handlers will be
        // duplicated.
        var disposable = RxBus.getDefault()
            .toObservableWithCode(RxConstants.VAL_MATCH_SEARCH_NAME, String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Null or empty search text clears the name filter.
                mName = if(it.isNullOrEmpty()) null else it
                refreshMatchList()
            }
        addDisposable(disposable)
        disposable = RxBus.getDefault()
            .toObservableWithCode(RxConstants.VAL_MATCH_SEARCH_STATE, MatchFilterBean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The filter event replaces all date and code filters at once, including any nulls
                // it carries, and leaves the name filter as it was.
                mSignUpFrom = it.signUpFromDate
                mSignUpTo = it.signUpToDate
                mStartFrom = it.matchStartFromDate
                mStartTo = it.matchStartToDate
                mStatusCodeArr = it.statusCodeArr
                mMatchCategoryCodeArr = it.matchCategoryCodeArr
                LOG.I("123","getMatchFilterBean $it")
                refreshMatchList()
            }
        addDisposable(disposable)
        disposable = RxBus.getDefault()
            .toObservableWithCode(RxConstants.VAL_MATCH_SEARCH_CATEGORY, String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Empty category codes are ignored. Otherwise the category filter becomes a
                // one-item list, which drops any codes set by the filter event.
                if(!TextUtils.isEmpty(it)){
                    mMatchCategoryCodeArr = ArrayList()
                    (mMatchCategoryCodeArr as ArrayList<String>).add(it)
                    refreshMatchList()
                }
            }
        addDisposable(disposable)
        disposable = RxBus.getDefault()
            .toObservableWithCode(RxConstants.VAL_MATCH_SEARCH_ALL, String::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Clears the name, date and category filters and then reloads. The status code
                // list is left unchanged.
                mMatchCategoryCodeArr = null
                mName = null
                mSignUpFrom = null
                mSignUpTo = null
                mStartFrom = null
                mStartTo = null
                mMatchCategoryCodeArr = null
                refreshMatchList()
            }
        addDisposable(disposable)
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
