/*
 * Contract for submitting a custom match: the presenter sends a MatchCustomAddReq, and the view
 * hears onMatchCustomAdd when the server accepts it.
 */
package com.welretra.custom.vp;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.match.MatchCustomAddReq;

public interface MatchCustomAddContrast {

    interface IView extends IBaseListView {

        void onMatchCustomAdd();
    }

    interface IPresenter extends IBasePresenter {

        void matchCustomAdd(MatchCustomAddReq matchCustomAddReq);
    }
}
