package com.welretra.ygbh.model;

import java.util.List;

/**
 * The part of an order that one supplier sends: the supplier's name and its item rows.
 */
public class SupplierInfo {
    private String supplierName;
    private List<OrderInfo> orderInfoList;

    public SupplierInfo(String supplierName, List<OrderInfo> orderInfoList) {
        this.supplierName = supplierName;
        // The list is kept as passed, not copied, so the caller's later changes to it show here.
        this.orderInfoList = orderInfoList;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }
}
