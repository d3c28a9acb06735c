/*
 * Fetches a match room's detail and then the current user's match info, strictly in that order,
 * passing both to a callback on the main thread. flatMap runs on an IO thread, stores the first
 * response in mRoomDetail and starts the second request. The subscriber reads mRoomDetail back
 * when the second response arrives. bindView and unbindView attach and detach the view and cancel
 * pending requests.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchRoomDetailReq
import xyz.zenrino.libnet.http.bean.match.MatchRoomDetailRes
import xyz.zenrino.libnet.http.bean.match.MatchUserNowReq
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes

//比赛房间详情相关
class MatchRoomPresenter : BasePresenter(),
    IMatchRoomContrast.IPresenter {
    var mView: IMatchRoomContrast.IView? = null
    var mRoomDetail: MatchRoomDetailRes? = null


    //获取房间详情及当前用户信息
    override fun getDetail(
        matchId: Int,
        roomId: Int?,
        cb: (MatchRoomDetailRes, MatchUserNowRes) -> Unit
    ) {
        val disposable = HttpManager.instance.getHttpService().matchRoomDetail(
            MatchRoomDetailReq(roomId, matchId)
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                if (!checkCode(it.code)) {
                    // flatMap runs on an IO thread, so the message is posted to the main thread
                    // before the view is touched.
                    AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg(it.msg) }
                    // Throwing ends the chain, so the second request is never sent and the error
                    // handler also runs, adding ERROR_HTTP.
                    throw Exception(it.msg)
                }
                mRoomDetail = it.data!!
                return@flatMap HttpManager.instance.getHttpService().matchUserNow(
                    MatchUserNowReq(matchId)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (checkCode(it.code)) {
                        cb(mRoomDetail!!, it.data!!)
                    } else {
                        mView?.onMsg(it.msg)
                    }
                },
                {
                    // Handles both transport failures and the exception thrown above for a bad
                    // first response.
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                }
            )
        addDisposable(disposable)
    }


    override fun bindView(v: IBaseView) {
        mView = v as IMatchRoomContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }

}
