/*
 * Lists the course types; each constant except 其他 takes its code from the course_type dictionary
 * when the enum class is initialised. 其他 starts with a null value. Because enum constants are
 * shared singletons, setTypeValue changes the value seen by every holder of that constant.
 */
package com.welretra.dscj.enums;

import xyz.zenrino.libcommon.action.DictAction;

public enum CourseType {

    文学(DictAction.INSTANCE.getDictItemCode("course_type", "文学")),
    绘画(DictAction.INSTANCE.getDictItemCode("course_type", "绘画")),
    音乐(DictAction.INSTANCE.getDictItemCode("course_type", "音乐")),
    舞蹈(DictAction.INSTANCE.getDictItemCode("course_type", "舞蹈")),
    戏剧(DictAction.INSTANCE.getDictItemCode("course_type", "戏剧")),
    曲艺(DictAction.INSTANCE.getDictItemCode("course_type", "曲艺")),
    其他,
    体育(DictAction.INSTANCE.getDictItemCode("course_type", "体育"));

    CourseType() {
    }

    CourseType(String typeValue) {
        this.typeValue = typeValue;
    }

    private String typeValue;

    /**
     * Changes the value for the constant across the whole process; the fragment relies on this to
     * pass a tapped tab's code through 其他.
     */
    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getValue() {
        return this.typeValue;
    }
}
