package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 个人分配对局页 - 赛制一 - 参数
 */
data class MatchPersonAssignInfoReq(
    @SerializedName("matchId")
    var matchId: Int, // 赛事id
    @SerializedName("matchUserId")
    var matchUserId: Int // 选手区分id
)
