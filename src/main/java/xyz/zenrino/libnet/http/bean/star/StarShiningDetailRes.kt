/*
 * Gson response model for one shining detail: an image id with its URL, an optional name, region
 * codes with their descriptions, and text.
 */
package xyz.zenrino.libnet.http.bean.star

import com.google.gson.annotations.SerializedName

/**
 * Province, city and county each pair a numeric code with a display description; every field
 * except id, imageId and imageUrl may be null.
 */
data class StarShiningDetailRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("imageId")
    var imageId: Int,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("name")
    var name: String?,

    @SerializedName("province")
    var province:Int?,
    @SerializedName("provinceDesc")
    var provinceDesc:String?,
    @SerializedName("city")
    var city:Int?,
    @SerializedName("cityDesc")
    var cityDesc:String?,
    @SerializedName("county")
    var county:Int?,
    @SerializedName("countyDesc")
    var countyDesc:String?,

    @SerializedName("description")
    var description: String?,
    @SerializedName("detail")
    var detail: String?
)
