package xyz.zenrino.libnet.http.bean.team

import com.google.gson.annotations.SerializedName

/**
 * 协会详情 - 参数
 */
data class TeamDetailReq(
    @SerializedName("id")
    var id: Int // 协会id
)
