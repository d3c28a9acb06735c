package com.welretra.mine.enums;

/**
 * @Description :订单的状态
 */
public enum HistoricalOrdersState {


    /**
     * Only AWAIT and AFTERWARD are produced from a payment status of 0 and 1 respectively.
     */
    AWAIT,//未付款
    AFTERWARD,//已经付款

    CANCEL//取消订单

}
