/*
 * One chat message, holding sender fields and a saidBy code.
 */
package xyz.zenrino.libcommon.bean

import java.text.SimpleDateFormat
import java.util.Date

data class ChatBean(
    val name: String?,
    val avatar: String?,
    val msg: String?,
    var saidBy: Int,
) {
    /**
     * Stamped at creation as 12-hour time without AM/PM. It is declared outside the constructor,
     * so equals and copy ignore it.
     */
    var time: String? = SimpleDateFormat("hh:mm").format(Date())
}
