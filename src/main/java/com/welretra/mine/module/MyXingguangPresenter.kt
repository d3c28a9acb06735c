/*
 * Serves several account screens from one presenter. Each request goes through the shared HTTP
 * service and runs on the IO scheduler. Results come back on the Android main thread to whichever
 * view interfaces bindView has attached. Five paged lists share one pattern: refreshX resets
 * paging and fetches, loadX fetches the next page or sends null when there is none, and a private
 * getX turns the response records into UI beans. All five lists use the base class's single mPage,
 * mPageSize and mTotal, so only one paging position exists at a time. Every subscription is
 * registered with addDisposable, and unbindView releases them.
 */
package com.welretra.mine.module

import com.welretra.mine.model.SuccessCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.ActivitiesMyOrderBean
import xyz.zenrino.libcommon.bean.PersonUserBean
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.mine.MyMoneyApplyReq
import xyz.zenrino.libnet.http.bean.mine.MyStarJuniorListReq
import xyz.zenrino.libnet.http.bean.mine.MyStarMemberListReq
import xyz.zenrino.libnet.http.bean.mine.MyStarMoneyApproveHistoryReq
import xyz.zenrino.libnet.http.bean.mine.MyStarOrderListReq
import xyz.zenrino.libnet.http.bean.mine.MySuccessListReq

class MyXingguangPresenter : BaseListPresenter(), IMyXingguangContrast.IPresenter {
    /**
     * bindView fills each view slot according to the interface the view implements. Unbound slots
     * stay null, and every callback uses ?., so results for a screen that is not attached are
     * dropped without error.
     */
    var mMainView: IMyXingguangContrast.IMainView? = null
    var mSubView: IMyXingguangContrast.ISubView? = null
    var mOrderView: IMyXingguangContrast.IOrderView? = null
    var mUserView: IMyXingguangContrast.IUserView? = null
    var mHistoryView: IMyXingguangContrast.IHistoryView? = null
    var mSuccessView: IMyXingguangContrast.ISuccessView? = null
    /**
     * The empty default means the success-list request carries no detail filter until setDetail
     * stores an id.
     */
    var mDetailId = ""
    override fun setDetail(d: String) {
        mDetailId = d
    }

    override fun getOwnStar() {
        addDisposable(
            HttpManager.instance.getHttpService()
                .starOwn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The view gets a result only when checkCode accepts the response code;
                    // otherwise the server's msg is shown. The data!! assumes an accepted response
                    // always carries data.
                    if (checkCode(it.code)) {
                        mMainView?.onOwnStar(it.data!!)
                    } else mMainView?.onMsg(it.msg)
                }, {
                    // Network or stream failures show the fixed ERROR_HTTP text instead of a
                    // server message, and the stack trace is printed.
                    mMainView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun moneyApply(money: Number) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .starMoneyApply(MyMoneyApplyReq(money))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        // Success shows fixed text only. Nothing in the response is read, and the
                        // balance is not fetched again here.
                        mMainView?.onMsg("提现成功")
                    } else mMainView?.onMsg(it.msg)
                }, {
                    mMainView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun refreshSub() {
        // refreshPage must run before the request, because getSub sends a full list only when the
        // page is 1; otherwise the rows would be appended as a load.
        refreshPage()
        getSub(mPage, mPageSize)
    }

    override fun loadSub() {
        // When nextPage() returns false, no request is made and onMySubLoad(null) tells the view
        // that no more data is coming.
        if (nextPage()) {
            getSub(mPage, mPageSize)
        } else mSubView?.onMySubLoad(null)
    }

    private fun getSub(pageNo: Int, pageSize: Int) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .starJuniorList(MyStarJuniorListReq(pageNo, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        // Every list response overwrites the shared mTotal, so it always reflects
                        // whichever list answered last.
                        mTotal = it.data!!.total
                        // This checks the shared mPage at response time rather than the pageNo
                        // argument the other getters use. Each record becomes a PersonUserBean of
                        // image, name and creation time.
                        if (mPage == 1) mSubView?.onMySubList(
                            ArrayList(it.data!!.records.map { res ->
                                PersonUserBean(res.starMemberImgUrl, res.starMemberName, res.createTime)
                            })
                        ) else mSubView?.onMySubLoad(
                            ArrayList(it.data!!.records.map { res ->
                                PersonUserBean(res.starMemberImgUrl, res.starMemberName, res.createTime)
                            })
                        )
                    } else mSubView?.onNetError(it.msg)
                }, {
                    mSubView?.onNetError(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun refreshOrder() {
        refreshPage()
        getOrder(mPage, mPageSize)
    }

    override fun loadOrder() {
        if (nextPage()){
            getOrder(mPage,mPageSize)
        }else{
            mOrderView?.onMyOrderLoad(null)
        }
    }

    private fun getOrder(pageNo: Int, pageSize: Int) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .orderRelationList(MyStarOrderListReq(pageNo, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mTotal = it.data!!.total
                        // Both branches build the same beans. The id becomes a string, and the
                        // customer, price and ratio get text prefixes, with "%" added after the
                        // ratio (10 becomes "…:10%"). rebatePrice is turned into a float and
                        // formatted to two decimals in the default locale, so 3.5 gives "3.50" and
                        // 2.345 rounds to two places.
                        if (pageNo == 1) mOrderView?.onMyOrderList(
                            ArrayList(it.data!!.records.map { res ->
                                ActivitiesMyOrderBean(
                                    "${res.id}",
                                    res.imgUrl,
                                    res.title,
                                    "客户:${res.customerName}",
                                    "金额:${res.orderPrice}",
                                    "返现:${res.rebateRatio}%",
                                    res.rebateTime,
                                    res.promoter,
                                    String.format("%.2f", res.rebatePrice.toFloat())
                                )
                            })
                        )
                        else mOrderView?.onMyOrderLoad(
                            ArrayList(it.data!!.records.map { res ->
                                ActivitiesMyOrderBean(
                                    "${res.id}",
                                    res.imgUrl,
                                    res.title,
                                    "客户:${res.customerName}",
                                    "金额:${res.orderPrice}",
                                    "返现:${res.rebateRatio}%",
                                    res.rebateTime,
                                    res.promoter,
                                    String.format("%.2f", res.rebatePrice.toFloat())
                                )
                            })
                        )
                    } else mOrderView?.onNetError(it.msg)
                }, {
                    mOrderView?.onNetError(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }
    //好友列表
    override fun refreshUser() {
        refreshPage()
        // The friends list follows the same refresh-then-fetch order, with the page number taken
        // from the shared paging state.
        getUserList(mPage,mPageSize)
    }

    override fun loadUser() {
        if (nextPage()){
            getUserList(mPage,mPageSize)
        }else{
            mUserView?.onMyUserLoad(null)
        }
    }

    private fun getUserList(pageNo: Int,pageSize: Int) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .memberRelationList(MyStarMemberListReq(pageNo, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mTotal = it.data!!.total
                        // The member rows use rebateTime and promoter as the third and fourth bean
                        // fields, unlike the junior list, which uses createTime and no fourth
                        // field.
                        if (pageNo == 1) mUserView?.onMyUserList(
                            ArrayList(
                                it.data!!.records.map { res ->
                                    PersonUserBean(res.memberImgUrl, res.starMemberName, res.rebateTime, res.promoter)
                                })
                        ) else mUserView?.onMyUserLoad(
                            ArrayList(
                                it.data!!.records.map { res ->
                                    PersonUserBean(res.memberImgUrl, res.starMemberName, res.rebateTime, res.promoter)
                                })
                        )
                    } else mUserView?.onNetError(it.msg)
                }, {
                    mUserView?.onNetError(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun refreshSuccess() {
        refreshPage()
        getSuccess(mPage, mPageSize)
    }

    override fun loadSuccess() {
        if (nextPage()) {
            getSuccess(mPage, mPageSize)
        } else mSuccessView?.onSuccessLoad(null)
    }

    private fun getSuccess(pageNo: Int, pageSize: Int) {
        // Logs the current detail filter under tag "123" before each request.
        LOG.I("123", "mDetail=${mDetailId}")
        // An empty mDetailId sends null, and so does a non-numeric one, because toIntOrNull
        // returns null. For example, "42" sends 42, while "abc" or "" sends no filter.
        addDisposable(
            HttpManager.instance.getHttpService()
                .starSuccessList(
                    MySuccessListReq(pageNo, pageSize, if (mDetailId.isNullOrEmpty()) null else mDetailId.toIntOrNull())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mTotal = it.data!!.total
                        // Each record becomes a SuccessCase with its id widened to Long and a
                        // count label built from bearCount (3 gives "获奖3次").
                        if (pageNo == 1) mSuccessView?.onSuccessList(
                            ArrayList(
                                it.data!!.records.map { res ->
                                    SuccessCase(
                                        res.id.toLong(),
                                        res.memberImgUrl,
                                        res.starMemberName,
                                        "获奖${res.bearCount}次"
                                    )
                                })
                        ) else mSuccessView?.onSuccessLoad(
                            ArrayList(
                                it.data!!.records.map { res ->
                                    SuccessCase(
                                        res.id.toLong(),
                                        res.memberImgUrl,
                                        res.starMemberName,
                                        "获奖${res.bearCount}次"
                                    )
                                })
                        )
                    } else mSuccessView?.onNetError(it.msg)
                }, {
                    mSuccessView?.onNetError(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun refreshMoneyApprove() {
        refreshPage()
        getMoneyApprove(mPage, mPageSize)
    }

    override fun loadMoneyApprove() {
        if (nextPage()) {
            // Once the history has no next page, the history view gets
            // onMyMoneyApproveHistoryLoad(null) and no request is made.
            getMoneyApprove(mPage, mPageSize)
        } else mHistoryView?.onMyMoneyApproveHistoryLoad(null)
    }

    private fun getMoneyApprove(pageNo: Int, pageSize: Int) {
        addDisposable(
            HttpManager.instance.getHttpService()
                .starMoneyApproveHistory(MyStarMoneyApproveHistoryReq(pageNo, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mTotal = it.data!!.total
                        // History records go to the view unmapped, copied into a new ArrayList.
                        // Page 1 replaces the list, and later pages are appended through the load
                        // callback.
                        if (pageNo == 1) mHistoryView?.onMyMoneyApproveHistoryList(ArrayList(it.data!!.records))
                        else mHistoryView?.onMyMoneyApproveHistoryLoad(ArrayList(it.data!!.records))
                    } else mHistoryView?.onNetError(it.msg)
                }, {
                    mHistoryView?.onNetError(ERROR_HTTP)
                    it.printStackTrace()
                })
        )
    }

    override fun bindView(v: IBaseView) {
        // Checks run in this order and the first match wins, so a view that implements several of
        // these interfaces is bound only to the earliest one. Views that match none are ignored.
        if (v is IMyXingguangContrast.IMainView) {
            mMainView = v
        } else if (v is IMyXingguangContrast.ISubView) {
            mSubView = v
        } else if (v is IMyXingguangContrast.IOrderView) {
            mOrderView = v
        } else if (v is IMyXingguangContrast.IUserView) {
            mUserView = v
        } else if (v is IMyXingguangContrast.ISuccessView) {
            mSuccessView = v
        } else if (v is IMyXingguangContrast.IHistoryView) {
            mHistoryView = v
        }
    }

    override fun unbindView() {
        // dispose() runs before the view references are cleared. Any callback that still arrives
        // afterwards finds null views and does nothing.
        dispose()
        mMainView = null
        mSubView = null
        mOrderView = null
        mUserView = null
        mHistoryView = null
        mSuccessView = null
    }
}
