/*
 * Steps through blessings one per page. getNextBlessing refuses once the index has reached a known
 * total. Otherwise it advances the index and requests that page, then passes the single record, or
 * an empty result, to the view on the main thread.
 */
package xyz.zenrino.livemeeting.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchBlessingListReq

class MatchBlessingPresenter : BasePresenter(), IMatchBlessingPlayerContrast.IPresenter {
    var mView: IMatchBlessingPlayerContrast.IView? = null

    /**
     * -1 until the first response arrives, so the first call always proceeds.
     */
    var mTotal = -1
    var mIdx = 0
    override fun getNextBlessing(matchId: Int): Boolean {
        // With mTotal 3, the call made when mIdx is 3 returns false. Because mIdx starts at 0 and
        // rises before the request, the first page asked for is 1.
        if (mTotal >= 0 && mTotal <= mIdx) {
            LOG.I("123", "getNextBless mTotal=$mTotal  mIdx=$mIdx")
            return false
        }
        mIdx++
        val disposable = HttpManager.instance.getHttpService()
            .matchBlessingList(MatchBlessingListReq(matchId, mIdx, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    mTotal = it.data!!.total
                    if (it.data!!.records.isNotEmpty()) {
                        mView?.onBlessing(it.data!!.records[0])
                    } else {
                        mView?.noBlessing()
                    }
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
        // True means a request was sent, not that a blessing arrived.
        return true
    }

    override fun bindView(v: IBaseView) {
        mView = v as IMatchBlessingPlayerContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }
}
