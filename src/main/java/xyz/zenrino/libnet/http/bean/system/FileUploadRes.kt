/*
 * Gson reads an upload result into this: the stored resource's id and URL.
 */
package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName

data class FileUploadRes(
  @SerializedName("resId")
  var resId: Int,
  @SerializedName("resUrl")
  var resUrl: String,
)
