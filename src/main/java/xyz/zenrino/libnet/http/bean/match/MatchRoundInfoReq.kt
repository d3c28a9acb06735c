package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 全局信息 - 赛制一 - 参数
 */
data class MatchRoundInfoReq(
    @SerializedName("matchId")
    var matchId: Int // 赛事id
)
