package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 赛事用户信息 / 信息确认签到 - 参数: the current user's entry in this match.
 */
data class MatchUserInfoReq(
    @SerializedName("matchId")
    var matchId: Int // 赛事id
)
