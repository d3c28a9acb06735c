/*
 * Base for sign-up rows; type tells title rows from card rows.
 */
package xyz.zenrino.match.bean

open class BaseSignUpBean {

    open var type = TYPE_TITLE

    companion object {
        val TYPE_TITLE = 0
        val TYPE_CARD = 1
    }
}
