/*
 * Carries one integer, payStatus, read from the JSON key of the same name.
 */
package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

data class CoursePayRes(
    @SerializedName("payStatus")
    var payStatus:Int
)
