/*
 * Wraps one courseCategory string, which Gson writes under that same key.
 */
package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

data class CourseTypeListReq (
    @SerializedName("courseCategory")
    var courseCategory:String
)
