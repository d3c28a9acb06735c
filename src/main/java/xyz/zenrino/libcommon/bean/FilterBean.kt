/*
 * Describes one entry of a filter list: either a group heading or a selectable content item under
 * a named group. The constructor chosen sets type and spanCount together. setGroupSingle returns
 * the same object, so it can be chained after construction.
 */
package xyz.zenrino.libcommon.bean

open class FilterBean {
    var content: String = ""
    var type: Int = TYPE_GROUP
    var group: String = ""
    var spanCount = 1
    var isSelected = false
    /**
     * Stays null unless the three-argument constructor or setGroupSingle sets it.
     */
    var isGroupSingle: Boolean? = null


    /**
     * A heading shows its own group name as content and takes spanCount 2, where content items
     * take 1.
     */
    constructor(group: String) {
        this.group = group
        content = group
        type = TYPE_GROUP
        spanCount = 2
    }

    constructor(content: String, group: String) {
        this.content = content
        this.group = group
        type = TYPE_CONTENT
        spanCount = 1
    }

    constructor(content: String, group: String, groupSingle: Boolean) {
        this.content = content
        this.group = group
        type = TYPE_CONTENT
        isGroupSingle = groupSingle
        spanCount = 1
    }

    fun setGroupSingle(groupSingle: Boolean): FilterBean {
        this.isGroupSingle = groupSingle
        return this
    }

    companion object {
        val TYPE_GROUP = 0
        val TYPE_CONTENT = 1
    }
}
