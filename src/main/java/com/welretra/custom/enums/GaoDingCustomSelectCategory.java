/*
 * Lists the five selectable categories of the custom service form. Each entry pairs a title from
 * getK with a numeric type from getV, numbered 1 to 5 in order.
 */
package com.welretra.custom.enums;

/**
 * 性质：
 * 类别，key, value
 */
public enum GaoDingCustomSelectCategory {


    CustomCategory1("您想定制的服务类别",1),
    CustomCategory2("您想定制的艺术类别",2),
    CustomCategory3("您想定制的服务形式",3),
    CustomCategory4("您想定制的服务项目",4),
    CustomCategory5("您想定制的服务级别",5);

    private String name;
    private int type;

    GaoDingCustomSelectCategory(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getK() {
        return name;
    }
    public int getV(){
        return type;
    }

}
