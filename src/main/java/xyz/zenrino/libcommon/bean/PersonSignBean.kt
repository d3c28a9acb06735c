/*
 * Person entry with an ordering position, a match user id and a match mode; getType reports the
 * TYPE_SIGN constant.
 */
package xyz.zenrino.libcommon.bean

class PersonSignBean(id: String, avatar: String, name: String, phone: String, hide: Boolean) : BasePersonBean(avatar, name) {

    private val type: Int
    var phone: String
    var id = ""
    var hide: Boolean
    var sort = 0
    var matchUserId: String = ""
    var matchMode: String = ""

    init {
        this.id = id
        this.phone = phone
        this.hide = hide
        this.type = TYPE_SIGN
    }

    override fun getType(): Int {
        return type
    }

    /**
     * Each _2 setter assigns its field and returns this for chaining; a plain setSort(Int)
     * returning the bean would clash with the JVM setter Kotlin generates for sort.
     */
    fun setSort_2(pos: Int): PersonSignBean {
        sort = pos
        return this
    }

    fun setMatchUserId_2(matchUserId: String): PersonSignBean {
        this.matchUserId = matchUserId
        return this
    }

    fun setMatchMode_2(matchMode: String): PersonSignBean {
        this.matchMode = matchMode
        return this
    }

}
