/*
 * Lists the three free-text fields of the custom service form. Each entry pairs the field title,
 * returned by getK, with its input hint, returned by getV.
 */
package com.welretra.custom.enums;

/**
 * 性质：
 * 类别，key, value
 */
public enum GaoDingCustomInputCategory {


    CustomCategory1("您想定制的服务区域","请输入"),
    CustomCategory2("您想定制的服务时间及频次","如每周一次/最好周六下午"),
    CustomCategory3("您的联系电话、邮箱、微信等信息","请输入");

    private String name; //标题
    private String etHintText; //输入框头文字

    GaoDingCustomInputCategory(String name, String etHintText) {
        this.name = name;
        this.etHintText = etHintText;
    }

    public String getK() {
        return name;
    }
    public String getV(){
        return etHintText;
    }

}
