/*
 * Holds a mutable integer event code together with any payload.
 */
package xyz.zenrino.libcommon.rxbus

data class Action(var code : Int , var data: Any)
