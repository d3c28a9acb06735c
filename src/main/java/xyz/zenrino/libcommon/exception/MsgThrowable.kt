/*
 * Declares a Throwable subclass that carries only a message string.
 */
package xyz.zenrino.libcommon.exception

class MsgThrowable(msg:String):Throwable(msg) {
}
