/*
 * Gson request for a page of shining entries of one type.
 */
package xyz.zenrino.libnet.http.bean.star

import com.google.gson.annotations.SerializedName

/**
 * By Gson's default, a null pageNo or pageSize is left out of the JSON.
 */
data class StarShiningReq(
    @SerializedName("type")
    var type: Int,
    @SerializedName("pageNo")
    var pageNo: Int?,
    @SerializedName("pageSize")
    var pageSize: Int?
)
