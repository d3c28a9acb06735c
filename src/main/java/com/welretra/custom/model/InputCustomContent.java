/*
 * Holds one input form item: the field's current text, its hint, a required flag and an int for a
 * right-side image, plus the id and title it sets on BaseCustomContent. Most constructors chain
 * into the six-argument one and pass defaults for what they omit: id 0L, etText null, imgRight 0
 * and must false. The two-argument constructor is the exception and assigns only title and hint.
 */
package com.welretra.custom.model;

import java.io.Serializable;

public class InputCustomContent extends BaseCustomContent implements Serializable {
    private String etText;
    private String etHintText;
    private boolean must;
    private int imgRight;

    public InputCustomContent() {

    }

    /**
     * Does not chain, so id, etText, must and imgRight stay at their field or base-class defaults.
     */
    public InputCustomContent(String title, String etHintText) {
        this.title = title;
        this.etHintText = etHintText;
    }

    /**
     * For example, ("Name", "Enter name", true) gives id 0, etText null, imgRight 0 and must true.
     */
    public InputCustomContent(String title, String etHintText, boolean must) {
        this(0L, title, null, etHintText, 0, must);
    }

    public InputCustomContent(long id, String title, String etHintText) {
        this(id, title, null, etHintText, 0, false);
    }

    public InputCustomContent(String title, String etHintText, int imgRight) {
        this(0L, title, null, etHintText, imgRight, false);
    }

    public InputCustomContent(long id, String title, String etHintText, int imgRight) {
        this(id, title, null, etHintText, imgRight, false);
    }

    public InputCustomContent(String title, String etText, String etHintText, int imgRight, boolean must) {
        this(0L, title, etText, etHintText, imgRight, must);
    }

    /**
     * Every chaining constructor ends here; it is the only one that sets all six fields at once.
     */
    public InputCustomContent(long id, String title, String etText, String etHintText, int imgRight, boolean must) {
        this.id = id;
        this.title = title;
        this.etText = etText;
        this.etHintText = etHintText;
        this.imgRight = imgRight;
        this.must = must;
    }

    public String getEtText() {
        return etText;
    }

    public void setEtText(String etText) {
        this.etText = etText;
    }

    public String getEtHintText() {
        return etHintText;
    }

    public void setEtHintText(String etHintText) {
        this.etHintText = etHintText;
    }

    public int getImgRight() {
        return imgRight;
    }

    public void setImgRight(int imgRight) {
        this.imgRight = imgRight;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    @Override
    public String toString() {
        return "InputCustomContent{" +
                "etText='" + etText + '\'' +
                ", etHintText='" + etHintText + '\'' +
                ", must=" + must +
                ", imgRight=" + imgRight +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
