/*
 * Contract for the match list. The presenter pages matches by id, match type, collect flag and
 * keyword, and the view receives refreshed or appended pages. The two enums each declare two
 * constants, and both list methods take them as typed parameters.
 */
package com.welretra.mine.module;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.MyMatchListRes;

public interface MyMatchContrast {

    enum MatchType {
        我参赛的,
        我担任评委的
    }

    enum IsCollect {
        否,
        是
    }

    interface IView extends IBaseListView {
        void onMatchList(ListBean<MyMatchListRes> data);

        void onNextMatchList(ListBean<MyMatchListRes> data);
    }

    interface IPresenter extends IBasePresenter {
        void myMatchList(String id, MatchType matchType, IsCollect isCollect, String keyword);
        void nextMatchList(String id, MatchType matchType, IsCollect isCollect, String keyword);
    }
}
