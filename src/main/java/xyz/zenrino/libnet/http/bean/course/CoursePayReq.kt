/*
 * Gson writes id, price and payId under matching keys.
 */
package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

/**
 * price is typed Number, so integer or decimal values serialize unchanged.
 */
data class CoursePayReq(
    @SerializedName("id")
    var id:Int,
    @SerializedName("price")
    var price:Number,
    @SerializedName("payId")
    var payId:Int
)
