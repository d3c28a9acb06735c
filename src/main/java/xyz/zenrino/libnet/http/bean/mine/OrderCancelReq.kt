package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 取消订单 - 参数
 */
data class OrderCancelReq(
    @SerializedName("id")
    var id: Int // 订单id
)
