/*
 * Gson reads one course of a list into this, with each property bound to its annotated JSON key.
 */
package xyz.zenrino.libnet.http.bean.star

import com.google.gson.annotations.SerializedName

/**
 * Price is a Number, so whole and decimal values both fit.
 */
data class StarTeacherCourseListRes(
  @SerializedName("id")
  var id: Int,
  @SerializedName("coverLogo")
  var coverLogo: String,
  @SerializedName("coverLogoUrl")
  var coverLogoUrl: String,
  @SerializedName("courseTitle")
  var courseTitle: String,
  @SerializedName("description")
  var description: String,
  @SerializedName("price")
  var price: Number,
  @SerializedName("isBuy")
  var isBuy: String,
)
