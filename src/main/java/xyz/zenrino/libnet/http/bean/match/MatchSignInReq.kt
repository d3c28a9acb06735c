/*
 * Gson-mapped request body for signing a participant in to a match, with optional round, group,
 * mobile and vercode values.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * Only matchId and matchUserId are non-null; the round, group, mobile and vercode fields may each
 * be left null.
 */
data class MatchSignInReq(
    @SerializedName(value = "matchId", alternate = [])
    var matchId: Int,
    @SerializedName(value = "matchUserId", alternate = [])
    var matchUserId: Int,
    @SerializedName(value = "matchRoundId", alternate = [])
    var matchRoundId: Int?,
    @SerializedName(value = "matchGroupId", alternate = [])
    var matchGroupId: Int?,
    @SerializedName(value = "mobile", alternate = [])
    var mobile: String?,
    @SerializedName(value = "vercode", alternate = [])
    var vercode: String?
)
