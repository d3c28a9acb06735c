package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	工具支付
 * Desc  :	Class; the fields of system.PayReq, with price, orderId and userId kept as the
 * strings the order screen holds. matchId and courseId are null for a shop order.
 */
public class ToolPayReq {

    private String price;
    private String payTypeCode;
    /**
     * Integer rather than int, so a shop order can pass null for both; an int field could not hold
     * that.
     */
    private Integer matchId;
    private Integer courseId;
    private String orderId;
    private String platform;
    private String userId;

    public ToolPayReq(String price, String payTypeCode, Integer matchId, Integer courseId, String orderId, String platform, String userId) {
        this.price = price;
        this.payTypeCode = payTypeCode;
        this.matchId = matchId;
        this.courseId = courseId;
        this.orderId = orderId;
        this.platform = platform;
        this.userId = userId;
    }
}
