/*
 * Pairs a match user id with a match id for Gson JSON mapping.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserSortReq(
    @SerializedName("matchUserId")
    var matchUserId: Int,
    @SerializedName("matchId")
    var matchId: Int
)
