/*
 * Holds one dynamic form item: the hint for its text field, a tips text and a required flag, on
 * top of the id and title it sets on BaseCustomContent. It implements Serializable, and each
 * constructor fills only some fields, leaving the others as declared or as the base class sets
 * them.
 */
package com.welretra.custom.model;

import java.io.Serializable;

public class DynamicCustomContent extends BaseCustomContent implements Serializable {
    private String etHintText;
    private String tips;
    private boolean must;

    public DynamicCustomContent(){

    }

    public DynamicCustomContent(String title, String etHintText) {
        this.title = title;
        this.etHintText = etHintText;
    }

    public DynamicCustomContent(long id, String title, String etHintText) {
        this.id = id;
        this.title = title;
        this.etHintText = etHintText;
    }

    /**
     * Sets no id or title, so those keep whatever values BaseCustomContent gives them; tips and
     * must are only set here or through the setters.
     */
    public DynamicCustomContent(String etHintText, String tips, boolean must) {
        this.etHintText = etHintText;
        this.tips = tips;
        this.must = must;
    }

    public String getEtHintText() {
        return etHintText;
    }

    public void setEtHintText(String etHintText) {
        this.etHintText = etHintText;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    @Override
    public String toString() {
        // The text also includes the inherited id and title, so two items with equal own fields
        // can still be told apart.
        return "DynamicCustomContent{" +
                "etHintText='" + etHintText + '\'' +
                ", tips='" + tips + '\'' +
                ", must=" + must +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
