package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 获取赛事报名列表请求参数
 */
data class MatchSignUpListReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int
)
