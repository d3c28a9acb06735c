/*
 * Request to edit an existing shipping address, identified by id, with the same fields and ordinal
 * handling as the add request.
 */
package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	收货地址编辑
 * Desc  :	Class
 */
public class ShopAddressEdReq {

    /**
     * id : id
     * province : 1
     * city : 2
     * county : 3
     * consignee : 收货人
     * isDefault : 2
     * areaName : 地区名称
     * address : 详细地址
     */

    private String id;
    private Integer province;
    private Integer city;
    private Integer county;
    private String consignee;
    private Integer isDefault;
    private String phone;
    private String areaName;
    private String address;

    public ShopAddressEdReq(String id, Integer province, Integer city, Integer county, String consignee, Default isDefault, String phone, String areaName, String address) {
        this.id = id;
        this.province = province;
        this.city = city;
        this.county = county;
        this.consignee = consignee;

        // 否 maps to 0 and 是 to 1; passing null keeps isDefault null rather than 0.
        if (isDefault != null){
            this.isDefault = isDefault.ordinal();
        }

        this.phone = phone;
        this.areaName = areaName;
        this.address = address;
    }

    /**
     * Declared separately from the add request's enum, so each class keeps its own constant order.
     */
    public enum Default {
        否, 是
    }

}
