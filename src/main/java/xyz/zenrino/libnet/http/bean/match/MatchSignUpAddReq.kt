package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 报名请求
 * @property matchId Int
 * @property payId Int?
 * @property matchUserList List<MatchSignUpUserList>
 * @property signUpFee Number
 */
data class MatchSignUpAddReq(
    @SerializedName("matchId") var matchId: Int,
    @SerializedName("payId") var payId: Int?,
    @SerializedName("matchUserList") var matchUserList: List<MatchSignUpUserList>,
    @SerializedName("signUpFee") var signUpFee: Number,
) {
    /**
     * [matchUserList]下的数据
     * @property ruleId Int ID，序列化为 groupId
     * @property ruleType String 比赛类型
     * @property matchUserId Int? 比赛用户ID
     * @property matchUserName String 比赛用户名称
     * @property cardType String 证件类型
     * @property cardNo String 证件号
     * @property matchUserSex String 用户性别
     * @property customList List<MatchSignUpCustomList>?
     */
    data class MatchSignUpUserList(
        @SerializedName("groupId") var ruleId: Int,
        @SerializedName("ruleType") var ruleType: String,
        @SerializedName("matchUserId") var matchUserId: Int?,
        @SerializedName("matchUserName") var matchUserName: String,
        @SerializedName("cardType") var cardType: String,
        @SerializedName("cardNo") var cardNo: String,
        @SerializedName("matchUserSex") var matchUserSex: String,
        @SerializedName("customList") var customList: List<MatchSignUpCustomList>?,
    )

    /**
     * [matchUserList] 下 customList 下的数据
     * @property fieldDescription String 自定义名
     * @property customId Int
     */
    data class MatchSignUpCustomList(
        @SerializedName("fieldDescription") var fieldDescription: String,
        @SerializedName("customId") var customId: Int,
    )
}
