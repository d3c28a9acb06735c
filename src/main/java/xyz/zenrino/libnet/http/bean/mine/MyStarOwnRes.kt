/*
 * Gson-mapped response with the user's star membership: member image, name, id and account
 * balance.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * Here id is a String, unlike the Int ids in the order beans, and starFlag is read as a plain Int.
 */
data class MyStarOwnRes(
    @SerializedName("starMemberImgUrl")
    var starMemberImgUrl: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("starMemberName")
    var starMemberName: String,
    @SerializedName("accountMoney")
    var accountMoney: Number,
    @SerializedName("starFlag")
    var starFlag: Int
)
