/*
 * One blessing entry as Gson reads it; the JSON key judgesName fills the name property, which may
 * be null.
 */
package xyz.zenrino.libnet.http.bean.match

import com.google.gson.annotations.SerializedName

data class MatchBlessingListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("judgesBlessingId")
    var judgesBlessingId: Int,
    @SerializedName("judgesBlessingUrl")
    var judgesBlessingUrl: String,
    @SerializedName("judgesName")
    var name: String?
)
