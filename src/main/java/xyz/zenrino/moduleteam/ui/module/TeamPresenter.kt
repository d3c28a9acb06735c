/*
 * Sends the team detail, punch and member requests on an io thread and hands the results to the
 * bound view on the Android main thread. Each subscription goes to addDisposable; unbindView calls
 * dispose() and clears mView, so callbacks that arrive afterwards reach nothing.
 */
package xyz.zenrino.moduleteam.ui.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.team.TeamDetailReq
import xyz.zenrino.libnet.http.bean.team.TeamMemberAddReq
import xyz.zenrino.libnet.http.bean.team.TeamPunchAddReq

class TeamPresenter: BasePresenter(), ITeamDetailContrast.IPresenter {

    /**
     * Null before bindView and after unbindView; all callbacks use ?. so results that arrive then
     * are dropped.
     */
    var mView: ITeamDetailContrast.IView? = null

    override fun getDetail(id: Int) {
        val disposable = HttpManager.instance.getHttpService()
                .teamDetail(TeamDetailReq(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (checkCode(bean.code)) {
                        mView?.onDetail(bean.data!!)
                    } else {
                        // A rejected code shows the server's msg and skips onDetail, leaving the
                        // view's previous content.
                        mView?.onMsg(bean.msg)
                    }
                }, {
                    // Any stream error shows the fixed ERROR_HTTP text instead of a server
                    // message.
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        // Registered so that unbindView's dispose() can cut it off.
        addDisposable(disposable)
    }

    override fun punchAdd(id: Int, userId: Int) {
        val disposable = HttpManager.instance.getHttpService()
                .teamPunchAdd(TeamPunchAddReq(id, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (checkCode(bean.code)) {
                        mView?.onPunchAdd(true)
                    } else {
                        // A rejection here, and a stream error below, both report false before the
                        // message.
                        mView?.onPunchAdd(false)
                        mView?.onMsg(bean.msg)
                    }
                }, {
                    mView?.onPunchAdd(false)
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    /**
     * Same flow as punchAdd; the four arguments fill one TeamMemberAddReq in order.
     */
    override fun memberAdd(id: Int, userAvatarResId: Int, userName: String, mobile: String) {
        val disposable = HttpManager.instance.getHttpService()
                .teamMemberAdd(TeamMemberAddReq(id, userAvatarResId, userName, mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (checkCode(bean.code)) {
                        mView?.onMemberAdd(true)
                    } else {
                        mView?.onMemberAdd(false)
                        mView?.onMsg(bean.msg)
                    }
                }, {
                    mView?.onMemberAdd(false)
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        addDisposable(disposable)
    }

    override fun bindView(v: IBaseView) {
        // v must implement ITeamDetailContrast.IView, or this cast throws ClassCastException.
        mView = v as ITeamDetailContrast.IView
    }

    override fun unbindView() {
        // Disposing first stops pending subscriptions before the view reference goes away.
        dispose()
        mView = null
    }
}
