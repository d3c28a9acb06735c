package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 我的课程列表 - 参数; isCollect 0 lists the user's courses, 1 the collected ones.
 */
data class MyCourseListReq(
    @SerializedName("id")
    var id: String?, // 用户id
    @SerializedName("isCollect")
    var isCollect: Int,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
