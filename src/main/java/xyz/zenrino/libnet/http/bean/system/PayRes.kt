package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

/**
 *@class_name PayRes
 */
data class PayRes(@SerializedName("payInfoId") var payInfoId: Int?,
                  @SerializedName("payString") var payString: String?)
