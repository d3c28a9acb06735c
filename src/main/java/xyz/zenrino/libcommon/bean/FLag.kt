/*
 * Three states of an outcome: failed, in progress, or succeeded.
 */
package xyz.zenrino.libcommon.bean

enum class FLag {
    FAIL,
    PROGRESS,
    SUCCESS
}
