/*
 * Request that sets a product's collect state, storing the CommodityDetailRes.Collect choice as
 * its ordinal int and mapping it back on read.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	设置商品是否收藏
 * Desc  :	Class
 */
public class IsCollectReq {

    /**
     * productId : 1
     * isCollect : IsCollect.是
     */

    private String productId;
    private int isCollect;

    public IsCollectReq(String productId, CommodityDetailRes.Collect isCollect) {
        this.productId = productId;
        // A null choice leaves isCollect at 0, which getIsCollect then reports as the ordinal-0
        // constant.
        if (isCollect != null) {
            this.isCollect = isCollect.ordinal();
        }
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public CommodityDetailRes.Collect getIsCollect() {
        // Linear scan for the constant whose ordinal equals the stored int; returns null when none
        // matches.
        for (CommodityDetailRes.Collect item : CommodityDetailRes.Collect.values()) {
            if (item.ordinal() == isCollect) {
                return item;
            }
        }
        return null;
    }

    public void setIsCollect(CommodityDetailRes.Collect isCollect) {
        // Null is ignored, so the previous value stays.
        if (isCollect != null) {
            this.isCollect = isCollect.ordinal();
        }
    }
}
