/*
 * Gson-serialized paging request for one match's blessing list, keyed by each SerializedName.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchBlessingListReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
