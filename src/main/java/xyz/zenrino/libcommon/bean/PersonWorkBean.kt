/*
 * Person entry for an uploaded work with its url, upload time and score text; getType reports the
 * TYPE_WORKS constant.
 */
package xyz.zenrino.libcommon.bean

class PersonWorkBean(id: String, avatar: String, name: String, phone: String, hide: Boolean, uploadTime: String, url: String) : BasePersonBean(avatar, name) {

    private val type: Int
    var id: String
    var phone: String
    var hide: Boolean
    var uploadTime: String
    var url: String
    /**
     * Starts as a fixed text, not a numeric score.
     */
    var lastScore:String="未评分"
    /**
     * Stays -1 until setMatchUserId_2 sets it; that setter returns this for chaining.
     */
    var matchUserId: Int = -1

    init {
        this.id = id
        this.phone = phone
        this.hide = hide
        this.uploadTime = uploadTime
        this.url = url
        this.type = TYPE_WORKS
    }

    fun setMatchUserId_2(id: Int): PersonWorkBean {
        matchUserId = id
        return this
    }

    override fun getType(): Int {
        return type
    }

}
