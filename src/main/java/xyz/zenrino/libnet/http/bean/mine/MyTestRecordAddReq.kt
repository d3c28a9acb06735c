/*
 * Builds the request body that submits answers, with one Question per answered question naming the
 * user, the question and the chosen option ids.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyTestRecordAddReq(
    @SerializedName("questionList")
    var questionList: List<Question>
) {
    data class Question(
        @SerializedName("userId")
        var userId: Int,
        @SerializedName("questionId")
        var questionId: Int,
        @SerializedName("optionIdList")
        var optionIdList: List<Int>
    )
}
