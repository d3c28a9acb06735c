package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	结算/下单
 * Desc  :	Class
 */
public class ShopOrderSubmitReq {
}
