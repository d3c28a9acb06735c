/*
 * One entry of the shipping-address list. It differs from ShopAddressDetailRes only in reading
 * isDefault into the Default enum.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

import com.google.gson.annotations.SerializedName;

/**
 * Title :	收货地址列表
 * Desc  :	Class
 */
public class ShopAddressListRes {

    private int id;
    /**
     * Integer region ids stay null when absent; the primitive id reads as 0 instead.
     */
    private Integer province;
    private Integer city;
    private Integer county;
    private String consignee;
    private String phone;
    private String areaName;
    private String address;
    /**
     * Sent as the ordinal, like ShopAddressAddReq.Default: 0 is 否, 1 is 是.
     */
    private Default isDefault;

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

    public Default getIsDefault() {
        return isDefault;
    }

    /**
     * Gson matches the JSON value against the SerializedName strings, so 0 or "0" gives 否 and 1 or
     * "1" gives 是. Any other value leaves isDefault null.
     */
    public enum Default {
        @SerializedName("0") 否,
        @SerializedName("1") 是
    }
}
