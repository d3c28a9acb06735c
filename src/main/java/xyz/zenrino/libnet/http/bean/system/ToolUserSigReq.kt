package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

/**
 *@class_name ToolUserSigReq: the user a live-room signature is asked for
 */
data class ToolUserSigReq(@SerializedName("userId") var userId: String)
