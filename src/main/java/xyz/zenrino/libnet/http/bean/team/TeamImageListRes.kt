/*
 * Gson-mapped entry for one association image, holding both an id and the image's own id and URL.
 */
package xyz.zenrino.libnet.http.bean.team

import com.google.gson.annotations.SerializedName

data class TeamImageListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("imgId")
    var imgId: Int,
    @SerializedName("imgUrl")
    var imgUrl: String
)
