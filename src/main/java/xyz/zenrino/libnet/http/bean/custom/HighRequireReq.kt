/*
 * Carries a service requirement for Gson serialisation, each property under a JSON key matching
 * its name.
 */
package xyz.zenrino.libnet.http.bean.custom

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null Strings, so even serviceTimeNum goes out as text.
 */
data class HighRequireReq(
  @SerializedName("serviceCategory") var serviceCategory: String,
  @SerializedName("artCategory") var artCategory: String,
  @SerializedName("serviceMode") var serviceMode: String,
  @SerializedName("serviceProject") var serviceProject: String,
  @SerializedName("serviceLevel") var serviceLevel: String,
  @SerializedName("serviceArea") var serviceArea: String,
  @SerializedName("serviceTimeNum") var serviceTimeNum: String,
  @SerializedName("contactMode") var contactMode: String
)
