package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 我的比赛用户删除 - 参数
 */
data class MyMatchUserDelReq(
    @SerializedName("id")
    var id: Int
)
