/*
 * Request carrying a course id and a collect flag; the Collect choice is stored as its ordinal, so
 * 否 sends 0 and 是 sends 1.
 */
package xyz.zenrino.libnet.http.bean.course;

/**
 * Title :	课程收藏/取消收藏
 * Desc  :	Class
 */
public class CourseCollectReq {

    private String id;
    private Integer isCollect;

    public CourseCollectReq(String id, Collect isCollect) {
        this.id = id;

        if (isCollect != null){
            this.isCollect = isCollect.ordinal();
        }
    }

    public enum Collect {
        否, 是
    }

}
