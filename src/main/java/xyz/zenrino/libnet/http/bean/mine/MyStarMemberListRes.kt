/*
 * Gson fills memberImgUrl from the JSON key starMemberImgUrl; the other four properties use keys
 * matching their own names.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyStarMemberListRes(
    @SerializedName("id")
    var id:Int,
    @SerializedName("starMemberImgUrl")
    var memberImgUrl:String,
    @SerializedName("starMemberName")
    var starMemberName:String,
    @SerializedName("promoter")
    var promoter:String,
    @SerializedName("rebateTime")
    var rebateTime:String
)
