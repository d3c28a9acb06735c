package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 选手列表页 - 赛制一 - 参数
 */
data class MatchPlayerListReq(
    @SerializedName("matchId")
    var matchId: Int, // 赛事id
    @SerializedName("mobile")
    var mobile: String?, // 手机号
    @SerializedName("pageNo")
    var pageNo: Int, // 当前页码
    @SerializedName("pageSize")
    var pageSize: Int // 每页条数
)
