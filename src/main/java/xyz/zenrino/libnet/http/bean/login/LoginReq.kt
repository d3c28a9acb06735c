/*
 * Gson-annotated request body for the login calls. The primary constructor sets all seven fields,
 * and each secondary constructor fills only the fields one login path needs. The first two
 * secondary constructors fix deviceType at "2", while the last one only defaults it.
 */
package xyz.zenrino.libnet.http.bean.login

import com.google.gson.annotations.SerializedName

data class LoginReq(
        @SerializedName("mobile")
        var mobile: String?,
        @SerializedName("password")
        var password: String?,
        @SerializedName("verifyCode")
        var verifyCode: String?,
        @SerializedName("openId")
        var openId: String?,
        @SerializedName("appleId")
        var appleId: String?,
        @SerializedName("deviceNo")
        var deviceNo: String?,
        @SerializedName("deviceType")
        var deviceType: String?) {

    /**
     * The parameters come in a different order from the primary constructor, which is reordered
     * here. Because deviceNo follows defaulted parameters, callers must name it unless they pass
     * all four positionally.
     */
    constructor(mobile: String, verifyCode: String? = null, password: String? = null, deviceNo: String)
            : this(mobile, password, verifyCode, null, null, deviceNo, "2")

    /**
     * A two-String positional call such as LoginReq(id, device) resolves here, not to the mobile
     * overload.
     */
    constructor(openId: String, deviceNo: String)
            : this(null, null, null, openId, null, deviceNo, "2")

    /**
     * Sends mobile, verifyCode and openId together, and leaves password and appleId null.
     */
    constructor(mobile: String, verifyCode: String, openId: String, deviceNo: String, deviceType: String = "2")
            : this(mobile, null, verifyCode, openId, null, deviceNo, deviceType)

}
