/*
 * Holds the room detail result that Gson fills from JSON, putting the "id" key into roomId and
 * each judgesList element into a JudgesList.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 直播间详情页 - 结果
 */
data class MatchRoomDetailRes(
    @SerializedName("id")
    var roomId: Int, // 房间id
    @SerializedName("roomName")
    var roomName: String, // 房间名
    @SerializedName("roomHostName")
    var roomHostName: String, // 主持人
    @SerializedName("judgesList")
    var judgesList: List<JudgesList>,
    @SerializedName("roomType")
    var roomType: String // 房间类型
) {
    /**
     * One judge entry per judgesList element, filled by matching the judgesRelationId and
     * judgesName keys.
     */
    data class JudgesList(
        @SerializedName("judgesRelationId")
        var judgesRelationId: Int, // 判罚员id
        @SerializedName("judgesName")
        var judgesName: String // 判罚员姓名
    )
}
