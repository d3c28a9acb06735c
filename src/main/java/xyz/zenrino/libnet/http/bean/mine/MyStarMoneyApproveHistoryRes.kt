/*
 * drawMoney is typed Number, so Gson accepts integer or decimal JSON values for it.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyStarMoneyApproveHistoryRes(
    @SerializedName("drawMoney")
    var drawMoney:Number,
    @SerializedName("createTime")
    var createTime:String,
    @SerializedName("status")
    var status:Int
)
