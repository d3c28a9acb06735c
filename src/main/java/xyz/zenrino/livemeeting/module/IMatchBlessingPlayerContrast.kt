/*
 * Pairs a view and presenter that step through match blessings, delivering each one through
 * onBlessing and otherwise calling noBlessing.
 */
package xyz.zenrino.livemeeting.module

import java.io.IOException
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libnet.http.bean.match.MatchBlessingListRes

interface IMatchBlessingPlayerContrast {
    interface IView : IBaseView {
        /**
         * Declared for Java callers, so implementations may throw IOException while handling a
         * blessing.
         */
        @Throws(IOException::class)
        fun onBlessing(b: MatchBlessingListRes)
        fun noBlessing()
    }

    interface IPresenter : IBasePresenter {
        fun getNextBlessing(matchId: Int): Boolean
    }
}
