/*
 * Six list categories, each pairing a Chinese text name, returned by getK, with a numeric code
 * from 1 to 6, returned by getV.
 */
package com.welretra.ygbh.enums;

public enum DataType {
    Type1("搜索",1),
    Type2("比赛照片", 2),
    Type3("比赛音频", 3),
    Type4("比赛视频", 4),
    Type5("参考图书", 5),
    Type6("其它类", 6);

    private String category_name;
    private int category_type;

    DataType(String category_name, int category_type) {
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
