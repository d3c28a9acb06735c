/*
 * Pairs a presenter that uploads, refreshes and pages team album images with the view callbacks
 * that receive them. onAlbumAdd gets null when the upload or the album entry fails.
 */
package xyz.zenrino.moduleteam.ui.vp;

import com.welretra.base.vp.IBaseView;

import java.util.List;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libcommon.bean.AlbumBean;

public interface ITeamImageContrast {

    interface IPresenter extends IBasePresenter {
        void uploadPicture(String associationId, String imageUrl);

        void refreshPicture(String associationId);

        void loadPicture(String associationId);
    }

    interface IView extends IBaseView {
        void onAlbumAdd(List<AlbumBean> list);

        void onPictureRefreshList(List<AlbumBean> resultBeans);

        void onPictureLoadList(List<AlbumBean> resultBeans);
    }
}
