/*
 * Holds a user's profile fields, each bound by Gson to the JSON key of the same name.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * avatar is read as a number and avatarUrl as text, while birthday stays a plain string.
 */
data class MyUserInfoRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("avatar")
    var avatar: Int,
    @SerializedName("avatarUrl")
    var avatarUrl: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("sex")
    var sex: String,
    @SerializedName("birthday")
    var birthday: String,
    @SerializedName("mobile")
    var mobile: String
)
