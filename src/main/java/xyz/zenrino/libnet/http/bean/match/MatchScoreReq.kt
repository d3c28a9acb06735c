/*
 * Gson-mapped request body that submits one judge's score for a participant in a given match
 * round.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null, and judgesScore is typed Number, so the score need not be an Int.
 */
data class MatchScoreReq(
    @SerializedName(value = "matchRoundId", alternate = [])
    var matchRoundId: Int,
    @SerializedName(value = "matchUserId", alternate = [])
    var matchUserId: Int,
    @SerializedName(value = "judgesRelationId", alternate = [])
    var judgesRelationId: Int,
    @SerializedName(value = "judgesScore", alternate = [])
    var judgesScore: Number
)
