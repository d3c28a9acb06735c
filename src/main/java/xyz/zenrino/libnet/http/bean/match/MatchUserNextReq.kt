/*
 * Request body asking for the next match user, serialized by Gson, where matchUserId may be null.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserNextReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("isForceInvite")
    var isForceInvite:Int,
    @SerializedName("matchUserId")
    var matchUserId:Int?
)
