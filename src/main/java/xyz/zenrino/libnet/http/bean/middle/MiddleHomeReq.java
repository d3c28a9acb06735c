/*
 * Request carrying one keywords string, set once by the constructor, with no getter.
 */
package xyz.zenrino.libnet.http.bean.middle;

/**
 * Title :	首页列表接口
 * Desc  :	Class
 */
public class MiddleHomeReq {

    private String keywords;

    public MiddleHomeReq(String keywords) {
        this.keywords = keywords;
    }
}
