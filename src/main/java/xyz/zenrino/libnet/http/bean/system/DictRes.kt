/*
 * One dictionary read from JSON by Gson: its type, title, status and creator, plus a nested list
 * of entries.
 */
package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

data class DictRes(
  @SerializedName("type")
  var type: String,
  @SerializedName("title")
  var title: String,
  @SerializedName("status")
  var status: Int,
  @SerializedName("items")
  var items: List<DictItem>,
  @SerializedName("createBy")
  var createBy: String,
){
  /**
   * One entry of a dictionary. sortOrder is only carried, and the list keeps the order the JSON
   * gives.
   */
  data class DictItem(
    @SerializedName("id")
    var id: Int,
    @SerializedName("sortOrder")
    var sortOrder: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("status")
    var status: Int,
  )
}
