/*
 * Starts a WeChat app payment from a JSON order and relays the result to a stored callback. The
 * result arrives later as a string on RxBus under VAL_PAY_WECHAT. init must run before doPay,
 * which uses the IWXAPI it creates. setCallback subscribes to the bus, so it should run before the
 * payment returns.
 */
package xyz.zenrino.social

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import xyz.zenrino.libcommon.rxbus.RxBus
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.service.IPayService
import xyz.zenrino.libcommon.service.IPayService.ICallback
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.modulesocial.bean.WechatInfoBean
import xyz.zenrino.social.util.WXUtil

@Route(path = "/srv/pay/wechat")
class WechatPay : IPayService {
    var mContext: Context? = null
    var mWxApi: IWXAPI? = null
    var mCb: ICallback? = null
    override fun setCallback(cb: ICallback) {
        mCb = cb
        // Any earlier subscription is disposed first, so repeated setCallback calls leave only one
        // bus listener.
        mDisposable?.dispose()
        mDisposable = RxBus.getDefault().toObservableWithCode<String>(RxConstants.VAL_PAY_WECHAT, String::class.java)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe {
                    // A posted "0" reports success; any other string reports failure with an empty
                    // message.
                    if (it == "0") {
                        mCb?.onResult(true, "")
                    } else {
                        mCb?.onResult(false, "")
                    }
                }
    }

    var mDisposable: Disposable? = null

    override fun init(context: Context?) {
        mContext = context
        mWxApi = WXAPIFactory.createWXAPI(context, null)
        Config.WX_ID
    }

    override fun doPay(activity: Activity, orderInfo: String) {
        val b = Gson().fromJson<WechatInfoBean>(orderInfo, WechatInfoBean::class.java)
        // The app is registered with the order's appid, which also replaces Config.WX_ID for later
        // use.
        mWxApi!!.registerApp(b.appid)
        Config.WX_ID = b.appid
        val req = PayReq()
        req.appId = b.appid
        req.partnerId = b.mch_id
        req.prepayId = b.prepay_id
        req.nonceStr = b.nonce_str
        req.timeStamp = b.timeStamp
        req.packageValue = "Sign=WXPay"

        // The key follows BUILD_LEVEL: 1 selects the test key and any other level the production
        // key. The signature is computed over the fields set above, so it must be assigned after
        // them.
        val mch_key = if (Config.BUILD_LEVEL == 1) Config.MCH_KEY_TEST else Config.MCH_KEY
        req.sign = WXUtil.genPayReq(req, mch_key)
        LOG.I("123", "req=" + req +
                "  \nappId:" + req.appId +
                "\npartnerid: " + req.partnerId +
                "\nprepayId:  " + req.prepayId +
                "\nnonceStr:  " + req.nonceStr +
                "\ntimestamp:  " + req.timeStamp +
                "\npackageValue:  " + req.packageValue +
                " \n sign:" + req.sign +
                "\n sign:" + b.sign +
                "\n ")
        mWxApi?.sendReq(req)
    }
}
