/*
 * Selectable person entry with an optional sex and id type, marked for both kotlinx serialization
 * and Java serialization; getType reports the TYPE_SIGN_UP constant.
 */
package xyz.zenrino.libcommon.bean

import kotlinx.serialization.Serializable

@Serializable
class PersonSignUpBean(avatar: String, name: String, identify: String, isSelected: Boolean)
    : BasePersonBean(avatar, name), java.io.Serializable {

    private val type: Int
    var identify: String
    var isSelected: Boolean

    override fun getType(): Int {
        return type
    }

    /**
     * Both stay null until setSex_2 or setIdType_2 set them; those setters return this, so they
     * chain after construction.
     */
    var sex: String? = null
    var idType: String? = null

    init {
        this.identify = identify
        this.isSelected = isSelected
        this.type = TYPE_SIGN_UP

    }

    /**
     * Lists every field plus the value from getType, and prints null for an unset sex or idType.
     */
    override fun toString(): String {
        return "avatar=" + avatar +
                " name=" + name +
                " identify=" + identify +
                " isSelected=" + isSelected +
                "  sex=" + sex +
                "  idType=" + idType +
                "  type=" + getType()
    }

    fun setSex_2(sex: String): PersonSignUpBean {
        this.sex = sex
        return this
    }

    fun setIdType_2(t: String): PersonSignUpBean {
        this.idType = t
        return this
    }
}
