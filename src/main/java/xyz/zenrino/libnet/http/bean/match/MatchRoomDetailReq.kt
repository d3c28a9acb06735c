package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 直播间详情页 - 参数
 */
data class MatchRoomDetailReq(
    @SerializedName("id")
    var roomId: Int?, // 房间id
    @SerializedName("matchId")
    var matchId: Int// 赛事id
)
