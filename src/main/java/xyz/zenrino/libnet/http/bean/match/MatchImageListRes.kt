/*
 * One image entry parsed by Gson: a row id, the image's id and its URL.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchImageListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("imgId")
    var imgId: Int,
    @SerializedName("imgUrl")
    var imgUrl: String
)
