/*
 * A match entry for the activities list; getType returns TYPE_MATCH (1).
 */
package xyz.zenrino.libcommon.bean

class ActivitiesMatchBean(id: String, cover: String, title: String, var content: String, var hasStarted:Boolean) :
    BaseActivitiesBean(id, cover, title) {

    override fun getType() = TYPE_MATCH
}
