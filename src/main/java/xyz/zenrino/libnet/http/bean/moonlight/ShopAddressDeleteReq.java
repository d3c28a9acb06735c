package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	收货地址删除
 * Desc  :	Class
 */
public class ShopAddressDeleteReq {

    /**
     * id : 1
     */

    private String id;

    /**
     * id is stored as given, with no null or empty check.
     */
    public ShopAddressDeleteReq(String id) {
        this.id = id;
    }

}
