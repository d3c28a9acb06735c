/*
 * Filters and paging for a dictionary query, written by Gson under the annotated keys.
 */
package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

/**
 * Unless they are set, a request asks for page 1 with up to 1000 entries.
 */
data class DictReq(
  @SerializedName("type")
  var type: List<String>? = null,
  @SerializedName("status")
  var status:List<Int>? = null,
  @SerializedName("item")
  var item: String? = null,
  @SerializedName("pageNo")
  var pageNo: Int? = 1,
  @SerializedName("pageSize")
  var pageSize: Int? = 1000,
)
