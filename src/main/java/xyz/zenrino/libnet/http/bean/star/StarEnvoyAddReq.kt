/*
 * Gson request body for adding a star member, carrying identity card number, card image ids and an
 * optional parent.
 */
package xyz.zenrino.libnet.http.bean.star

import com.google.gson.annotations.SerializedName

/**
 * Gson skips null fields when writing JSON by default, so null image ids or parentId are left out
 * of the body.
 */
data class StarEnvoyAddReq(
    @SerializedName("starMemberName")
    var starMemberName: String,
    @SerializedName("idCard")
    var idCard: String,
    @SerializedName("cardFrontImg")
    var cardFrontImg: Int?,
    @SerializedName("cardBackImg")
    var cardBackImg: Int?,
    @SerializedName("parentId")
    var parentId: String?

)
