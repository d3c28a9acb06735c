package xyz.zenrino.libnet.http.bean.mine;

/**
 * Title :	我的比赛列表
 * Desc  :	Class; type and isCollect are enum ordinals, null for no filter.
 */
public class MyMatchListReq {

    private String userId;
    /**
     * Boxed so a missing filter stays null and is omitted. Pass an enum's ordinal().
     */
    private Integer type;
    private Integer isCollect;
    private String searchText;
    private int pageNo;
    private int pageSize;

    public MyMatchListReq(String userId, Integer type, Integer isCollect, String searchText, int pageNo, int pageSize) {
        this.userId = userId;
        this.type = type;
        this.isCollect = isCollect;
        this.searchText = searchText;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }
}
