/*
 * One product in a product-list page. The primitive saleprice reads as 0 when it is absent,
 * whereas CommodityDetailRes's Float stays null.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	商品列表
 * Desc  :	Class
 */
public class ShopProductListRes {

    private int id;
    private String name;
    private String title;
    private String resUrl;
    private float saleprice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getResUrl() {
        return resUrl;
    }

    public float getSaleprice() {
        return saleprice;
    }
}
