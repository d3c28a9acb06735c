/*
 * Gson-mapped response describing the next match user and its room, with isEmpty telling a blank
 * result from a filled one.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserNextRes(

    @SerializedName("matchId")
    var matchId: Int,
    @SerializedName("matchUserId")
    var matchUserId: Int,
    @SerializedName("matchUserName")
    var matchUserName: String,
    @SerializedName("matchName")
    var matchName: String,
    @SerializedName("matchJudgeCount")
    var matchJudgeCount: Int,
    @SerializedName("matchPersonAssignId")
    var matchPersonAssignId: Int,
    @SerializedName("matchUserAvatarUrl")
    var matchUserAvatarUrl: String,
    @SerializedName("roomId")
    var roomId: Int,
    @SerializedName("roomName")
    var roomName: String,
    @SerializedName("type")
    var type: String

){
    fun isEmpty(): Boolean{
        // Returns true only when every Int field is 0 and every String field is empty; for
        // example, matchId 0 with roomName "A" gives false.
        return !(matchId!=0 || matchUserId!=0 || matchUserName.isNotEmpty() || matchName.isNotEmpty() || matchJudgeCount!=0
                || matchPersonAssignId!=0 || matchUserAvatarUrl.isNotEmpty() || roomId!=0 || roomName.isNotEmpty() || type.isNotEmpty())
    }
}
