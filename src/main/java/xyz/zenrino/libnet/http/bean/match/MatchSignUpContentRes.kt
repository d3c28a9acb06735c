/*
 * Holds the match sign-up options that Gson maps from JSON: groups, given either as one flat list
 * or nested under areas, custom form fields and the sign-up fee.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

/**
 * groupList and areaList are nullable, so callers must handle either one being absent, while
 * customList and signUpFee are declared non-null.
 */
data class MatchSignUpContentRes(
    @SerializedName("groupList")
    var groupList: List<MatchSignUpGroupList>?,
    @SerializedName("areaList")
    var areaList: List<AreaList>?,
    @SerializedName("customList")
    var customList: List<MatchSignUpCustomList>,
    @SerializedName("signUpFee")
    var signUpFee: Float
) {
    data class MatchSignUpGroupList(
        @SerializedName("groupId")
        var groupId: Int,
        @SerializedName("ruleType")
        var ruleType: String,
        @SerializedName("groupName")
        var groupName: String
    )

    /**
     * Each area carries its own groups, using the same group type as the top-level list.
     */
    data class AreaList(
        @SerializedName("area")
        var area: String,
        @SerializedName("groupList")
        var groupList: List<MatchSignUpGroupList>
    )

    /**
     * isRequired and fieldType are kept as strings, not as a boolean or enum.
     */
    data class MatchSignUpCustomList(
        @SerializedName("customId")
        var customId: Int,
        @SerializedName("fieldLabel")
        var fieldLabel: String,
        @SerializedName("fieldDescription")
        var fieldDescription: String,
        @SerializedName("isRequired")
        var isRequired: String,
        @SerializedName("fieldType")
        var fieldType: String
    )
}
