/*
 * Intent extra keys under which an address is passed back.
 */
package com.welretra.ygbh;

public class ResultKey {
    /**地址（地址列表选择的地址）*/
    public static final String SELECT_ADDRESS = "shippingInfo";
    /**地址信息（编辑地址）*/
    public static final String EDIT_ADDRESS = "addressInfo";
}
