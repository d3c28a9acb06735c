/*
 * Holds one entry of a success list response, with each property bound by Gson to its JSON key.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MySuccessListRes(
    @SerializedName("memberImgUrl")
    var memberImgUrl: String,
    @SerializedName("starMemberName")
    var starMemberName: String,
    @SerializedName("bearCount")
    var bearCount: Number,
    @SerializedName("id")
    var id: Int
)
