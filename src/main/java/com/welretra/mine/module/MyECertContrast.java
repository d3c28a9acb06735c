/*
 * Contract for the MyECert list. The presenter pages items for an id, and the view receives
 * refreshed or appended pages and supplies a Context that the presenter needs to store the list
 * total.
 */
package com.welretra.mine.module;

import android.content.Context;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.MyECertListRes;

public interface MyECertContrast {

    interface IView extends IBaseListView {
        Context onContext();

        void onMyECertList(ListBean<MyECertListRes> data);
        void onNextMyECertList(ListBean<MyECertListRes> data);
    }

    interface IPresenter extends IBasePresenter {
        void myECertList(String id);
        void nextMyECertList(String id);
    }
}
