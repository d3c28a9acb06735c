/*
 * Gson-mapped body pairing two assignment ids with their sort values, plus a list of match user
 * ids carried as strings, not integers.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserSortUpdateReq(
    @SerializedName("matchPersonAssignId")
    var matchPersonAssignId: Int,
    @SerializedName("sort")
    var sort: Int,
    @SerializedName("matchPersonAssignIdNext")
    var matchPersonAssignIdNext: Int,
    @SerializedName("nextSort")
    var nextSort: Int,
    @SerializedName("matchUserIds")
    var matchUserIds: List<String>
)
