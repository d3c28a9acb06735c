package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 消息查询
 */
data class MyMessageListReq(

    /***主键  */
    @SerializedName("id")
    var id: Int?,

    /***用户id  */
    @SerializedName("userId")
    var userId: String?,

    /***消息类型  */
    @SerializedName("msgType")
    var msgType: String?,

    /***当前页码  */
    @SerializedName("pageNo")
    var pageNo: Int?,

    /***每页条数  */
    @SerializedName("pageSize")
    var pageSize: Int?,
)
