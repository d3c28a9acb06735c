package xyz.zenrino.libnet.http.bean.star;

/**
 * Request body for one page of the star envoy list.
 */
public class StarEnvoyReq {
    private int pageNo;
    private int pageSize;

    public StarEnvoyReq(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * The page number is the only field that can be read after construction.
     */
    public int getPageNo() {
        return pageNo;
    }
}
