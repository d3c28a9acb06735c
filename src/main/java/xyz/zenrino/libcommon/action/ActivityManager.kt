/*
 * Holds one process-wide mutable map from string keys to Activity instances.
 */
package xyz.zenrino.libcommon.action

import android.app.Activity

import java.util.HashMap

object ActivityManager {

    var sActivityMap: HashMap<String, Activity> = HashMap()

}
