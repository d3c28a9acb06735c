/*
 * Request body, serialized by Gson, that identifies by both id and name the match and the user to
 * invite now.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserNowInviteReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("matchUserId")
    var matchUserId: Int,
    @SerializedName("matchName")
    var matchName: String,
    @SerializedName("matchUserName")
    var matchUserName: String
)
