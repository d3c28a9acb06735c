/*
 * Paged request body that names one match by id; each property uses its own name as the Gson key.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchJudgesListReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
