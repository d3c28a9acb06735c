/*
 * Pairs a list view with a presenter for a match album, where every presenter call is keyed by
 * match id and album lists come back through the view.
 */
package xyz.zenrino.match.module

import java.util.ArrayList

import xyz.zenrino.libcommon.base.mvp.modules.IBaseListView
import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter
import xyz.zenrino.libcommon.bean.AlbumBean

interface IMatchAlbumContrast {
    interface IVew : IBaseListView {
        fun onAlbumList(l: ArrayList<AlbumBean>)
        fun onAlbumAdd(l: ArrayList<AlbumBean>?)
    }

    interface IPresenter : IBasePresenter {
        fun loadAlbum(matchId: Int)
        fun refreshAlbum(matchId: Int)
        /**
         * The upload result comes back through the res callback rather than the view.
         */
        fun uploadPicture(matchId: Int, path: String, res: (Boolean) -> Unit)
        fun showAllAlbum(matchId: Int)
    }
}
