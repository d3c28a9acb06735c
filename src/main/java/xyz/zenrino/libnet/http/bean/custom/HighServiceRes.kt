/*
 * Response item that Gson fills from the JSON keys matching each property name.
 */
package xyz.zenrino.libnet.http.bean.custom

import com.google.gson.annotations.SerializedName

data class HighServiceRes(
  @SerializedName("id") var id: Int,
  @SerializedName("coverLogo") var coverLogo: Int,
  @SerializedName("coverLogoUrl") var coverLogoUrl: String,
  @SerializedName("courseTitle") var courseTitle: String,
  @SerializedName("description") var description: String,
  @SerializedName("price") var price: Number,
  @SerializedName("isBuy") var isBuy: String
)
