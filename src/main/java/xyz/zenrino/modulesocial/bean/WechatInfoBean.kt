/*
 * Holds one JSON response as twelve mutable String properties, each bound by @SerializedName to a
 * key spelled the same way, so renaming a property leaves its JSON key unchanged.
 */
package xyz.zenrino.modulesocial.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and hashCode compare all twelve values.
 */
data class WechatInfoBean(
        @SerializedName("timeStamp")
        var timeStamp: String,
        @SerializedName("nonce_str")
        var nonce_str: String,
        @SerializedName("code_url")
        var code_url: String,
        @SerializedName("orderId")
        var orderId: String,
        @SerializedName("appid")
        var appid: String,
        @SerializedName("sign")
        var sign: String,
        @SerializedName("trade_type")
        var trade_type: String,
        @SerializedName("return_msg")
        var return_msg: String,
        @SerializedName("result_code")
        var result_code: String,
        @SerializedName("mch_id")
        var mch_id: String,
        @SerializedName("return_code")
        var return_code: String,
        @SerializedName("prepay_id")
        var prepay_id: String)
