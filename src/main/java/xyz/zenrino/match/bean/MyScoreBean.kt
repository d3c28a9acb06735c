/*
 * Links a name and group to a list of string pairs.
 */
package xyz.zenrino.match.bean

import kotlin.Pair

data class MyScoreBean(
        var name: String,
        var group: String,
        var scores:List<Pair<String,String>>
)
