/*
 * Request body for one page of the course list, sent as JSON under the field names.
 */
package xyz.zenrino.libnet.http.bean.course;

/**
 * Title :	课程列表
 * Desc  :	Class; a null filter is left out of the request body.
 */
public class CourseListReq {

    private String courseCategory;
    private String courseType;
    private String keywords;
    /**
     * The region filters are Integer rather than int, so they can be null and omitted.
     */
    private Integer province;
    private Integer city;
    private Integer county;
    private int pageNo;
    private int pageSize;

    public CourseListReq(String courseCategory, String courseType, String keywords, Integer province, Integer city, Integer county, int pageNo, int pageSize) {
        this.courseCategory = courseCategory;
        this.courseType = courseType;
        this.keywords = keywords;
        this.province = province;
        this.city = city;
        this.county = county;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Only pageNo can be read back once the request is built.
     */
    public int getPageNo() {
        return pageNo;
    }
}
