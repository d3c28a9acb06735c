/*
 * Lists the five text fields of the match form. Each field gets a title from getK and an input
 * hint from getV, and the hint also marks the field as required or optional.
 */
package com.welretra.custom.enums;

/**
 * 性质：
 * 类别，key, value
 */
public enum MatchCustomInputCategory {


    CustomCategory1("赛事名称","必填"),
    CustomCategory2("赛事简介","选填"),
    CustomCategory3("办赛联系人","必填"),
    CustomCategory4("联系电话","必填"),
    CustomCategory5("联系方式","请输入邮箱/微信/QQ号码");

    private String name; //标题
    private String etHintText; //输入框头文字

    MatchCustomInputCategory(String name, String etHintText) {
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
