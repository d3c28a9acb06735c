/*
 * Describes one custom sign-up field whose value follows the text typed into an attached input
 * through its TextWatcher.
 */
package xyz.zenrino.match.bean

import android.text.Editable
import android.text.TextWatcher

data class SignUpCustomBean(
        var id: Int,
        var key: String,
        var value: String,
        var isMust: Boolean,
        var hint: String,
        var fieldType: String
) {
    /**
     * Each edit replaces value with the whole current text. This field is declared in the body, so
     * it is left out of equals and hashCode.
     */
    var etListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            value = s.toString()
        }

    }
}
