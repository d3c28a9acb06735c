package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	商城Banner列表
 * Desc  :	Class; banners are shown in ascending sort order.
 */
public class ShopBannerListRes {

    private String productId;
    private String resUrl;
    /**
     * Lower sort values are shown first. productId is a String here, not an int.
     */
    private int sort;

    public String getProductId() {
        return productId;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getSort() {
        return sort;
    }
}
