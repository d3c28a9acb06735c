package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 选手列表页 - 赛制一 - 结果
 */
data class MatchPlayerListRes(
    @SerializedName("id")
    var id: Int, // 选手区分id
    @SerializedName("matchUserName")
    var matchUserName: String, // 选手姓名
    @SerializedName("matchUserImg")
    var matchUserImg: Int, // 选手头像
    @SerializedName("matchUserImgUrl")
    var matchUserImgUrl: String, // 选手头像  url用于显示
    @SerializedName("matchUserIdCard")
    var matchUserIdCard: String, // 选手手机号
    @SerializedName("signInStatus")
    var signInStatus: String, // 签到状态
    @SerializedName("matchRoundId")
    var matchRoundId: Int, // 本轮id
    @SerializedName("matchGroupId")
    var matchGroupId: Int // 本组id
)
