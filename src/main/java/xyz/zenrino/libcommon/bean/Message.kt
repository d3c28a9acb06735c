/*
 * Parses a message whose content field carries a second JSON document as a string, and turns that
 * inner document into one of three typed content classes. builder decodes the outer Message, reads
 * only the inner type through BaseContent, then decodes the same inner string again into the class
 * that type selects. Every content class extends BaseContent, so callers get a BaseContent back
 * and must check its runtime class to reach the typed fields.
 */
package xyz.zenrino.libcommon.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

//解析消息
class Message {
    @SerializedName("content")
    var content: String? = null
    override fun toString(): String {
        return "content:" + content + " "
    }

    /**
     * 解析消息内容
     */
    class MsgContent : BaseContent() {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("msgType")
        var msgType: String? = null

        @SerializedName("createTime")
        var createTime: String? = null

        @SerializedName("type2")
        var type2: String? = null

        override fun toString(): String {
            return "title:" + title + "   content:" + content + "  msgType:" + msgType + "  createTime:" + createTime + "  type:" + type + "  type2:" + type2
        }
    }

    /**
     * 解析匹配
     */
    class MatchContent : BaseContent(), Serializable {
        @SerializedName("matchName")
        var matchName: String? = null

        @SerializedName("matchId")
        var matchId: String? = null

        @SerializedName("createTime")
        var createTime: String? = null

        @SerializedName("roomId")
        var roomId: String? = null

        @SerializedName("matchUserId")
        var matchUserId: String? = null

        @SerializedName("matchUserName")
        var matchUserName: String? = null

        /**
         * Filled from the matchUserAvatarUrl key, not from a key matching the property name.
         */
        @SerializedName("matchUserAvatarUrl")
        var matchUserAvatar: String? = null

        @SerializedName("roomName")
        var roomName: String? = null

        override fun toString(): String {
            return "matchName:" + matchName + "  matchId:" + matchId + "  matchUserName:" + matchUserName + " matchUserId:" + matchUserId + "  createTime:" + createTime
        }
    }

    /**
     * 解析排序
     */
    class SortContent : BaseContent() {
        @SerializedName("matchName")
        var matchName: String? = null

        @SerializedName("matchId")
        var matchId: String? = null

        @SerializedName("sort")
        var sort: String? = null

        override fun toString(): String {
            return "matchName:" + matchName + " matchId:" + matchId + " sort:" + sort
        }
    }

    /**
     * 消息类型
     */
    open class BaseContent {
        @SerializedName("type")
        var type: String? = null
    }

    companion object {
        fun builder(json: String): BaseContent {
            val gson = Gson()
            val message = gson.fromJson(json, Message::class.java)
            val content = message.content
            // The first pass keeps only type; the other inner fields are dropped here and read
            // again in the second pass.
            val messageContent = gson.fromJson(content, BaseContent::class.java)
            val type = messageContent?.type
            if (type != null) {  // 不为空安全调用
                // Only "1", "2" and "3" pick a class; for example, type "2" with matchId "7"
                // yields a MatchContent whose matchId is "7".
                when (type) {
                    "1" -> return gson.fromJson(content, MsgContent::class.java)
                    "2" -> return gson.fromJson(content, MatchContent::class.java)
                    "3" -> return gson.fromJson(content, SortContent::class.java)
                }
            }

            // Any other or missing type is decoded as MsgContent. Gson returns null for null or
            // empty content, and the elvis then gives an empty MsgContent, so builder does not
            // return null from here.
            return gson.fromJson(content, MsgContent::class.java) ?: MsgContent()
        }
    }
}
