/*
 * Describes the JSON body of a match's main-details response for Gson, which maps each key named
 * in @SerializedName onto its var. The nested GroupList and MatchLabel classes model the two
 * arrays. Nothing here parses or checks values: dates, fees and modes stay as the strings
 * received.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * Of the lists, only matchLabelArr is declared nullable, so it needs a null check before use.
 */
data class MatchMainRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("matchLogo")
    var matchLogo: Int,
    @SerializedName("matchLogoUrl")
    var matchLogoUrl: String,
    @SerializedName("matchMode")
    var matchMode: String,
    @SerializedName("matchName")
    var matchName: String,
    @SerializedName("hostName")
    var hostName: String,
    @SerializedName("judgesUsers")
    var judgesUsers: String,
    @SerializedName("signUpFee")
    var signUpFee: String,
    @SerializedName("signUpStartDate")
    var signUpStartDate: String,
    @SerializedName("signUpEndDate")
    var signUpEndDate: String,
    @SerializedName("matchStartDate")
    var matchStartDate: String,
    @SerializedName("matchEndDate")
    var matchEndDate: String,
    @SerializedName("ruleType")
    var ruleType: String,
    @SerializedName("groupList")
    var groupList: List<GroupList>,
    @SerializedName("imgConfigDetail")
    var imgConfigDetail: String,
    @SerializedName("isCollect")
    var isCollect: Int,
    @SerializedName("qrCode")
    var qrCode: String,
    @SerializedName("qrCodeUrl")
    var qrCodeUrl: String,
    @SerializedName("matchLabelArr")
    var matchLabelArr: MutableList<MatchLabel>?,
    @SerializedName("scoreRuleMode")
    var scoreRuleMode: String,
    @SerializedName("algorithmMode")
    var algorithmMode: String,
){
    /**
     * Each groupList element keeps only groupId; Gson ignores other keys in a group object.
     */
    data class GroupList(@SerializedName("groupId") var groupId: Int)
    /**
     * One entry of matchLabelArr, in which only matchLabelField is nullable; isVisible and
     * sortOrder stay raw Ints, with no filtering or sorting applied here.
     */
    data class MatchLabel(
        @SerializedName("matchLabelField")
        var matchLabelField: String?,
        @SerializedName("matchLabel")
        var matchLabel: String,
        @SerializedName("matchLabelContent")
        var matchLabelContent: String,
        @SerializedName("isVisible")
        var isVisible: Int,
        @SerializedName("sortOrder")
        var sortOrder: Int
    )
}
