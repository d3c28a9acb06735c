package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 个人分配对局页 - 赛制一 - 结果; id is the match user whose status is updated after an upload.
 */
data class MatchPersonAssignInfoRes(
    @SerializedName("id")
    var id: Int
)
