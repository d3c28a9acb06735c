/*
 * Gson reads a JSON object into a page: an integer total plus a list of records typed T.
 */
package xyz.zenrino.libnet.http.bean

import com.google.gson.annotations.SerializedName

data class ListBean<T>(
    @SerializedName("total")
    var total:Int,
    @SerializedName("records")
    var records:List<T>
)
