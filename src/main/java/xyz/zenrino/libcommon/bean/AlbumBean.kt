/*
 * Pairs a nullable Uri with a path string; both are mutable.
 */
package xyz.zenrino.libcommon.bean

import android.net.Uri

data class AlbumBean (
    var uri: Uri?,
    var path: String
)
