/*
 * Holds one match id, mapped by Gson to the JSON key matchId.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserNowReq(
    @SerializedName("matchId")
    var matchId: Int
)
