/*
 * Gson maps pageNo and pageSize to JSON keys of identical name.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyStarMemberListReq(
    @SerializedName("pageNo")
    var pageNo:Int,
    @SerializedName("pageSize")
    var pageSize:Int
)
