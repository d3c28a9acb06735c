/*
 * One order in the order-history page, with its line items nested as OrderItem.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 历史订单列表 - 结果; paymentStatus 0 is unpaid, 1 paid.
 */
data class HistoryOrderListRes(
    @SerializedName("id")
    var id: String,
    @SerializedName("sn")
    var sn: String, // 订单编号
    @SerializedName("paymentPrice")
    var paymentPrice: Number, // 应付金额
    @SerializedName("paymentStatus")
    var paymentStatus: Int,
    @SerializedName("orderItems")
    var orderItems: List<OrderItem>?
) {
    /**
     * One product line of an order: payPrice is what was paid, price the list price.
     */
    data class OrderItem(
        @SerializedName("orderId")
        var orderId: String,
        @SerializedName("productId")
        var productId: Int,
        @SerializedName("quantity")
        var quantity: Number, // 购买数量
        @SerializedName("name")
        var name: String,
        @SerializedName("payPrice")
        var payPrice: Float, // 最终支付
        @SerializedName("price")
        var price: Float, // 售价
        @SerializedName("resUrl")
        var resUrl: String // 规格图
    )
}
