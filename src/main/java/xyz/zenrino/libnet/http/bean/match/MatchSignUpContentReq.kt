package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 报名内容查询条件
 * @property matchId Int 赛事id
 */
data class MatchSignUpContentReq(
    @SerializedName("matchId") var matchId:Int
)
