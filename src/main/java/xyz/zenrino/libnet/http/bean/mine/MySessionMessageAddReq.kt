/*
 * Gson maps memberId to the JSON key userId, not its own name.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MySessionMessageAddReq(
    @SerializedName("userId")
    var memberId:Int,
    @SerializedName("content")
    var content:String
)
