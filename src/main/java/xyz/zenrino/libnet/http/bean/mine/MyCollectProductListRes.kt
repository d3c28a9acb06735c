package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 我的收藏列表 - 结果
 */
data class MyCollectProductListRes(
    @SerializedName("productId")
    var productId: Int,
    @SerializedName("productName")
    var productName: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("resUrl")
    var resUrl: String,
    @SerializedName("salePrice")
    var salePrice: Float
)
