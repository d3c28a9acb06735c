/*
 * Gson request body recording a punch for one association member.
 */
package xyz.zenrino.libnet.http.bean.team

import com.google.gson.annotations.SerializedName

/**
 * Property id is written under the JSON key associationId.
 */
data class TeamPunchAddReq(
    @SerializedName("associationId")
    var id: Int,
    @SerializedName("associationMemberId")
    var associationMemberId: Int
)
