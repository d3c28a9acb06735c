package xyz.zenrino.libnet.http.bean.star

import com.google.gson.annotations.SerializedName

/**
 * Gson request body; the pageNo property is serialized as "type", not "pageNo".
 */
data class StarShiningDetailReq(
    @SerializedName("id")
    var id: Int,
    // sent under the "type" key
    @SerializedName("type")
    var pageNo: Int?
)
