/*
 * Gson-mapped entry for one participant's score in a match. It carries the participant's name and
 * card details, the score, and the ids and names of the group and round the score belongs to.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property is_final is read from the JSON key "isFinal" and stays an Int, not a
 * Boolean. score is typed Number, so it is not limited to whole values.
 */
data class MatchScoreListRes(
    @SerializedName(value = "id", alternate = [])
    var id: Int,
    @SerializedName(value = "matchUserName", alternate = [])
    var matchUserName: String,
    @SerializedName(value = "cardType", alternate = [])
    var cardType: String,
    @SerializedName(value = "cardNo", alternate = [])
    var cardNo: String,
    @SerializedName(value = "score", alternate = [])
    var score: Number,
    @SerializedName(value = "matchGroupId", alternate = [])
    var matchGroupId: Int,
    @SerializedName(value = "matchGroupName", alternate = [])
    var matchGroupName: String,
    @SerializedName(value = "matchRoundId", alternate = [])
    var matchRoundId: Int,
    @SerializedName(value = "matchRoundName", alternate = [])
    var matchRoundName: String,
    @SerializedName(value = "isFinal", alternate = [])
    var is_final: Int,
    @SerializedName(value = "matchUserId", alternate = [])
    var matchUserId: Int
)
