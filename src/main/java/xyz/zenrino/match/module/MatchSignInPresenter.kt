/*
 * Runs a match sign-in flow: it sends a verification code to a mobile number, looks up players
 * still waiting to sign in, and submits the sign-in. Each request runs on the io scheduler and
 * delivers its result on the Android main thread, where a failed code or HTTP error goes to the
 * view's onMsg. All three subscriptions are handed to addDisposable. bindView must come first so
 * results reach the view, and unbindView calls dispose and then clears the view.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.login.LoginVerCodeReq
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListReq
import xyz.zenrino.libnet.http.bean.match.MatchPlayerListRes
import xyz.zenrino.libnet.http.bean.match.MatchSignInReq

class MatchSignInPresenter :BasePresenter(),IMatchSignInContrast.IPresenter{

    /**
     * Nullable so that results arriving after unbindView are skipped by the safe calls.
     */
    var mView:IMatchSignInContrast.IView? = null

    override fun getVercode(mobile: String) {
        val disposable = HttpManager.instance.getHttpService().verCode(LoginVerCodeReq(mobile, "appSubSignIn"))
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({
                // When the code check fails, it.msg is shown here, like the other requests,
                // which report it.msg.
                if(checkCode(it.code)) {
                    mView?.onMsg("已发送")
                }else{
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Asks for page 1 with up to 1000 records and passes the callback only the records whose
     * signInStatus is "0". A null data or null records gives an empty list, never null. The
     * callback is not called on a failed code or an HTTP error.
     */
    private fun getPlayerList(id:Int,mobile:String,res:(ArrayList<MatchPlayerListRes>?)->Unit){
        val disposable = HttpManager.instance.getHttpService().matchPlayerList(MatchPlayerListReq(id, mobile, 1, 1000))
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe({
                if(checkCode(it.code)) {
                    res.invoke(ArrayList(it.data?.records?.filter { b -> return@filter b.signInStatus == "0" }?: listOf()))
                }else{
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(disposable)
    }

    override fun signIn(id:Int,userId:Int?,matchRoundId:Int?,matchGroupId:Int?,mobile: String,vercode:String,selPlayer:(ArrayList<MatchPlayerListRes>?)->Unit) {
        if(userId == null || matchRoundId == null || matchGroupId == null){
            // No player chosen yet: sign in directly if exactly one player still needs it, otherwise let the caller pick
            getPlayerList(id,mobile){
                // For example, two pending players hand the caller a list of two, and zero pending
                // players hand it null.
                when(it?.size?:0){
                    0->selPlayer.invoke(null)
                    // This call has all three ids set, so it takes the request branch, where
                    // selPlayer is never used; that makes the empty lambda harmless.
                    1->signIn(id,it!![0].id,it[0].matchRoundId,it[0].matchGroupId,mobile,vercode) { }
                    else -> selPlayer.invoke(it)
                }
            }
        }else {

            val disposable =
                HttpManager.instance.getHttpService().matchSignIn(MatchSignInReq(id, userId, matchRoundId, matchGroupId, mobile, vercode))
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe({
                    if(checkCode(it.code)) {
                        mView?.onSignInOk()
                    }else{
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
            addDisposable(disposable)
        }
    }

    override fun bindView(v: IBaseView) {
        // This cast throws ClassCastException if the view does not implement
        // IMatchSignInContrast.IView.
        mView = v as IMatchSignInContrast.IView
    }

    override fun unbindView() {
        dispose()
        mView = null
    }

}
