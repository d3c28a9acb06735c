/*
 * Holds the two optional organizer rows of the match form. Each row has a title from getK and an
 * arrow hint from getV.
 */
package com.welretra.custom.enums;

/**
 * 动态的枚举
 * 类别, tips
 */
public enum MatchCustomDynamicCategory {


    CustomCategory1("主办单位","选填"),
    CustomCategory2("承办单位","选填");
    private String name; //标题
    private String tips; //右箭头提示语


    MatchCustomDynamicCategory(String name, String tips) {
        this.name = name;
        this.tips = tips;
    }

    public String getK() {
        return name;
    }
    public String getV(){
        return tips;
    }

}
