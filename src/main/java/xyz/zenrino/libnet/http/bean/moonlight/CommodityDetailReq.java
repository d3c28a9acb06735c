/*
 * Body of the video-detail request; productId goes as a string.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	视频详情
 * Desc  :	Class
 */
public class CommodityDetailReq {

    private String productId;

    public CommodityDetailReq(String productId) {
        this.productId = productId;
    }
}
