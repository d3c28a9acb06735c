package com.welretra.base.model;

/**
 * An image (a drawable id or anything Glide loads) with its text.
 */
public class ImgText {
    /**
     * An Integer is taken as a drawable id elsewhere; no type check is done here.
     */
    private Object img;
    private String text;

    public ImgText(Object img, String text) {
        this.img = img;
        this.text = text;
    }

    public Object getImg() {
        return img;
    }

    public String getText() {
        return text;
    }
}
