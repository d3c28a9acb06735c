/*
 * Reads one integer, courseUserRole, from the JSON key of the same name.
 */
package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

data class CourseUserRoleRes(
    @SerializedName("courseUserRole")
    var courseUserRole:Int
)
