/*
 * Loads one judge's detail for a bound view and reports either the MatchJudgesDetailRes or a
 * message. The request's Disposable is collected and released in unbindView, which also clears
 * mView so later results reach no view.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchJudgesDetailReq
import xyz.zenrino.libnet.http.bean.match.MatchJudgesDetailRes

class MatchJudgeDetailPresenter : BasePresenter(), IMatchJudgeDetailContrast.IPresenter {

    var mView: IMatchJudgeDetailContrast.IView? = null

    override fun getDetail(judgesId: Int) {
        val d = HttpManager.instance.httpService
            .matchJudgesDetail(
                MatchJudgesDetailReq(judgesId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A response with a failing code goes to onMsg with the server's msg, while a
                // transport error goes to onMsg with ERROR_HTTP.
                if (checkCode(it.code)) {
                    val res = it.data as MatchJudgesDetailRes
                    mView?.onDetail(res)
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(d)
    }

    override fun bindView(v: IBaseView) {
        // The cast throws ClassCastException if the view does not implement
        // IMatchJudgeDetailContrast.IView.
        mView = v as IMatchJudgeDetailContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
