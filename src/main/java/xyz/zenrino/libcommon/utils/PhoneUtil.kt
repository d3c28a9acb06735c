package xyz.zenrino.libcommon.utils

import android.app.Activity

object PhoneUtil {
    /**
     * Height of the system status bar in pixels, 0 if the system does not say.
     */
    fun getStateBarHeight(activity: Activity): Int {
        // getIdentifier returns 0 when the system has no such dimension.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
