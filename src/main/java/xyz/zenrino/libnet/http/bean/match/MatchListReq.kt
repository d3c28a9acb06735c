/*
 * Request body for a paged, filtered match list; Gson writes each property under the JSON key
 * given in its annotation.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchListReq(
    @SerializedName("name")
    var name: String?, // 比赛名称
    @SerializedName("signUpFromDate")
    var signUpFromDate: String?, // 报名开始日期筛选开始
    @SerializedName("signUpToDate")
    var signUpToDate: String?, // 报名开始日期筛选结束
    @SerializedName("matchStartFromDate")
    var matchStartFromDate: String?, // 比赛开始日期筛选开始
    @SerializedName("matchStartToDate")
    var matchStartToDate: String?, // 比赛开始日期筛选结束
    @SerializedName("statusCodeArr")
    var statusCodeArr: List<String>?, // 比赛状态码数组
    @SerializedName("matchCategoryCodeArr")
    var matchCategoryCodeArr: List<String>?, // 比赛分类码数组
    @SerializedName("pageNo")
    var pageNo: Int, // 页码
    @SerializedName("pageSize")
    var pageSize: Int, // 分页数量
)
