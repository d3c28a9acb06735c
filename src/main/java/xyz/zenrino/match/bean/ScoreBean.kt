/*
 * Groups Score rows under a title; every Score field is a String.
 */
package xyz.zenrino.match.bean

import java.util.ArrayList

data class ScoreBean(
        var title: String,
        var list: ArrayList<Score>
) {
    class Score(
            var no: String,
            var name: String,
            var code4: String,
            var score: String
    )
}
