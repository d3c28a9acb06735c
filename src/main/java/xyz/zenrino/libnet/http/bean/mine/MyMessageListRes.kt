/*
 * Maps one message list entry from JSON by its annotated field names. Unlike the detail response,
 * it carries an id and a title, and msgType is a String.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyMessageListRes(
        /***主键  */
        @SerializedName("id")
        var id:Int,

        /***标题  */
        @SerializedName("title")
        var title:String,

        /***消息内容  */
        @SerializedName("content")
        var content:String,

        /***消息类型  */
        @SerializedName("msgType")
        var msgType:String,

        /***创建时间  */
        @SerializedName("createTime")
        var createTime:String
)
