package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 我的课程列表 - 结果; buyStatus "0" is not bought.
 */
data class MyCourseListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("courseName")
    var courseName: String,
    @SerializedName("courseImgUrl")
    var courseImgUrl: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("price")
    var price: Float,
    @SerializedName("buyStatus")
    var buyStatus: String
)
