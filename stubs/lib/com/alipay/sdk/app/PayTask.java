// Stand-in for Alipay's PayTask (com.alipay.sdk.app). The SDK is served (alipaysdk-android), but without the Alipay
// app it pays through Alipay's web cashier, reached over the network; Alipay is a billing service, so this plain
// stand-in answers payV2 as the cashier answers a payment the user leaves: resultStatus 6001 (cancelled, memo
// "用户取消"), unless a test has called completeNextPay() (the stand-in's own hook, not part of the SDK): then that one
// payment is paid (9000). payV2 blocks like the SDK's; callers run it off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean sPayNext;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payment is paid; later ones are cancelled again. */
    public static synchronized void completeNextPay() {
        sPayNext = true;
    }

    /** Test hook: payments are cancelled again. */
    public static synchronized void cancelPayments() {
        sPayNext = false;
    }

    private static synchronized boolean takePaid() {
        boolean paid = sPayNext;
        sPayNext = false;
        return paid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "");
        } else if (takePaid()) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }
}
