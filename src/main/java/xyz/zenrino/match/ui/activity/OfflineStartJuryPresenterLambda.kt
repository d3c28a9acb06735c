/*
 * Creates a new MatchOfflineJuryPresenter each time it is invoked, so a caller that needs one
 * shared presenter must keep the first result.
 */
package xyz.zenrino.match.ui.activity

import kotlin.jvm.internal.Lambda
import xyz.zenrino.match.module.MatchOfflineJuryPresenter

internal object OfflineStartJuryPresenterLambda : Lambda<MatchOfflineJuryPresenter>(0), () -> MatchOfflineJuryPresenter {

    override fun invoke(): MatchOfflineJuryPresenter {
        return MatchOfflineJuryPresenter()
    }
}
