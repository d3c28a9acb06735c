package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 获取赛事用户的状态
 */
data class MatchuserStatusReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("matchUserId")
    var matchUserId: Int,
)
