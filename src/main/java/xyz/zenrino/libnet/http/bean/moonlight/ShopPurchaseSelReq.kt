/*
 * Request body that sends the chosen ids as the chooseIds list.
 */
package xyz.zenrino.libnet.http.bean.moonlight

import com.google.gson.annotations.SerializedName

data class ShopPurchaseSelReq(
    @SerializedName("chooseIds") var chooseIds: List<Int>
)
