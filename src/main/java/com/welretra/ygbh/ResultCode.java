/*
 * Result codes 200 and 201 that the address screens send back.
 */
package com.welretra.ygbh;

public class ResultCode {
    /**新增/编辑地址页*/
    public static final int EDIT_ADDRESS_ACTIVITY = 200;
    /**地址列表页*/
    public static final int SHIPPING_ADDRESS_ACTIVITY = 201;
}
