/*
 * Models one test question and its selectable options, as Gson maps them from JSON keys.
 */
package xyz.zenrino.libnet.http.bean.mine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyTestListRes(
    @SerializedName("id")
    var id: Int,
    @SerializedName("questionTitle")
    var questionTitle: String,
    @SerializedName("questionType")
    var questionType: String,
    @SerializedName("optionList")
    var optionList: List<Option>
) {
    data class Option(
        @SerializedName("optionId")
        var optionId: Int,
        @SerializedName("optionName")
        var optionName: String
    ){
        /**
         * Declared in the body rather than the constructor, so data-class equals, hashCode and
         * copy ignore it; Gson skips it only when Expose is enforced.
         */
        @Expose(serialize = false,deserialize = false)
        var isSel = false
    }
}
