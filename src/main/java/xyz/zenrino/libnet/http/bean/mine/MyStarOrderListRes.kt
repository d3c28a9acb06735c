/*
 * Gson-mapped response entry for one order: display fields, the customer and promoter, rebate
 * amounts and time at the top, with the order's line items nested as OrderItem entries.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyStarOrderListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("imgUrl")
    var imgUrl: String,
    @SerializedName("promoter")
    var promoter: String,
    @SerializedName("customerName")
    var customerName: String,
    @SerializedName("orderPrice")
    var orderPrice: Number,
    @SerializedName("rebateRatio")
    var rebateRatio: Number,
    @SerializedName("rebatePrice")
    var rebatePrice: Number,
    @SerializedName("rebateTime")
    var rebateTime: String,
    @SerializedName("orderItems")
    var orderItems: List<OrderItem>
) {
    /**
     * Gson builds one OrderItem for each element of the orderItems JSON array.
     */
    data class OrderItem(
        @SerializedName("orderId")
        var orderId: Int,
        @SerializedName("productId")
        var productId: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("quantity")
        var quantity: Number,
        @SerializedName("payPrice")
        var payPrice: Number,
        @SerializedName("price")
        var price: Number,
        @SerializedName("resUrl")
        var resUrl: String
    )
}
