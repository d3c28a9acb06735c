/*
 * Gson model for one entry in a page of shining results.
 */
package xyz.zenrino.libnet.http.bean.star

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; image is an Int and imageUrl a String, and the response may omit either of
 * them.
 */
data class StarShiningRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("image")
    var image: Int?,
    @SerializedName("imageUrl")
    var imageUrl: String?

)
