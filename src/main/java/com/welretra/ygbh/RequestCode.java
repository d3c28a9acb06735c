/*
 * Request codes for starting screens for a result; 100 and 101 must stay distinct.
 */
package com.welretra.ygbh;

public class RequestCode {
    /**下单页*/
    public static final int PLACE_ORDER_ACTIVITY = 100;
    /**地址列表页*/
    public static final int SHIPPING_ADDRESS_ACTIVITY = 101;
}
