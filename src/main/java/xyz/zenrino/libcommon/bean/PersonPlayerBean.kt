/*
 * Person entry with phone and hide values whose getType reports the TYPE_PLAYER constant.
 */
package xyz.zenrino.libcommon.bean

class PersonPlayerBean(id: String, avatar: String, name: String, phone: String, hide: Boolean) : BasePersonBean(avatar, name) {

    private val type: Int
    var phone: String
    var hide: Boolean
    /**
     * Starts at -1 until a caller assigns a state.
     */
    var matchUserState = -1  // 报到状态

    init {
        this.phone = phone
        this.hide = hide
        this.type = TYPE_PLAYER
    }

    override fun getType(): Int {
        return type
    }

}
