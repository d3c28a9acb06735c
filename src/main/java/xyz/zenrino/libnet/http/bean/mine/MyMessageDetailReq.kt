/*
 * Carries the user id and paging values for a message detail query.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyMessageDetailReq(
/***用户id  */
@SerializedName("userId")
var userId:Int?,

/***当前页码  */
@SerializedName("pageNo")
var pageNo:Int?,

/***每页条数  */
@SerializedName("pageSize")
var pageSize:Int?) {
override fun toString(): String {
    // Each null field is printed as the text null.
    return "userId=$userId  pageNo=$pageNo   pageSize=$pageSize"
}
}
