/*
 * Describes a payment request that Gson serializes to JSON. The constructor fills in the price,
 * pay type, optional match, course and order ids, platform and user. extraJson is attached
 * afterwards through the chaining setter.
 */
package xyz.zenrino.libnet.http.bean.system

import com.google.gson.annotations.SerializedName
import xyz.zenrino.libnet.http.bean.match.MatchSignUpAddReq

/**
 *@class_name PayReq
 */
data class PayReq(@SerializedName("price") var price: Number,
                  @SerializedName("payTypeCode") var payTypeCode: String?,
                  @SerializedName("matchId") var matchId: Int?,
                  @SerializedName("courseId") var courseId: Int?,
                  @SerializedName("orderId") var orderId: Int?,
                  @SerializedName("platform") var platform: String,
                  @SerializedName("userId") var userId: Int) {

    /**
     * 扩展参数
     * 比赛扩展参数有赛道报名、比赛信息修改参数信息等
     */
    @SerializedName("extraJson")
    var extraJson: MatchSignUpAddReq? = null

    /**
     * Stores the given extension and returns this same instance, so PayReq(...) setExtraJson req
     * builds the whole request in one expression; a second call replaces the earlier value.
     */
    infix fun setExtraJson(s: MatchSignUpAddReq): PayReq {
        this.extraJson = s
        return this
    }
}
