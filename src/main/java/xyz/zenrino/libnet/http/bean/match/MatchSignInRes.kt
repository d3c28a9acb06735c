package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * 报名登记返回对象
 * @property matchUserName String 姓名
 * @property matchUserNo String 报名编号
 * @property matchRoomName String 上机房间
 * @property matchStartTime String 上机时间
 * @property matchEndTime String 场次结束时间
 */
data class MatchSignInRes(
    @SerializedName("matchUserName") var matchUserName: String,
    @SerializedName("matchUserNo") var matchUserNo: String,
    @SerializedName("matchRoomName") var matchRoomName: String,
    @SerializedName("matchStartTime") var matchStartTime: String,
    @SerializedName("matchEndTime") var matchEndTime: String,
)
