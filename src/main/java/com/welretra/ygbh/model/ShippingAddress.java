package com.welretra.ygbh.model;

import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes;

/**
 * A shipping address as the address list and the place-order screen show it: the receiver's name
 * and phone, the full address, whether it is the selected (default) one, and the server record it
 * was made from.
 */
public class ShippingAddress {
    private String id;
    private String name;
    private String phone;
    private String address;
    /**
     * selected marks the default address; the setter does not clear it on any other address in a
     * list.
     */
    private boolean selected;
    /**
     * The server record the shown fields came from; the setters do not keep the two in step.
     */
    private ShopAddressListRes addressRes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ShopAddressListRes getAddressRes() {
        return addressRes;
    }

    public void setAddressRes(ShopAddressListRes addressRes) {
        this.addressRes = addressRes;
    }
}
