/*
 * A badge title with a show flag; data class equality compares both.
 */
package xyz.zenrino.libcommon.bean

data class BadgeNotify (
	var title :String,
	var show :Boolean
)
