/*
 * Gson-mapped paging request for a success list that can be narrowed by id.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * id defaults to null, and Gson leaves out null fields unless serializeNulls is enabled, so an
 * unset id sends no id key.
 */
data class MySuccessListReq(
    @SerializedName("pageNo")
    var pageNo: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
    @SerializedName("id")
    var id: Int? = null,
)
