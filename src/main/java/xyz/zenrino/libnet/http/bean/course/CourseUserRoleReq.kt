package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

/**
 * 课程角色查询 - 参数
 */
data class CourseUserRoleReq(
    @SerializedName("id")
    var id: Int // 课程id
)
