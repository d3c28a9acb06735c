package com.welretra.custom.model;

import java.io.Serializable;

/**
 * Select row: a title and the tip shown until something is chosen (e.g. 请选择).
 */
public class SelectCustomContent extends BaseCustomContent implements Serializable {
    private String tips;

    /**
     * With this constructor tips stays null, so the row has no tip text.
     */
    public SelectCustomContent(String title) {
        this.title = title;
    }

    public SelectCustomContent(String title, String tips) {
        this.title = title;
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    @Override
    public String toString() {
        // This is used for debugging only; the form reads title and tips through the getters.
        return "SelectCustomContent{" +
                "tips='" + tips + '\'' +
                ", id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
