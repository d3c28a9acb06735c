/*
 * Gson-mapped entry for one judge of a match, holding display text and image addresses.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchJudgesListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("judgesRelationId")
    var judgesRelationId: Int,
    @SerializedName("avatar")
    var avatar: Int,
    @SerializedName("avatarUrl")
    var avatarUrl: String,
    @SerializedName("judgesName")
    var judgesName: String,
    @SerializedName("judgesType")
    var judgesType: String,
    @SerializedName("majorRealm")
    var majorRealm: String,
    @SerializedName("coverUrl")
    var coverUrl: String,
)
