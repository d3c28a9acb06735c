/*
 * View and presenter contracts for the match home screen: the presenter loads banners and list
 * data, and the view receives them through onBanner and onHomeList.
 */
package com.welretra.middle.vp;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeBannerRes;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeRes;

/**
 * 赛事主页 content interface
 */
public interface IMatchHomeContrast {
    interface IView extends IBaseView {
        void onBanner(ListBean<MiddleHomeBannerRes> bannerRes);
        /**
         * In MatchHomePresenter, both getHomeList and getMatchList answer through this callback.
         */
        void onHomeList(MiddleHomeRes res);
    }
    interface IPresenter extends IBasePresenter {
        void getHomeList(String keywords);
        void getMatchList(String keywords);
        void getBanner();
    }
}
