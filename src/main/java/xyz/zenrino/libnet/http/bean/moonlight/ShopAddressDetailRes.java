package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	收货地址详情
 * Desc  :	Class
 */
public class ShopAddressDetailRes {
}
