/*
 * Holds one match entry that Gson fills from JSON, with each property bound to its JSON key by
 * @SerializedName, so renaming a property leaves the wire name unchanged.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * The sign-up dates stay as raw strings, so any parsing or comparison is left to the code that
 * reads them.
 */
data class MatchListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("matchLogo")
    var matchLogo: Int,
    @SerializedName("matchLogoUrl")
    var matchLogoUrl: String,
    @SerializedName("matchMode")
    var matchMode: String,
    @SerializedName("matchModeDesc")
    var matchModeDesc: String,
    @SerializedName("matchName")
    var matchName: String,
    @SerializedName("hostName")
    var hostName: String,
    @SerializedName("signUpStartDate")
    var signUpStartDate: String,
    @SerializedName("signUpEndDate")
    var signUpEndDate: String
)
