package xyz.zenrino.libnet.http.bean.course;

/**
 * Title :	课程详情
 * Desc  :	Class
 */
public class CourseDetailReq {

    /**
     * Private with no getter, so only reflective serialization reads it.
     */
    private int id;

    public CourseDetailReq(int id) {
        this.id = id;
    }
}
