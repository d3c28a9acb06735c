package xyz.zenrino.libnet.http.bean.login.req

import com.google.gson.annotations.SerializedName

/**
 * 验证码校验 - 参数; scene must be the one the code was requested with.
 */
data class VerCodeCheckReq(
    @SerializedName("mobile")
    var mobile: String,
    @SerializedName("verifyCode")
    var verifyCode: String,
    @SerializedName("scene")
    var scene: String
)
