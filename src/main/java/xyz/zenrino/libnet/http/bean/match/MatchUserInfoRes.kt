/*
 * Carries a match user's status and list of roles as Gson reads them from JSON.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserInfoRes(
    @SerializedName("matchUserStatus")
    var matchUserStatus: String,
    @SerializedName("matchUserRole")
    var matchUserRole: List<String>
)
