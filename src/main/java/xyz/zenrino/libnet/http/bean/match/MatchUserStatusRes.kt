/*
 * Wraps one integer status, read by Gson from the JSON key status.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserStatusRes(
    @SerializedName("status")
    var status: Int
)
