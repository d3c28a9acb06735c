package com.welretra.base.model;

import xyz.zenrino.libcommon.bean.FilterBean;

/**
 * Region filter entry (province, city or district/county) carrying its region code.
 */
public class LocationFilterBean extends FilterBean {
    /**
     * This is the region code of the entry. Group headers pass their own code, e.g. 0.
     */
    private int code;

    /**
     * Group header, e.g. ("省", 0).
     */
    public LocationFilterBean(String group, int code) {
        super(group);
        this.code = code;
    }

    /**
     * groupSingle is passed to FilterBean unchanged.
     */
    public LocationFilterBean(String content, String group, boolean groupSingle, int code) {
        super(content, group, groupSingle);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
