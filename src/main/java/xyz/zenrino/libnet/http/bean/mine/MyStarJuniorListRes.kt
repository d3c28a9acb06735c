/*
 * Holds four properties Gson fills from same-named JSON keys; createTime stays an unparsed String.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyStarJuniorListRes(
    @SerializedName("id")
    var id:Int,
    @SerializedName("starMemberImgUrl")
    var starMemberImgUrl:String,
    @SerializedName("starMemberName")
    var starMemberName:String,
    @SerializedName("createTime")
    var createTime:String
)
