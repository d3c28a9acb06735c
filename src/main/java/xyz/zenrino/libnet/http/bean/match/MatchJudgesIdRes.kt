/*
 * Gson maps the judgesId key and the nullable judgesRelationId key onto this holder.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchJudgesIdRes(
    @SerializedName("judgesId")
    var judgesId: Int,
    @SerializedName("judgesRelationId")
    var judgesRelationId: Int?
)
