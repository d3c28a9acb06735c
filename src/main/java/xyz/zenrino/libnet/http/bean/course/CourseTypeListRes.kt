/*
 * Four strings from JSON. iconUrl and iconSelUrl take their values from keys with other names.
 */
package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

/**
 * Renaming properties is harmless, but editing annotation strings breaks the key mapping.
 */
data class CourseTypeListRes(
    @SerializedName("courseType")
    var courseType:String,
    @SerializedName("courseTypeDesc")
    var courseTypeDesc:String,
    @SerializedName("courseTypeButtonUrl")
    var iconUrl:String,
    @SerializedName("courseTypeClickedButtonUrl")
    var iconSelUrl:String
)
