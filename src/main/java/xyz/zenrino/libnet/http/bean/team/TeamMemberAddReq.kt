/*
 * Gson request body for adding a member to an association, carrying the member's name, mobile
 * number and an image referenced by integer id.
 */
package xyz.zenrino.libnet.http.bean.team

import com.google.gson.annotations.SerializedName

data class TeamMemberAddReq(
    @SerializedName("associationId")
    var associationId: Int,
    @SerializedName("associationMemberImg")
    var associationMemberImg: Int,
    @SerializedName("associationMemberName")
    var associationMemberName: String,
    @SerializedName("mobile")
    var mobile: String
)
