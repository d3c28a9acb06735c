/*
 * Person entry carrying an identify string; getType always returns the TYPE_CONTESTANT constant
 * fixed at construction.
 */
package xyz.zenrino.libcommon.bean

class PersonContestantBean : BasePersonBean {

    private val type: Int
    var identify: String

    constructor(avatar: String, name: String, identify: String) : super(avatar, name) {
        this.identify = identify
        this.type = TYPE_CONTESTANT
    }

    override fun getType(): Int {
        return type
    }

}
