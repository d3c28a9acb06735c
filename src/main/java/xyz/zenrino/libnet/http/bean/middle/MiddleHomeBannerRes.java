package xyz.zenrino.libnet.http.bean.middle;

/**
 * Title :	首页Banner
 * Desc  :	Class; type "1" match, "2"/"3" course, "4" product (matchOrCourseId names it), "9" an
 * outside link (redirectionUrl). Banners are shown in ascending sort order.
 */
public class MiddleHomeBannerRes {

    /**
     * A String, so compare with "1", not 1. An unlisted type has no defined target.
     */
    private String type;
    /**
     * Used only for types 1 to 4; type 9 uses redirectionUrl instead.
     */
    private int matchOrCourseId;
    private String redirectionUrl;
    private String logoUrl;
    private int sort;

    public String getType() {
        return type;
    }

    public int getMatchOrCourseId() {
        return matchOrCourseId;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getSort() {
        return sort;
    }
}
