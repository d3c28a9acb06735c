package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 我的收藏列表 - 参数; queryData filters by product name, null for all.
 */
data class MyCollectProductReq(
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("queryData")
    var queryData: String?
)
