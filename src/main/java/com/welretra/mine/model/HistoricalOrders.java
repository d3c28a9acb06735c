/*
 * Holds one past order as plain data: id, order number, total payment price, order state and the
 * list of OrderItem lines it contains. Both classes are mutable beans with full constructors,
 * getters and setters. Neither class checks or copies its values, and prices are kept as strings
 * while quantity is an int.
 */
package com.welretra.mine.model;

import com.welretra.mine.enums.HistoricalOrdersState;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and the nested OrderItem implements Serializable as well, so an order can be
 * serialized together with its orderItems list.
 */
public class HistoricalOrders implements Serializable {


    /**
     * orderItems is added through List.toString, which prints each OrderItem with its own
     * toString; a null list or null state prints as null.
     */
    @Override
    public String toString() {
        return "HistoricalOrders{" +
                "id='" + id + '\'' +
                ", sn='" + sn + '\'' +
                ", paymentPrice='" + paymentPrice + '\'' +
                ", orderItems=" + orderItems +
                ", historicalOrdersState=" + historicalOrdersState +
                '}';
    }

    /**
     * One line of an order. Only quantity is numeric; payPrice and price are strings, so any sum
     * or comparison has to parse them first.
     */
    public static class OrderItem implements Serializable {
        /*订单 id*/
        private String orderId;
        /* 商品ID */
        private String productId;
        /* 购买数量 */
        private int quantity;
        /* 项目名称 */
        private String name;
        /*商品 规格 最终支付 ￥*/
        private String payPrice;
        /* 商品的售价  ¥ */
        private String price;
        /* 规格图*/
        private String resUrl;

        /**
         * Prints all seven fields; the two prices appear quoted as text while quantity is printed
         * as a number.
         */
        @Override
        public String toString() {
            return "OrderItem{" +
                    "orderId='" + orderId + '\'' +
                    ", productId='" + productId + '\'' +
                    ", quantity=" + quantity +
                    ", name='" + name + '\'' +
                    ", payPrice='" + payPrice + '\'' +
                    ", price='" + price + '\'' +
                    ", resUrl='" + resUrl + '\'' +
                    '}';
        }

        /**
         * Fills all seven fields as given, with no checks, and unlike the outer class there is no
         * no-argument constructor.
         */
        public OrderItem(String orderId, String productId, int quantity, String name, String payPrice, String price, String resUrl) {
            this.orderId = orderId;
            this.productId = productId;
            this.quantity = quantity;
            this.name = name;
            this.payPrice = payPrice;
            this.price = price;
            this.resUrl = resUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }
    }

    /* 订单id */
    private String id;
    /* 订单编号 */
    private String sn;
    /* 支付总价 ¥*/
    private String paymentPrice;
    /* 子订单数据 */
    private List<OrderItem> orderItems;
    /* 订单状态 */
    private HistoricalOrdersState historicalOrdersState;

    /**
     * Leaves every field null, to be filled later through the setters.
     */
    public HistoricalOrders() {
    }

    /**
     * Stores the given list reference itself, so later changes made to that list show up in this
     * order.
     */
    public HistoricalOrders(String id, String sn, String paymentPrice, List<OrderItem> orderItems, HistoricalOrdersState historicalOrdersState) {
        this.id = id;
        this.sn = sn;
        this.paymentPrice = paymentPrice;
        this.orderItems = orderItems;
        this.historicalOrdersState = historicalOrdersState;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it change this order.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public HistoricalOrdersState getHistoricalOrdersState() {
        return historicalOrdersState;
    }

    public void setHistoricalOrdersState(HistoricalOrdersState historicalOrdersState) {
        this.historicalOrdersState = historicalOrdersState;
    }
}
