package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	收货地址详情
 * Desc  :	Class
 */
public class ShopAddressDetailReq {

    /**
     * id : 1
     */

    private String id;

    /**
     * id is stored as given, with no null or empty check.
     */
    public ShopAddressDetailReq(String id) {
        this.id = id;
    }

}
