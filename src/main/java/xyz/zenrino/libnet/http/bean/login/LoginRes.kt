/*
 * Gson-mapped login response carrying the token, openId and userId, where userId is a non-nullable
 * Int.
 */
package xyz.zenrino.libnet.http.bean.login

import com.google.gson.annotations.SerializedName

data class LoginRes (
        @SerializedName("token")
        var token: String?,
        @SerializedName("openId")
        var openId: String?,
        @SerializedName("userId")
        var userId: Int
)
