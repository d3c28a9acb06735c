package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 赛事详情 - 参数
 */
data class MatchMainReq(
    @SerializedName("id")
    var id: Int // 赛事id
)
