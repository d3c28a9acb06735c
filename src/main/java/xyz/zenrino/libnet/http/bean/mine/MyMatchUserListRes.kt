/*
 * Holds one linked match-user entry, with Gson field names, kotlinx serialization and Java
 * serialization. toJson turns the object back into a JSON string.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * 会员关联的赛事用户列表
 */
@Serializable
data class MyMatchUserListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("matchUserImg")
    var matchUserImg: Int,
    @SerializedName("matchUserImgUrl")
    var matchUserImgUrl: String,
    @SerializedName("matchUserName")
    var matchUserName: String,
    @SerializedName("matchUserIdCard")
    var matchUserIdCard: String,
    @SerializedName("matchUserSex")
    var matchUserSex: String,
    @SerializedName("cardType")
    var cardType: String
) : java.io.Serializable {
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
