/*
 * Presenter that loads a match's user list page by page over HTTP, saves swaps of user order, and
 * passes sort events from the app event bus to its view. Each request runs on the io scheduler,
 * and its results are handled on the main thread. Each subscription goes to addDisposable, so
 * unbindView can end them all together. bindView must come first, because it stores the view and
 * starts the bus listener; before it, and after unbindView sets the view to null, results reach no
 * view.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.Message
import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchUserListReq
import xyz.zenrino.libnet.http.bean.match.MatchUserSortUpdateReq

class MatchUserListPresenter : BaseListPresenter(), IMatchUserListContrast.IPresenter {

    private var mView: IMatchUserListContrast.IView? = null


    override fun refreshUserList(matchId: Int, matchMode: String, status: String) {
        refreshPage()
        // Fetches with mPage as it stands after refreshPage; a reply for page 1 replaces the whole
        // list.
        getUserList(matchId,matchMode, status,mPage,mPageSize);
    }

    override fun loadUserList(matchId: Int, matchMode: String, status: String) {
        // When nextPage returns false, no request is sent and the view gets onUserAdd(null).
        if(nextPage()){
            getUserList(matchId,matchMode, status,mPage,mPageSize)
        }else{
            mView?.onUserAdd(null)
        }
    }
    override fun sortUpdate(
        matchPersonAssignId1: Int,
        sort1: Int,
        matchPersonAssignId2: Int,
        sort2: Int,
        matchUserId1: String,
        matchUserId2: String){
        // Swaps the order of two entries: each assignment id is sent with its sort value, and both
        // user ids go in one list. A good code needs no further step, a bad code shows the server
        // message, and a transport error shows ERROR_HTTP.
        val disposable=HttpManager.instance.getHttpService()
            .matchUserSortUpdate(MatchUserSortUpdateReq(
                matchPersonAssignId1,
                sort1,
                matchPersonAssignId2,
                sort2,
                listOf(matchUserId1,matchUserId2)
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(!checkCode(it.code)){
                    mView?.onMsg(it.msg)
                }
            },{
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }
    private fun getUserList(matchId: Int, matchMode: String, status: String,page: Int, pageSize: Int){
        val disposable= HttpManager.instance.getHttpService()
            .matchUserList(MatchUserListReq(
                matchId, matchMode, status, page, pageSize
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(checkCode(it.code)){
                    val listBean=it.data!!
                    mTotal=listBean.total
                    mView?.onUserListTotal(mTotal)
                    // Page 1 replaces the list, with null records turned into an empty list; any
                    // later page is appended as it is, null included.
                    if(page==1){
                        mView?.onUserList(listBean.records?: listOf())
                    }else{
                        mView?.onUserAdd(listBean.records)
                    }
                }else{
                    mView?.onNetError(it.msg)
                }
            },{
                mView?.onNetError(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Throws ClassCastException if the view does not implement IMatchUserListContrast.IView. Each
     * VAL_MESSAGE_SORT bus event calls onUserSortChange, and its SortContent payload is not read.
     */
    override fun bindView(v: IBaseView) {
        mView=v as IMatchUserListContrast.IView
        val disposable=RxBus.getDefault()
            .toObservableWithCode(RxConstants.VAL_MESSAGE_SORT, Message.SortContent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView?.onUserSortChange()
            },{
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun unbindView() {
        dispose()
        mView=null
    }

}
