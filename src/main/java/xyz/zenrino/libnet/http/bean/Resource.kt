/*
 * Holds a resource id and its URL, both strings, from JSON.
 */
package xyz.zenrino.libnet.http.bean

import com.google.gson.annotations.SerializedName

data class Resource(
    @SerializedName("resId")
    var resId:String,
    @SerializedName("resUrl")
    var resUrl:String
)
