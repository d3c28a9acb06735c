/*
 * Shared id, cover and title for activity list entries, whose subclasses override getType with a
 * companion code from 1 to 5.
 */
package xyz.zenrino.libcommon.bean

/**
 * Description:
 * 赛事类作品者基类
 */
open class BaseActivitiesBean(var id: String, var cover: String, var title: String) {

	/**
	 * The base returns null, meaning no type code.
	 */
	open fun getType(): Int? = null

	companion object{
		/**
		 * 赛事类型
		 */
		val TYPE_MATCH = 1
		/**
		 * 明星类型
		 */
		val TYPE_STAR = 2
		/**
		 * 课程类型
		 */
		val TYPE_COURSE = 3
		/**
		 * 战队类型
		 */
		val TYPE_TEAM = 4
		/**
		 * 我的订单
		 */
		val TYPE_MY_ORDER = 5
	}

}
