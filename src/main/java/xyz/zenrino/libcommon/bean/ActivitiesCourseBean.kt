/*
 * Holds one course entry for the activities list; getType returns TYPE_COURSE (3), and buyStatus
 * holds one of the three companion status codes.
 */
package xyz.zenrino.libcommon.bean

class ActivitiesCourseBean(
    id: String, cover: String, title: String, var content: String, var price: String,
    var buyStatus: Int
) : BaseActivitiesBean(id, cover, title) {

    override fun getType() = TYPE_COURSE

    /**
     * 展示状态 无购买按钮
     */
    constructor(id: String, cover: String, title: String, content: String, price: String) :
        this(id, cover, title, content, price, BUY_STATUS_NO_SHOW)

    override fun toString(): String {
        return "ActivitiesCourseBean(content='$content', price='$price', buyStatus=$buyStatus, type=${getType()})"
    }


    /**
     * The status codes are plain vals rather than const. The shorter constructor fills buyStatus
     * with BUY_STATUS_NO_SHOW (0).
     */
    companion object {
        val BUY_STATUS_NO_SHOW = 0	//不展示
        val BUY_STATUS_NO_BUY = 1		//未购买
        val BUY_STATUS_HAS_BUY = 2	//已购买
    }
}
