package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 历史订单列表 - 参数; paymentStatus 0 is unpaid, 1 paid, null lists every order.
 */
data class HistoryOrderListReq(
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("paymentStatus")
    var paymentStatus: Int?
)
