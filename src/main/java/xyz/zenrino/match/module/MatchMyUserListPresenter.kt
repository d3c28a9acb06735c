/*
 * Loads pages of a user's match contestants from the server and hands them to the bound view,
 * replacing the list on page one and appending on later pages. refreshContestants resets paging
 * before fetching, while loadContestants fetches only if nextPage allows it. mPage, mPageSize and
 * mTotal come from BaseListPresenter and are shared across calls. Results reach the screen only
 * between bindView and unbindView, and unbindView cancels pending requests.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BaseListPresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.PersonSignUpBean
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserListReq

class MatchMyUserListPresenter : BaseListPresenter(),
    IMatchMyUserListContrast.IPresenter {
    var mView: IMatchMyUserListContrast.IView? = null

    override fun refreshContestants(userId: Int) {
        refreshPage()
        getContestants(userId, mPage, mPageSize)
    }

    override fun loadContestants(userId: Int) {
        if (nextPage()) {
            getContestants(userId, mPage, mPageSize)
        } else {
            // When there is no next page, no request is made and the view receives a null add
            // instead of a list.
            mView?.onContestantsAdd(null)
        }
    }

    private fun getContestants(id: Int, pageNo: Int, pageSize: Int) {
        val disposable = HttpManager.instance.getHttpService().myMatchUserList(
            MyMatchUserListReq(
                id,
                pageNo,
                pageSize
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // mTotal is overwritten by every successful response, whichever page it
                    // belongs to.
                    mTotal = it.data!!.total
                    //第一页替换列表，其余页追加
                    if (pageNo == 1) {
                        // Each record becomes a PersonSignUpBean with false as its fourth
                        // argument, plus sex and idType copied from the record; null records yield
                        // an empty list.
                        mView?.onContestantsList(
                            ArrayList(it.data?.records?.map { usr ->
                                PersonSignUpBean(
                                    usr.matchUserImgUrl,
                                    usr.matchUserName,
                                    usr.matchUserIdCard,
                                    false
                                ).apply { sex = usr.matchUserSex }
                                    .apply { idType = usr.cardType }
                            } ?: emptyList())
                        )
                    } else {
                        mView?.onContestantsAdd(
                            ArrayList(it.data?.records?.map { usr ->
                                PersonSignUpBean(
                                    usr.matchUserImgUrl,
                                    usr.matchUserName,
                                    usr.matchUserIdCard,
                                    false
                                ).apply { sex = usr.matchUserSex }
                                    .apply { idType = usr.cardType }
                            } ?: emptyList())
                        )
                    }
                } else {
                    // A bad code clears the shown list whatever page was requested, then shows the
                    // server message.
                    mView?.onContestantsList(arrayListOf())
                    mView?.onMsg(it.msg)
                }
            },
                {
                    it.printStackTrace()
                    // Transport errors only report ERROR_HTTP and leave the current list
                    // untouched.
                    mView?.onNetError(ERROR_HTTP)
                })
        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        // The cast throws if the view does not implement IMatchUserListContrast's IView.
        mView = v as IMatchMyUserListContrast.IView
    }

    override fun unbindView() {
        // Disposing first stops in-flight callbacks before the view reference is dropped.
        dispose()
        mView = null
    }
}
