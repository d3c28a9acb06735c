package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

/**
 * 课程直播状态查询 - 参数
 */
data class CourseLiveReq(
    @SerializedName("id")
    var id: Int // 课程id
)
