/*
 * Two address-edit modes, each with a Chinese text name from getK and a numeric code, 1 or 2, from
 * getV.
 */
package com.welretra.ygbh.enums;

public enum EditAddressType {
    Type1("添加地址", 1),
    Type2("编辑地址", 2);

    private String name;
    private int type;

    EditAddressType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getK() {
        return name;
    }

    public int getV() {
        return type;
    }
}
