package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	加入购物车
 * Desc  :	Class; also sets the quantity of a product already in the cart.
 */
public class JoinShoppingCartReq {

    private int productId;
    /**
     * A plain int, so it is always sent, 0 included.
     */
    private int quantity;

    public JoinShoppingCartReq(int productId, int quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }
}
