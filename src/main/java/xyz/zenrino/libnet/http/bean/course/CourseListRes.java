/*
 * One course in a course-list page, filled from the JSON keys matching the field names.
 */
package xyz.zenrino.libnet.http.bean.course;

/**
 * Title :	课程列表
 * Desc  :	Class; isBuy 0 means not bought.
 */
public class CourseListRes {

    private int id;
    private String coverLogoUrl;
    private String courseTitle;
    private String description;
    private float price;
    /**
     * This is a primitive int, so a missing isBuy reads as 0.
     */
    private int isBuy;

    public int getId() {
        return id;
    }

    public String getCoverLogoUrl() {
        return coverLogoUrl;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Returns the raw value; callers compare it themselves.
     */
    public int getIsBuy() {
        return isBuy;
    }
}
