package com.welretra.ygbh.model;

/**
 * One item row of an order being placed: image, title, unit price and quantity.
 */
public class OrderInfo {
    private Object img;
    private String title;
    /**
     * The unit price stays a string as given; nothing here parses or checks it.
     */
    private String price;
    /**
     * num is this row's quantity.
     */
    private int num;

    public OrderInfo(Object img, String title, String price, int num) {
        this.img = img;
        this.title = title;
        this.price = price;
        this.num = num;
    }

    public Object getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }
}
