package xyz.zenrino.libnet.http.bean.star

import com.google.gson.annotations.SerializedName

/**
 * 教师课程列表 - 参数: one page of the courses of the teacher with this id.
 */
data class StarTeacherCourseListReq(
    @SerializedName("id")
    var id: Int,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
