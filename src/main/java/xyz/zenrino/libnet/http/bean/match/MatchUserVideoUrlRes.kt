package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 赛事用户下载显示视频
 */
data class MatchUserVideoUrlRes(
    @SerializedName("matchVideoUrl")
    var matchVideoUrl: String
)
