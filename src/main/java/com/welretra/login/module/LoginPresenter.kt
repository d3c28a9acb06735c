/*
 * Logs a user in by phone code, account and password, or WeChat openId, and all of these go
 * through the same login endpoint with different LoginReq shapes. A successful login puts the
 * token in HeaderInterceptor.TOKEN and persists it through UserContainer, then calls getDict,
 * which loads the dictionary and the region tree and reports onLogin(true). Requests are
 * subscribed on the io scheduler and observed on the main thread. bindView must be called before
 * any login, and unbindView disposes of registered requests and clears the view.
 */
package com.welretra.login.module

import com.google.gson.Gson
import com.lorleza.superutils.JsonUtils
import com.lorleza.superutils.manager.SuperUtilsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.container.UserContainer
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.login.LoginReq
import xyz.zenrino.libnet.http.bean.mine.MyUserUpdateReq
import xyz.zenrino.libnet.http.bean.system.DictReq
import xyz.zenrino.libnet.http.helper.HeaderInterceptor

class LoginPresenter : BasePresenter(), ILoginContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView. Every callback reaches the view through a safe
     * call, so responses that arrive after unbinding are dropped.
     */
    private var mView: ILoginContrast.IView? = null

    override fun loginPhone(mobile: String, code: String) {
        // The request carries the mobile, the verification code, a null third argument and the
        // push registration code Config.sJPushCode.
        val ld = HttpManager.instance.getHttpService().login(LoginReq(mobile, code, null, Config.sJPushCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // checkCode decides whether the response code means success. On failure the
                // server's msg is shown and nothing is stored.
                if (checkCode(it.code)) {
                    // The token is set on HeaderInterceptor.TOKEN before getDict runs. The same
                    // value is then persisted along with the mobile and the current time in
                    // milliseconds.
                    HeaderInterceptor.TOKEN = it.data!!.token
                    UserContainer.getInstance().saveMobile(SuperUtilsManager.getApplication(), mobile)
                    UserContainer.getInstance().saveToken(SuperUtilsManager.getApplication(), HeaderInterceptor.TOKEN)
                    UserContainer.getInstance().saveLoginTime(SuperUtilsManager.getApplication(), System.currentTimeMillis())
                    getDict()
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                // Transport or parsing errors show the fixed ERROR_HTTP text instead of a server
                // message.
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        // Registering the subscription lets unbindView's dispose cancel it.
        addDisposable(ld)
    }

    override fun loginAccount(name: String, pwd: String) {
        // The account name goes in the first slot and the password in the third, with the second
        // slot left null.
        val loginReq = LoginReq(name, null, pwd, Config.sJPushCode)
        JsonUtils.objectToJson(loginReq)
        val ld = HttpManager.instance.getHttpService().login(loginReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    HeaderInterceptor.TOKEN = it.data!!.token
                    // The account name is stored through saveMobile, the same slot the phone login
                    // fills with a phone number.
                    UserContainer.getInstance().saveMobile(SuperUtilsManager.getApplication(), name)
                    UserContainer.getInstance().saveToken(SuperUtilsManager.getApplication(), HeaderInterceptor.TOKEN)
                    UserContainer.getInstance().saveLoginTime(SuperUtilsManager.getApplication(), System.currentTimeMillis())
                    getDict()
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                it.printStackTrace()
                mView?.onMsg(ERROR_HTTP)
            })
        addDisposable(ld)
    }

    //微信登陆
    override fun loginWechat(openId: String) {
        // Uses the two-argument LoginReq, which holds only the openId and the push code.
        val loginReq = LoginReq(openId, Config.sJPushCode)
        JsonUtils.objectToJson(loginReq)
        val ld = HttpManager.instance.getHttpService().login(loginReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    // A success code with an empty token is not a finished login. The view instead
                    // receives the openId taken from the response through onNeedBind.
                    if (it.data!!.token!!.isNotEmpty()) {
                        HeaderInterceptor.TOKEN = it.data!!.token
                        UserContainer.getInstance()
                            .saveToken(SuperUtilsManager.getApplication(), HeaderInterceptor.TOKEN)
                        UserContainer.getInstance().saveLoginTime(SuperUtilsManager.getApplication(), System.currentTimeMillis())
                        getDict()
                    } else {
                        mView?.onNeedBind(it.data!!.openId!!)
                    }
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(ld)
    }

    override fun bindWechat(mobile: String, verifyCode: String, openId: String, wechatJson: String) {
        // Sends mobile, code, openId, push code and the literal "2" as the fifth argument.
        val loginReq = LoginReq(mobile, verifyCode, openId, Config.sJPushCode, "2")
        JsonUtils.objectToJson(loginReq)
        val ld = HttpManager.instance.getHttpService().login(loginReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Every failing path here calls onLogin(false) before showing a message. Success
                // reaches onLogin(true) only later, through getDict.
                if (checkCode(it.code)) {
                    // A success code whose token is null or empty still counts as a failed bind.
                    if (it.data!!.token.isNullOrEmpty()) {
                        mView?.onLogin(false)
                        mView?.onMsg(it.msg)
                    } else {
                        HeaderInterceptor.TOKEN = it.data!!.token
                        UserContainer.getInstance().saveMobile(SuperUtilsManager.getApplication(), mobile)
                        UserContainer.getInstance().saveOpenId(SuperUtilsManager.getApplication(), openId)
                        UserContainer.getInstance().saveToken(SuperUtilsManager.getApplication(), HeaderInterceptor.TOKEN)
                        UserContainer.getInstance().saveLoginTime(SuperUtilsManager.getApplication(), System.currentTimeMillis())
                        getDict()
                    }
                } else {
                    mView?.onLogin(false)
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onLogin(false)
                it.printStackTrace()
                mView?.onMsg(ERROR_HTTP)
            })
        addDisposable(ld)
    }

    fun login(mobile: String, verifyCode: String, openId: String) {
        // The request passes null where bindWechat passes the openId, but the openId is still
        // saved locally on success. A non-success code shows the message without calling
        // onLogin(false).
        val ld = HttpManager.instance.getHttpService().login(LoginReq(mobile, verifyCode, null, Config.sJPushCode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    if (it.data!!.token.isNullOrEmpty()) {
                        mView?.onLogin(false)
                        mView?.onMsg(it.msg)
                    } else {
                        HeaderInterceptor.TOKEN = it.data!!.token
                        UserContainer.getInstance().saveMobile(SuperUtilsManager.getApplication(), mobile)
                        UserContainer.getInstance().saveOpenId(SuperUtilsManager.getApplication(), openId)
                        UserContainer.getInstance().saveToken(SuperUtilsManager.getApplication(), HeaderInterceptor.TOKEN)
                        UserContainer.getInstance().saveLoginTime(SuperUtilsManager.getApplication(), System.currentTimeMillis())
                        getDict()
                    }
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(ld)
    }

    private fun saveUserWechatInfo(wechatJson: String, mobile: String) {
        // Map values are interpolated into strings, so a key missing from the WeChat JSON is sent
        // as the text "null". For example, JSON without "sex" sends "null" for that field.
        val map = Gson().fromJson(wechatJson, Map::class.java)
        LOG.I("123", "wechatMap=$wechatJson")
        // The profile update runs only after the user-info request, because flatMap chains them.
        // The update takes the user id from that first response.
        val ld = HttpManager.instance.getHttpService().myUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                if (!checkCode(it.code)) {
                    // This step runs on the io scheduler, so the message is posted to the main
                    // thread. The thrown exception then ends the chain in the error consumer,
                    // which also shows ERROR_HTTP.
                    AndroidSchedulers.mainThread().scheduleDirect { mView?.onMsg(it.msg) }
                    throw Exception(it.msg)
                }
                return@flatMap HttpManager.instance.getHttpService().myUserUpdate(
                    MyUserUpdateReq(
                        it.data!!.id,
                        null,
                        "${map["headimgurl"]}",
                        "${map["nickname"]}",
                        "${map["sex"]}",
                        null,
                        mobile
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    getDict()
                } else {
                    mView?.onMsg(it.msg)
                }
            }, {
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        addDisposable(ld)
    }

    override fun bindView(v: IBaseView) {
        // The cast throws if the view does not implement ILoginContrast.IView.
        mView = v as ILoginContrast.IView
    }

    override fun unbindView() {
        // Disposing first cancels pending requests before the view reference is cleared.
        dispose()
        mView = null
    }

    override fun getDict() {
        // Null data or null records are skipped, and each record is added to DictAction one at a
        // time.
        val ld = HttpManager.instance.getHttpService().dictList(DictReq())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (checkCode(it.code)) {
                    it.data?.records?.forEach { sub ->
                        DictAction.addDict(sub)
                    }
                    mView?.onLogin(true)
                } else {
                    mView?.onMsg(it.msg)
                    // onLogin(true) is called even when the dictionary request reports failure, so
                    // the login still completes without dictionary data. A transport error only
                    // shows a message and never calls onLogin.
                    mView?.onLogin(true)
                }
            }, {
                it.printStackTrace()
                mView?.onMsg(ERROR_HTTP)
            })
        addDisposable(ld)
        // The region request starts right after the dictionary request is subscribed, not after it
        // answers, so the two run concurrently.
        getRegion()
    }

    private fun getRegion() {
        HttpManager.instance.getHttpService().regionTree()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The region tree is stored only on a success code with non-null data. Failures
                // are printed and never reported to the view.
                if (checkCode(it.code) && it.data != null) {
                    DictAction.setRegionTree(it.data!!)
                }
            }, {
                it.printStackTrace()
            })
    }
}
