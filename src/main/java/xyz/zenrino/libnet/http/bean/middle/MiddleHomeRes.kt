/*
 * Holds the parsed body of a response that carries four independent lists: matches, courses,
 * associations and teachers. Gson maps each JSON key to a property through the @SerializedName
 * annotations, so a Kotlin property can be renamed without changing the wire format. The nested
 * data classes describe the element shape of each list.
 */
package xyz.zenrino.libnet.http.bean.middle

import com.google.gson.annotations.SerializedName

/**
 * The four list properties are nullable, so a key missing from the JSON leaves its list null
 * rather than empty, and callers must handle null and empty as separate cases.
 */
data class MiddleHomeRes(
    @SerializedName("matchList")
    var matchList: List<MatchList>?,
    @SerializedName("courseList")
    var courseList: List<CourseList>?,
    @SerializedName("associationList")
    var associationList: List<AssociationList>?,
    @SerializedName("teacherList")
    var teacherList: List<TeacherList>?
) {
    /**
     * Element type of matchList; the start and end dates stay raw strings, so any date parsing or
     * comparison has to happen in the calling code.
     */
    data class MatchList(
        @SerializedName("matchId")
        var matchId: Int,
        @SerializedName("matchLogo")
        var matchLogo: Int,
        @SerializedName("matchLogoUrl")
        var matchLogoUrl: String,
        @SerializedName("matchMode")
        var matchMode: String,
        @SerializedName("matchModeDesc")
        var matchModeDesc: String,
        @SerializedName("matchName")
        var matchName: String,
        @SerializedName("matchStartDate")
        var matchStartDate: String,
        @SerializedName("matchEndDate")
        var matchEndDate: String,
        @SerializedName("hostName")
        var hostName: String
    )

    /**
     * Element type of courseList; price is read as a Float and isBuy as an Int, and both are
     * passed through unchanged.
     */
    data class CourseList(
        @SerializedName("courseId")
        var courseId: Int,
        @SerializedName("coverLogo")
        var coverLogo: Int,
        @SerializedName("coverLogoUrl")
        var coverLogoUrl: String,
        @SerializedName("courseTitle")
        var courseTitle: String,
        @SerializedName("courseDescription")
        var courseDescription: String,
        @SerializedName("price")
        var price: Float,
        @SerializedName("isBuy")
        var isBuy: Int
    )

    /**
     * Element type of associationList; the member count and isGood arrive as plain Ints.
     */
    data class AssociationList(
        @SerializedName("associationId")
        var associationId: Int,
        @SerializedName("associationLogo")
        var associationLogo: Int,
        @SerializedName("associationLogoUrl")
        var associationLogoUrl: String,
        @SerializedName("associationName")
        var associationName: String,
        @SerializedName("associationMemberCount")
        var associationMemberCount: Int,
        @SerializedName("associationUser")
        var associationUser: String,
        @SerializedName("isGood")
        var isGood: Int
    )

    /**
     * Element type of teacherList; type is kept as a free-form string, not an enum.
     */
    data class TeacherList(
        @SerializedName("teacherId")
        var teacherId: Int,
        @SerializedName("avatar")
        var avatar: Int,
        @SerializedName("avatarUrl")
        var avatarUrl: String,
        @SerializedName("teacherName")
        var teacherName: String,
        @SerializedName("type")
        var type: String,
        @SerializedName("description")
        var description: String
    )
}
