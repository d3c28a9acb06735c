/*
 * Gson-mapped record of a match user, holding round, image, name, judge count, assignment and sort
 * values; isEmpty tells an all-default record apart.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchUserNowRes(
    @SerializedName("matchUserId")
    var matchUserId: Int,
    @SerializedName("matchRoundId")
    var matchRoundId: Int,
    @SerializedName("matchUserImgUrl")
    var matchUserImgUrl: String,
    @SerializedName("matchUserImg")
    var matchUserImg: Int,
    @SerializedName("matchUserName")
    var matchUserName: String,
    @SerializedName("matchJudgeCount")
    var matchJudgeCount: Int,
    @SerializedName("matchPersonAssignId")
    var matchPersonAssignId: Int,
    @SerializedName("sort")
    var sort: Int
) {
    /**
     * True only when every field except sort is zero or an empty string, so a record with sort=3
     * and everything else default still counts as empty.
     */
    fun isEmpty(): Boolean {
        return matchUserId == 0
                && matchRoundId == 0
                && matchUserImgUrl == ""
                && matchUserImg == 0
                && matchUserName == ""
                && matchJudgeCount == 0
                && matchPersonAssignId == 0
    }
}
