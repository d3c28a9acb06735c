/*
 * Contract for payment: the presenter sends a payment request and a payment notification, and the
 * view receives the payment result and a notification status as an Integer.
 */
package com.welretra.ygbh.vp;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.bean.moonlight.PayNotifyReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayRes;

public interface PayContrast {
    /**
     * Both callbacks receive null when the server rejects the request.
     */
    interface IView extends IBaseView{
        //支付
        void onToolPay(ToolPayRes toolPayRes);

        //支付结果通知
        void onPayNotify(Integer result);
    }

    interface IPresenter extends IBasePresenter{
        //支付
        void toolPay(ToolPayReq toolPayReq);

        //通知
        void payNotify(PayNotifyReq req);
    }
}
