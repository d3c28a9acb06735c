/*
 * Gson maps these four fields to and from JSON keys for a password change, one key each.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

data class MyPasswordUpdateReq(
    @SerializedName("id")
    var id:Int,
    @SerializedName("oldPassword")
    var oldPassword:String,
    @SerializedName("newPassword")
    var newPassword:String,
    @SerializedName("confirmPassword")
    var confirmPassword:String
)
