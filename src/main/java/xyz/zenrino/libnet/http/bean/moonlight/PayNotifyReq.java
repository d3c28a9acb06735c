/*
 * Request reporting a payment outcome for an order, holding the order id, two status strings, a
 * payment method name and a payment info id.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	支付是否成功通知
 * Desc  :	Class
 */
public class PayNotifyReq {

    /**
     * orderId : orderId
     * virtualStatus : OrderVirtualStatus.支付成功
     * realityStatus : OrderRealityStatus.已发货
     * paymentMethodName : 支付宝
     * payInfoId : 订单号
     */

    private String orderId;
    private String virtualStatus;
    private String realityStatus;
    private String paymentMethodName;
    private String payInfoId;

    /**
     * Leaves all five fields null.
     */
    public PayNotifyReq() {
    }

    public PayNotifyReq(String orderId, String virtualStatus, String realityStatus, String paymentMethodName, String payInfoId) {
        this.orderId = orderId;
        this.virtualStatus = virtualStatus;
        this.realityStatus = realityStatus;
        this.paymentMethodName = paymentMethodName;
        this.payInfoId = payInfoId;
    }

    /**
     * Sets only the order and payment ids; both statuses and paymentMethodName remain null.
     */
    public PayNotifyReq(String orderId, String payInfoId) {
        this.orderId = orderId;
        this.payInfoId = payInfoId;
    }
}
