package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	视频详情
 * Desc  :	Class
 */
public class CommodityDetailRes {

    private int id;
    private String name;
    private String title;
    private String resUrl;
    /**
     * Boxed Float, so price and saleprice are null when absent; check before unboxing.
     */
    private Float price;
    private Float saleprice;
    private String detail;
    /**
     * 0 not collected, 1 collected (the ordinal of Collect).
     */
    private int isCollect;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getResUrl() {
        return resUrl;
    }

    public Float getPrice() {
        return price;
    }

    public Float getSaleprice() {
        return saleprice;
    }

    public String getDetail() {
        return detail;
    }

    public Collect getIsCollect() {
        // Any value other than 1, including a missing field read as 0, maps to 否.
        return isCollect == 1 ? Collect.是 : Collect.否;
    }

    /**
     * Sent by its ordinal (IsCollectReq), so 否 is 0 and 是 is 1.
     */
    public enum Collect {
        否, 是
    }
}
