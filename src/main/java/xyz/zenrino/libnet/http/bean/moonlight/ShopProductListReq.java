package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	商品列表
 * Desc  :	Class; a null typeId or productName is left out of the request body.
 */
public class ShopProductListReq {

    private String typeId;
    private String productName;
    /**
     * The primitive paging fields are always sent; pageNo is the only one with a getter.
     */
    private int pageNo;
    private int pageSize;

    public ShopProductListReq(String typeId, String productName, int pageNo, int pageSize) {
        this.typeId = typeId;
        this.productName = productName;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }
}
