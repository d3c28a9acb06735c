/*
 * Contracts between the personal info screen and its presenter, covering user info, message counts
 * and message events.
 */
package com.welretra.middle.vp;

import com.welretra.base.vp.IBaseView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes;

public class IMyInfoContrast {
    public interface IView extends IBaseView {
        void onInfo(MyUserInfoRes info);

        /**
         * In MyInfoPresenter the five values are the totals for message types 1 to 4, then the
         * chat total.
         */
        void onMessageTotal(int dj, int lt, int zj, int xt, int kf);

        void onMessageRec();
    }

    public interface IPresenter extends IBasePresenter {
        void getMyInfo();
        void checkMessageTotal();
    }
}
