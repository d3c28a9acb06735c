package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 我的提现申请
 */
data class MyMoneyApplyReq(
    /***提现金额  */
    @SerializedName("drawMoney")
    var drawMoney: Number
)
