package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 添加人脸
 */
data class MyMatchUserAddReq(
    @SerializedName("memberId")
    var memberId: Int,
    @SerializedName("matchUserImg")
    var matchUserImg: Int,
    @SerializedName("matchUserName")
    var matchUserName: String,
    @SerializedName("matchUserIdCard")
    var matchUserIdCard: String,
    @SerializedName("matchUserSex")
    var matchUserSex: String,
    @SerializedName("cardType")
    var cardType: String,
)
