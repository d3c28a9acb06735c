/*
 * Gson-mapped request body that asks for one page of score entries for a match, optionally
 * narrowed by user id.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * userId is the only nullable field, so it may be left null, while matchId, pageNo and pageSize
 * always carry a number.
 */
data class MatchScoreListReq(
    @SerializedName(value = "matchId", alternate = [])
    var matchId: Int,
    @SerializedName(value = "pageNo", alternate = [])
    var pageNo: Int,
    @SerializedName(value = "pageSize", alternate = [])
    var pageSize: Int,
    @SerializedName(value = "userId", alternate = [])
    var userId: Int?
)
