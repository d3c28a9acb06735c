/*
 * Gson request body pairing an id with an integer isCollect flag.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchCollectReq(
    @SerializedName("id")
    var id: Int,
    @SerializedName("isCollect")
    var isCollect: Int
)
