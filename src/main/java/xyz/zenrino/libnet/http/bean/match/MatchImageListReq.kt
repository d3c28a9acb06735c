/*
 * Paging request for a match's images, sending matchId, pageNo and pageSize as JSON.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchImageListReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
