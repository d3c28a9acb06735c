package xyz.zenrino.libcommon.service

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A payment channel, reached through ARouter ("/srv/pay/wechat", "/srv/pay/ali"). The result of
 * doPay arrives through the callback set before it.
 */
interface IPayService : IProvider {
    fun setCallback(cb: ICallback)

    fun doPay(activity: Activity, orderInfo: String)

    interface ICallback {
        // msg may be null; success alone gives the outcome.
        fun onResult(success: Boolean, msg: String?)
    }
}
