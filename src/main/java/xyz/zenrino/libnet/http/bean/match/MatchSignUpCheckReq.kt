package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 查询用户是否在当前比赛报名
 * @property matchGroupId Int 选择的赛事规则
 * @property cardNo String 参赛人证件号
 * @property cardType String 参赛人证件类型
 * @property matchId Int 赛事ID
 */
data class MatchSignUpCheckReq(
    @SerializedName("matchGroupId") var matchGroupId: Int,
    @SerializedName("cardNo") var cardNo: String,
    @SerializedName("cardType") var cardType: String,
    @SerializedName("matchId") var matchId: Int,
)
