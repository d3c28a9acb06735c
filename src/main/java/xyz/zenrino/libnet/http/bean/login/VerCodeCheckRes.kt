package xyz.zenrino.libnet.http.bean.login

import com.google.gson.annotations.SerializedName

/**
 * 验证码校验 - 结果; result 1 means the code is correct.
 */
data class VerCodeCheckRes(
    @SerializedName("result")
    var result: Int
)
