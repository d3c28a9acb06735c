/*
 * Declares the contract between the historical-orders screen and its presenter. The presenter
 * loads pages of orders filtered by Type, cancels orders, and runs tool payments and payment
 * notifications. Each result comes back through the matching IView callback.
 */
package com.welretra.mine.module;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.HistoryOrderListRes;
import xyz.zenrino.libnet.http.bean.moonlight.PayNotifyReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayRes;

public interface HistoricalOrdersContrast {

    /**
     * The presenter sends a constant's ordinal as the status filter, so the first constant maps to
     * 0 and the second to 1; reordering them changes what is requested.
     */
    enum Type {
        未支付,
        已支付
    }

    interface IView extends IBaseListView {
        void onHistoricalOrdersList(ListBean<HistoryOrderListRes> data);
        void onNextHistoricalOrdersList(ListBean<HistoryOrderListRes> data);

        void onToolPay(ToolPayRes data);

        void onPayNotify(Integer data);

        void onRefreshList();
    }

    interface IPresenter extends IBasePresenter {
        void historicalOrdersList(Type type);
        void nextHistoricalOrdersList(Type type);

        void cancelOrder(int id);

        void toolPay(ToolPayReq shopOrderPayReq);

        void payNotify(PayNotifyReq payNotifyReq);
    }
}
