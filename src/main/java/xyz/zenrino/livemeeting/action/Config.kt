/*
 * Holds a single process-wide, mutable build level that starts at 1.
 */
package xyz.zenrino.livemeeting.action

object Config {

    var BUILD_LEVEL:Int = 1

}
