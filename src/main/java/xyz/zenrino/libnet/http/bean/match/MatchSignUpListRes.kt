/*
 * Carries one entry of a match sign-up list, which Gson deserializes from the JSON keys named in
 * each annotation.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * Only area is declared nullable; the keys matchGroupArea and matchGroupName map to the shorter
 * names area and group.
 */
data class MatchSignUpListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("matchGroupArea")
    var area: String?,
    @SerializedName("matchGroupName")
    var group: String,
    @SerializedName("matchUserName")
    var matchUserName: String,
    @SerializedName("matchUserSex")
    var matchUserSex: String,
    @SerializedName("cardType")
    var cardType: String,
    @SerializedName("cardNo")
    var cardNo: String,
    @SerializedName("matchAreaName")
    var matchAreaName: String,
    @SerializedName("matchStartDate")
    var matchStartDate: String,
    @SerializedName("matchEndDate")
    var matchEndDate: String ,
    @SerializedName("qrCode")
    var qrCode: String
)
