/*
 * Person entry that adds a reason text and reports the TYPE_CASE constant from getType.
 */
package xyz.zenrino.libcommon.bean

class PersonCaseBean : BasePersonBean {

    private val type: Int
    var msg: String // 事由

    constructor(avatar: String, name: String, msg: String) : super(avatar, name) {
        this.msg = msg
        this.type = TYPE_CASE
    }

    override fun getType(): Int {
        return type
    }
}
