/*
 * Holds one tab's title and its selected and unselected images, each image stored in an Object as
 * either a resource id or a URL, plus an optional extra type string. It is a plain mutable holder
 * with getters, setters and toString, and does no loading or checking of its own.
 */
package com.welretra.dscj.model;

/**
 * Desc : 一般用于Tab切换（选中、未选中的图）
 */
public class CategoryTab {
    private Object selectedImg;     // 图片资源：选中状态 - 支持：ResId/URL
    private Object unSelectedImg;   // 图片资源：未选中状态 - 支持：ResId/URL
    private String text;            // 标题
    private String type;            // 其他属性

    /**
     * This constructor leaves unSelectedImg and type null, so readers of those getters must allow
     * for null.
     */
    public CategoryTab(Object selectedImg, String text) {
        this.selectedImg = selectedImg;
        this.text = text;
    }

    /**
     * This constructor leaves type null.
     */
    public CategoryTab(Object selectedImg, Object unSelectedImg, String text) {
        this.selectedImg = selectedImg;
        this.unSelectedImg = unSelectedImg;
        this.text = text;
    }

    public CategoryTab(Object selectedImg, Object unSelectedImg, String text, String type) {
        this.selectedImg = selectedImg;
        this.unSelectedImg = unSelectedImg;
        this.text = text;
        this.type = type;
    }

    public Object getSelectedImg() {
        return selectedImg;
    }
    public void setSelectedImg(Object selectedImg) {
        this.selectedImg = selectedImg;
    }
    public Object getUnSelectedImg() {
        return unSelectedImg;
    }
    public void setUnSelectedImg(Object unSelectedImg) {
        this.unSelectedImg = unSelectedImg;
    }
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The images print through their own toString, so a resource id appears as a number and a
        // URL as its text.
        return "CategoryTab{" +
                "selectedImg=" + selectedImg +
                ", unSelectedImg=" + unSelectedImg +
                ", text='" + text + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
