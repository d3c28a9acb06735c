package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 全局信息 - 赛制一 - 结果
 */
data class MatchRoundInfoRes(
    @SerializedName("matchRoundId")
    var matchRoundId: Int // 轮次id
)
