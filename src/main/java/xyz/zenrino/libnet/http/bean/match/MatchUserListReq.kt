/*
 * Carries the parameters for a paged match user list request, which Gson serializes under the
 * annotated keys.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserListReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("matchMode")
    var matchMode: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
