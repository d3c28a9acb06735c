/*
 * Gson request body for registration, where the JSON key "verifyCode" is filled from the property
 * verificatCode. The secondary constructors fill the fields for each registration path, and
 * setOpenId_2 can attach an openId after construction.
 */
package xyz.zenrino.libnet.http.bean.login.req

import com.google.gson.annotations.SerializedName

data class RegisterReq(
        @SerializedName("mobile")
        var mobile: String,
        @SerializedName("verifyCode")
        var verificatCode: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("password")
        var password: String?,
        @SerializedName("confirmPassword")
        var confirmPassword: String?,
        @SerializedName("deviceNo")
        var deviceNo: String?,
        @SerializedName("deviceType")
        var deviceType: String?,
        @SerializedName("openId")
        var openId: String?
) {
    /**
     * Mutates this instance and returns it rather than a copy, so RegisterReq(...).setOpenId_2(id)
     * yields the same object with openId replaced.
     */
    fun setOpenId_2(openId: String?): RegisterReq {
        this.openId = openId
        return this
    }

    /**
     * Leaves openId null.
     */
    constructor(mobile: String, verificatCode: String?, name: String?, password: String?, confirmPassword: String?, deviceNo: String?)
            : this(mobile, verificatCode, name, password, confirmPassword, deviceNo, "2", null)

    /**
     * Same as the six-argument form, but also passes openId through.
     */
    constructor(mobile: String, verificatCode: String?, name: String?, password: String?, confirmPassword: String?, deviceNo: String?, openId: String?)
            : this(mobile, verificatCode, name, password, confirmPassword, deviceNo, "2", openId)

    /**
     * Only mobile, verifyCode and openId get values, and name, both passwords, deviceNo and
     * deviceType stay null.
     */
    constructor(mobile: String, verifyCode: String, openId: String)
            : this(mobile, verifyCode, null, null, null, null, null, openId)

}
