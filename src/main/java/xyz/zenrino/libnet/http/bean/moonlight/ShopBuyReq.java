/*
 * Request naming a product and a quantity to buy; both are boxed and may be null, and nothing
 * checks their values.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	立即购买/点击购物车结算
 * Desc  :	Class
 */
public class ShopBuyReq {

    /**
     * productId : 1
     * quantity : 1
     */

    private String productId;
    private Integer quantity;

    public ShopBuyReq(String productId, Integer quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

}
