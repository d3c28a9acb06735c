package xyz.zenrino.libnet.http.bean

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every response: code 200 is success, msg is shown to the user otherwise, and
 * data holds the payload (null when there is none).
 */
data class ResultBean<T>(
    @SerializedName("code")
    var code: Int,
    @SerializedName("msg")
    var msg: String,
    @SerializedName("data")
    var data: T?
)
