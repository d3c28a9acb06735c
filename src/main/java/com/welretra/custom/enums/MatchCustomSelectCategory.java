/*
 * Lists the three picker rows of the match form. Each row has a title from getK and a prompt text
 * from getV.
 */
package com.welretra.custom.enums;

/**
 * 性质：
 * 类别，key, value
 */
public enum MatchCustomSelectCategory {


    CustomCategory1("赛事日程","请选择日期范围"),
    CustomCategory2("赛事类别","请选择"),
    CustomCategory3("赛事区域","请选择");

    private String name;
    private String tips;

    MatchCustomSelectCategory(String name,String tips) {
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
