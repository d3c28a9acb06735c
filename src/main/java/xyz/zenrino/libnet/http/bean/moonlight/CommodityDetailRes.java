package xyz.zenrino.libnet.http.bean.moonlight;

/**
 * Title :	视频详情
 * Desc  :	Class
 */
public class CommodityDetailRes {

    /**
     * Sent by its ordinal (IsCollectReq), so 否 is 0 and 是 is 1.
     */
    public enum Collect {
        否, 是
    }
}
