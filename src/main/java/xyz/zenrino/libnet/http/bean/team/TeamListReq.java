/*
 * Holds the name, type and region filters and the page of an association list query; only pageNo
 * can be read back.
 */
package xyz.zenrino.libnet.http.bean.team;

/**
 * Title :	协会列表
 * Desc  :	Class; a null filter is left out of the request body.
 */
public class TeamListReq {

    private String associationName;
    private String type;
    /**
     * Region levels are boxed so each can be null, while pageNo and pageSize are int and have no
     * null state.
     */
    private Integer province;
    private Integer city;
    private Integer county;
    private int pageNo;
    private int pageSize;

    public TeamListReq(String associationName, String type, Integer province, Integer city, Integer county, int pageNo, int pageSize) {
        this.associationName = associationName;
        this.type = type;
        this.province = province;
        this.city = city;
        this.county = county;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }
}
