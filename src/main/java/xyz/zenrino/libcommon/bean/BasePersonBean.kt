/*
 * Base for person entries, marked serializable for both kotlinx.serialization and Java
 * serialization; subclasses return a companion type code from getType.
 */
package xyz.zenrino.libcommon.bean

import kotlinx.serialization.Serializable

/**
 * Description:
 * 人物类基类
 */

@Serializable
open class BasePersonBean(var avatar: String, var name: String): java.io.Serializable {

	/**
	 * The base returns null, so only subclasses supply a code.
	 */
	open fun getType(): Int? = null

	companion object{
		/**
		 * 作品者
		 */
		val TYPE_PLAYER = 1
		/**
		 * 招人者
		 */
		val TYPE_SIGN = 2
		val TYPE_WORKS = 3
		val TYPE_CASE = 4
		/**
		 * 报名者
		 */
		val TYPE_CONTESTANT = 5
		/**
		 * 选手，观众
		 */
		val TYPE_USER = 6
		/**
		 * 报名选手
		 */
		var TYPE_SIGN_UP = 7
	}

}
