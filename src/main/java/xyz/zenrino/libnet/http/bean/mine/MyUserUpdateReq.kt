/*
 * Carries a user profile edit as Gson-mapped fields, where each update method overwrites one field
 * group and raises isChange so a caller can tell whether anything was edited before sending it.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyUserUpdateReq(
    @SerializedName("id") var id: Int,
    @SerializedName("avatar") var avatar: Int?,
    @SerializedName("avatarUrl") var avatarUrl: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("sex") var sex: String?,
    @SerializedName("birthday") var birthday: String?,
    @SerializedName("mobile") var mobile: String?,
) {
    /**
     * Set true by every update method and never cleared here, with no comparison against the old
     * value, so rewriting an unchanged value still counts as a change.
     */
    @Expose(serialize = false, deserialize = false)
    var isChange = false

    fun updateName(name: String) {
        this.name = name
        isChange = true
    }

    fun updateSex(sexCode: String) {
        this.sex = sexCode
        isChange = true
    }

    fun updateBirthday(birthday: String) {
        this.birthday = birthday
        isChange = true
    }

    fun updateMobile(mobile: String) {
        this.mobile = mobile
        isChange = true
    }

    /**
     * Sets the avatar id and URL in one call so the two stay paired.
     */
    fun updateAvatar(resId: Int, resUrl: String) {
        this.avatar = resId
        this.avatarUrl = resUrl
        isChange = true
    }
}
