/*
 * Holds a labelled detail value; the two-argument constructor makes it non-clickable.
 */
package xyz.zenrino.libcommon.bean

data class DetailInfoBean(var propName: String, var infoContent: String, var canClicked: Boolean) {
    constructor(propName: String, infoContent: String) : this(propName, infoContent, false)

    var clickIconRes = -1
}
