package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

/**
 *@class_name ToolUserSigRes
 */
data class ToolUserSigRes(@SerializedName("userSig") var userSig: String)
