/*
 * A handler for the current contestant's status that ignores whatever result it receives.
 */
package xyz.zenrino.match.ui.activity

import kotlin.jvm.internal.Lambda
import xyz.zenrino.libnet.http.bean.match.MatchUserNowRes

internal object OfflineStartJuryInitView5Lambda : Lambda<Unit>(1), (MatchUserNowRes) -> Unit {

    override fun invoke(it: MatchUserNowRes) {

    }
}
