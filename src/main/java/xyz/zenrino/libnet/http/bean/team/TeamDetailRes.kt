package xyz.zenrino.libnet.http.bean.team

import com.google.gson.annotations.SerializedName

// 赛队详情
data class TeamDetailRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("associationLogo")
    var associationLogo: Int,
    @SerializedName("associationLogoUrl")
    var associationLogoUrl: String,
    @SerializedName("associationUserCount")
    var associationUserCount: Int,
    @SerializedName("todayPunchCount")
    var todayPunchCount: Int,
    @SerializedName("associationName")
    var associationName: String,
    @SerializedName("userName")
    var userName: String,
    @SerializedName("actArea")
    var actArea: String,
    @SerializedName("recentActivityPlan")
    var recentActivityPlan: String,
    @SerializedName("detail")
    var detail: String,
    @SerializedName("isJoin")
    var isJoin: Int,
    @SerializedName("isPunch")
    var isPunch: String,
    @SerializedName("qrCode")
    var qrCode: String
)
