package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	商品类型
 * Desc  :	Class; only types with isEnable 1 are shown.
 */
public class ShopTypeListRes {

    private int id;
    private String typeName;
    private String resUrl;
    /**
     * An int flag; anything but 1 hides the type, so a missing field (read as 0) hides it too.
     */
    private int isEnable;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getIsEnable() {
        return isEnable;
    }
}
