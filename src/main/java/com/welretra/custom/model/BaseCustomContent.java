package com.welretra.custom.model;

import java.io.Serializable;

/**
 * A row of the custom-service forms (CustomGaoDingView, CustomMatchView): its id and its title, the
 * title being the key the views match their category enums against.
 */
public abstract class BaseCustomContent implements Serializable {
    protected long id;
    protected String title;

    public long getId() {
        return id;
    }

    /**
     * id stays 0 unless this is called; no SelectCustomContent constructor sets it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
