/*
 * A star entry with text content; getType returns TYPE_STAR (2).
 */
package xyz.zenrino.libcommon.bean

class ActivitiesStarBean(id: String, cover: String, title: String, var content: String) : BaseActivitiesBean(id, cover, title) {

    override fun getType() = TYPE_STAR


}
