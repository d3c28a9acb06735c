package xyz.zenrino.libnet.http.bean.mine;

/**
 * Title :	我的证书列表
 * Desc  :	Class; id is the user's id.
 */
public class MyECertListReq {

    /**
     * Only pageNo has a getter; id and pageSize are read by serialization alone.
     */
    private String id;
    private int pageNo;
    private int pageSize;

    public MyECertListReq(String id, int pageNo, int pageSize) {
        this.id = id;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }
}
