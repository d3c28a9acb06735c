/*
 * Judge profile read by Gson, holding the avatar as both an integer id and a URL, a province, city
 * and county region, and description and detail text.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchJudgesDetailRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("avatar")
    var avatar: Int,
    @SerializedName("avatarUrl")
    var avatarUrl: String,
    @SerializedName("judgesName")
    var judgesName: String,
    @SerializedName("province")
    var province: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("county")
    var county: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("detail")
    var detail: String
)
