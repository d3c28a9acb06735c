/*
 * Paging request holding a page number and page size, fixed at construction and never read back
 * here.
 */
package xyz.zenrino.libnet.http.bean.middle;

/**
 * Title :	首页-热点资讯列表
 * Desc  :	Class
 */
public class MiddleHomeBannerReq {

    private int pageNo;
    private int pageSize;

    public MiddleHomeBannerReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
