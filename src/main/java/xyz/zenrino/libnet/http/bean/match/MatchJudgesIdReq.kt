/*
 * Request with a nullable matchId, which Gson's default settings omit when null.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchJudgesIdReq(
    @SerializedName("matchId")
    var matchId: Int?
)
