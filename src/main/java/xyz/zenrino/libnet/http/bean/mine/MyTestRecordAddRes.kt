/*
 * Holds the score string that Gson reads from the JSON key score.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyTestRecordAddRes(
    @SerializedName("score")
    var score: String
)
