/*
 * Response to starting a payment, carrying a payment info id and a payString for the app's payment
 * client.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	发起支付
 * Desc  :	Class
 */
public class ToolPayRes {

    /**
     * payInfoId : 1
     * payString : 调用APP客户端所需要的签名串用于调用APP客户端支付
     */

    private String payInfoId;
    /**
     * Kept and returned unchanged; nothing here reads or alters it.
     */
    private String payString;

    public String getPayInfoId() {
        return payInfoId;
    }

    public void setPayInfoId(String payInfoId) {
        this.payInfoId = payInfoId;
    }

    public String getPayString() {
        return payString;
    }

    public void setPayString(String payString) {
        this.payString = payString;
    }
}
