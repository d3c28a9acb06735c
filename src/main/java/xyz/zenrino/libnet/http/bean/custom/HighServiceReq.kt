/*
 * Gson request body with two String fields and integer pageNo and pageSize, serialised under
 * identical JSON keys.
 */
package xyz.zenrino.libnet.http.bean.custom

import com.google.gson.annotations.SerializedName

data class HighServiceReq(
  @SerializedName("type") var type: String,
  @SerializedName("name") var name: String,
  @SerializedName("pageNo") var pageNo: Int,
  @SerializedName("pageSize") var pageSize: Int
)
