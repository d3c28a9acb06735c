/*
 * Four list categories, each pairing a Chinese label returned by getK with a numeric type from 0
 * to 3 returned by getV.
 */
package com.welretra.xingguang.enums;

public enum FgtListDataType {
    Type1("评委星球", 0),
    Type2("教师星球", 1),
    Type3("希望星球", 2),
    Type4("星光大使", 3);

    private String category_name;
    private int category_type;

    FgtListDataType(String name, int type) {
        category_name = name;
        category_type = type;
    }

    public String getK() {
        return category_name;
    }

    public int getV() {
        return category_type;
    }
}
