/*
 * Person entry with time and user strings; the three-argument constructor passes an empty user,
 * and getType reports the TYPE_USER constant.
 */
package xyz.zenrino.libcommon.bean

class PersonUserBean(avatar: String, name: String, time: String, user: String) : BasePersonBean(avatar, name) {

    private val type: Int
    var time: String
    var user: String

    override fun getType(): Int {
        return type
    }

    constructor(avatar: String, name: String, time: String) : this(avatar, name, time, "")

    init {
        this.time = time
        this.user = user
        this.type = TYPE_USER
    }

}
