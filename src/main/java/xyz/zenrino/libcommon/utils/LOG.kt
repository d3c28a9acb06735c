package xyz.zenrino.libcommon.utils

import android.util.Log

/**
 * Log shorthands; a null message is logged as "null".
 */
object LOG {
    /**
     * msg.toString() on a null String? gives "null", so Log never receives a null message.
     */
    fun I(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    fun E(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
