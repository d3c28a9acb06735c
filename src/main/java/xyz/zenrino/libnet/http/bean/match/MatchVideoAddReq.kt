package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 赛事视频提交
 */
data class MatchVideoAddReq(
    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("matchRoundId")
    var matchRoundId: Int,
    @SerializedName("matchUserId")
    var matchUserId: Int,
    @SerializedName("videoId")
    var videoId: Int,
)
