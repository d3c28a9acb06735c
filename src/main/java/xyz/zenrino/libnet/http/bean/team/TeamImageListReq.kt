/*
 * Gson request body asking for one page of an association's images.
 */
package xyz.zenrino.libnet.http.bean.team

import com.google.gson.annotations.SerializedName

data class TeamImageListReq(
    @SerializedName("associationId")
    var associationId: Int,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
