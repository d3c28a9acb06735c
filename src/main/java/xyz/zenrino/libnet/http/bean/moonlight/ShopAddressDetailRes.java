/*
 * Shipping address read from the detail response. The field names are the JSON keys.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	收货地址详情
 * Desc  :	Class
 */
public class ShopAddressDetailRes {

    private int id;
    /**
     * Integer rather than int, so a region missing from the response stays null and is not 0.
     */
    private Integer province;
    private Integer city;
    private Integer county;
    private String consignee;
    private String phone;
    private String areaName;
    private String address;
    /**
     * 0 否, 1 是 (the ordinal of ShopAddressEdReq.Default).
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public Integer getProvince() {
        return province;
    }

    public Integer getCity() {
        return city;
    }

    public Integer getCounty() {
        return county;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the raw 0 or 1 as an int; ShopAddressListRes turns the same field into its Default
     * enum.
     */
    public int getIsDefault() {
        return isDefault;
    }
}
