/*
 * Name and URL pair, serializable by kotlinx and Java alike.
 */
package xyz.zenrino.match.bean

import kotlinx.serialization.Serializable

@Serializable
data class UploadVideoInfo(
    var name: String,
    var url: String,
) : java.io.Serializable
