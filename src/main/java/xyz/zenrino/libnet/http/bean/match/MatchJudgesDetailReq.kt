/*
 * Request whose judgesId property is written under the JSON key judgesRelationId.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchJudgesDetailReq(
    @SerializedName("judgesRelationId")
    var judgesId: Int
)
