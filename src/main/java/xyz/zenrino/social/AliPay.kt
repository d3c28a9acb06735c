/*
 * Runs an Alipay payment for an order string off the main thread and reports the outcome through a
 * stored callback. Register the callback with setCallback before doPay, because the result goes to
 * whatever mCb holds when payV2 returns.
 */
package xyz.zenrino.social

import android.app.Activity
import android.content.Context

import com.alipay.sdk.app.PayTask

import com.alibaba.android.arouter.facade.annotation.Route

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import xyz.zenrino.libcommon.service.IPayService
import xyz.zenrino.libcommon.service.IPayService.ICallback
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.social.bean.PayResult

@Route(path = "/srv/pay/ali")
class AliPay : IPayService {
    var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    var mCb: ICallback? = null
    override fun setCallback(cb: ICallback) {
        mCb = cb
    }

    override fun doPay(activity: Activity, orderInfo: String) {
        // payV2 blocks until the payment finishes, so it runs on the io scheduler and its result
        // map is delivered on the main thread.
        Observable.create<Map<String, String>> {
            val alipay = PayTask(activity)
            LOG.I("123", "orderInfo=" + orderInfo)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            it.onNext(result)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LOG.I("123", "alipay res " + it)
                val payRes: PayResult = PayResult(it)
                val resultStatus = payRes.resultStatus
                val result = payRes.result
                val memo = payRes.memo
                // Only a resultStatus of "9000" reports success; any other status, including a
                // cancel, reports false with the memo.
                if (resultStatus == "9000") {
                    LOG.E("123", "alipay 支付成功")
                    mCb?.onResult(true, "")
                } else {
                    //        支付失败  （支付取消也走这里）
                    LOG.E("123", "alipay 支付失败")
                    mCb?.onResult(false, memo)
                }

            }, {
                // On an error the callback is not invoked.
                it.printStackTrace()
            })

    }
}
