package xyz.zenrino.libnet.http.bean.login

import com.google.gson.annotations.SerializedName

/**
 * 获取验证码 - 参数; scene names what the code is for (appLogin, appChangeMobile, appChangePassword,
 * appSubSignIn) and must be given again when the code is checked.
 */
data class LoginVerCodeReq(
    @SerializedName("mobile")
    var mobile: String,
    @SerializedName("scene")
    var scene: String
)
