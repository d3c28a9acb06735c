/*
 * Maps one message detail entry from JSON: the user avatar path, the text, an Int type flag and
 * the creation time.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyMessageDetailRes(
/***用户头像路径  */
@SerializedName("avatarUrl")
var avatarUrl:String,

/***消息内容  */
@SerializedName("content")
var content:String,

/***消息类型  */
@SerializedName("isSystem")
var isSystem:Int,

/***创建时间  */
@SerializedName("createTime")
var createTime:String)
