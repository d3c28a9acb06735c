/*
 * Describes one entry of a match user list as parsed by Gson, with each property bound to the JSON
 * key named in its @SerializedName annotation.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * The property matchUserState reads from the JSON key matchUserStatus. Only matchUserId and score
 * are nullable, and score is typed Number so it holds integer or decimal values.
 */
data class MatchUserListRes (
    @SerializedName("id")
    var id:Int,
    @SerializedName("avatar")
    var avatar:Int,
    @SerializedName("avatarUrl")
    var avatarUrl:String,
    @SerializedName("matchUserName")
    var matchUserName:String,
    @SerializedName("matchUserId")
    var matchUserId:Int?,
    @SerializedName("score")
    var score:Number?,
    @SerializedName("date")
    var date:String,
    @SerializedName("mobile")
    var mobile:String,
    @SerializedName("videoId")
    var videoId:Int,
    @SerializedName("videoUrl")
    var videoUrl:String,
    @SerializedName("matchRoomId")
    var matchRoomId:Int,
    @SerializedName("sort")
    var sort:Int,
    @SerializedName("matchUserStatus")
    var matchUserState:Int,
)
