/*
 * Gson request body for resetting a password, carrying the mobile number, the verification code
 * and the new password entered twice.
 */
package xyz.zenrino.libnet.http.bean.login.req

import com.google.gson.annotations.SerializedName

/**
 * Only mobile is non-nullable, and the other three fields may be null.
 */
data class ForgotPasswordReq(
        @SerializedName("mobile")
        var mobile: String,
        @SerializedName("verifyCode")
        var verifyCode: String?,
        @SerializedName("password")
        var password: String?,
        @SerializedName("confirmPassword")
        var confirmPassword: String?
)
