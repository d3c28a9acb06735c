/*
 * Gson-mapped record holding an avatar number and URL, a user name, and three integer order
 * values, each read from its same-named JSON key.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserSortRes(
    @SerializedName("avatar")
    var avatar: Int,
    @SerializedName("avatarUrl")
    var avatarUrl: String,
    @SerializedName("matchUserName")
    var matchUserName: String,
    @SerializedName("matchUserSort")
    var matchUserSort: Int,
    @SerializedName("sort")
    var sort: Int,
    @SerializedName("matchUserFinishSort")
    var matchUserFinishSort: Int
)
