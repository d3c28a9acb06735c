/*
 * Holds the edit request for one match user, with each property sent under the JSON name in its
 * annotation. Each of the four update methods overwrites its fields and sets isChange. Nothing
 * here resets isChange, so once it is true it stays true. Because isChange is declared in the
 * body, it is left out of the generated equals, copy and toString.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.SerializedName

/**
 * 我的-编辑比赛用户
 */
data class MyMatchUserUpdateReq(
    /***比赛用户id  */
    @SerializedName("id")
    var id: Int,
    @SerializedName("memberId")
    var memberId: Int,
    /***比赛用户头像  */
    @SerializedName("matchUserImg")
    var matchUserImg: Int,
    /***比赛用户名字  */
    @SerializedName("matchUserName")
    var matchUserName: String,
    /***比赛用户证件号  */
    @SerializedName("matchUserIdCard")
    var matchUserIdCard: String,
    /***比赛用户性别  */
    @SerializedName("matchUserSex")
    var matchUserSex: String,
    /***证件类型  */
    @SerializedName("cardType")
    var cardType: String?
) {
    /***是否信息变更提交  */
    var isChange = false

    fun updateImg(resId: Int) {
        matchUserImg = resId
        isChange = true
    }

    fun updateName(name: String) {
        matchUserName = name
        isChange = true
    }

    /**
     * The card number and card type are always replaced together, so passing a null cardType
     * clears any earlier type.
     */
    fun updateIdCard(idCard: String, cardType: String?) {
        matchUserIdCard = idCard
        this.cardType = cardType
        isChange = true
    }

    fun updateSex(sexCode: String) {
        matchUserSex = sexCode
        isChange = true
    }
}
