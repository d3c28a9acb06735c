/*
 * Response to submitting an order, holding the order id, three prices and two integer statuses,
 * all filled and read only through setters and getters.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	提交订单
 * Desc  :	Class
 */
public class ShopOrderSubmitRes {
    private String orderId;
    /**
     * Prices are primitive float, so a missing value reads as 0.0 rather than null.
     */
    private float payPrice;
    private float realityPrice;
    /**
     * Statuses are boxed Integer and stay null until set, so callers must check before unboxing.
     */
    private Integer realityStatus;
    private float virtualPrice;
    private Integer virtualStatus;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(float payPrice) {
        this.payPrice = payPrice;
    }

    public float getVirtualPrice() {
        return virtualPrice;
    }

    public void setVirtualPrice(float virtualPrice) {
        this.virtualPrice = virtualPrice;
    }

    public float getRealityPrice() {
        return realityPrice;
    }

    public void setRealityPrice(float realityPrice) {
        this.realityPrice = realityPrice;
    }

    /**
     * Returned as the raw integer; this class gives the numbers no names.
     */
    public Integer getVirtualStatus() {
        return virtualStatus;
    }

    public void setVirtualStatus(Integer virtualStatus) {
        this.virtualStatus = virtualStatus;
    }

    public Integer getRealityStatus() {
        return realityStatus;
    }

    public void setRealityStatus(Integer realityStatus) {
        this.realityStatus = realityStatus;
    }
}
