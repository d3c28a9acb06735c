/*
 * Pairs four category labels with integer codes 0 to 3. getK returns the label and getV the code,
 * and each code equals its constant's ordinal.
 */
package com.welretra.middle.enums;

public enum StarType {
    Type1("评委星球", 0),
    Type2("教师星球", 1),
    Type3("希望星球", 2),
    Type4("星光大使", 3);

    private String category_name;
    private int category_type;

    StarType(String category_name, int category_type) {
        this.category_name = category_name;
        this.category_type = category_type;
    }

    public String getK() {
        return category_name;
    }

    public int getV() {
        return category_type;
    }
}
