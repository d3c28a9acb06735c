/*
 * Pairs an integer id with a status held as a string, for Gson.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserStatusUpdateReq(
    @SerializedName("id")
    var id: Int,
    @SerializedName("status")
    var status: String
)
