/*
 * Pairs a presenter that fetches a match user's last video and uploads a file, given both a path
 * and a Uri, with a view that receives the last url, the result and progress.
 */
package xyz.zenrino.match.module

import android.content.Context
import android.net.Uri

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView

interface IMatchUploadContrast {
    interface IView : IBaseView {
        fun getContext(): Context
        fun onLastUrl(url: String?)
        fun onUpload(b: Boolean)
        /**
         * Processing progress is a Float while upload progress is an Int.
         */
        fun onProcessProgress(p: Float)
        fun onUploadProgress(p: Int)
    }

    interface IPresenter : IBasePresenter {
        fun getLastVideo(matchId: Int, matchUserId: Int)
        fun upLoad(
            matchId: Int,
            userId: Int,
            roundId: Int,
            path: String,
            uri: Uri
        )
    }
}
