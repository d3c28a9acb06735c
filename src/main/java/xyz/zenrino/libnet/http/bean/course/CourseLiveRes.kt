/*
 * Gson fills each field from the JSON key of the same name. The numeric avatar and the avatarUrl
 * string are separate fields.
 */
package xyz.zenrino.libnet.http.bean.course

import com.google.gson.annotations.SerializedName

/**
 * id, avatar and roomId are Ints, so their JSON values must be whole numbers.
 */
data class CourseLiveRes(
    @SerializedName("id")
    var id:Int,
    @SerializedName("avatar")
    var avatar:Int,
    @SerializedName("avatarUrl")
    var avatarUrl:String,
    @SerializedName("courseTitle")
    var courseTitle:String,
    @SerializedName("teacherName")
    var teacherName:String,
    @SerializedName("roomId")
    var roomId:Int
)
