/*
 * Contract between the expert-service screen and its presenter. The presenter loads the service
 * list page by page, submits a requirement, queries a course's payment status and starts a
 * payment; the view receives each result through the callback that matches the request.
 */
package com.welretra.custom.vp;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.custom.HighRequireReq;
import xyz.zenrino.libnet.http.bean.custom.HighServiceRes;

/**
 * desc   :高手服务
 */
public interface IHighServiceContrast {

    interface IPresenter extends IBasePresenter {

        void highServiceList(int classifyId,String search);

        /**
         * Follows the first-page load and uses the same classify id and search text.
         */
        void nextHighServiceList(int classifyId,String search);

        void highRequireAdd(HighRequireReq highRequireReq);

        void getCourseByStatus(int courseId, float totalPrice, int payInfoId);

        void courseBuy(float payPrice, String payCode, int courseId);
    }

    interface IView extends IBaseListView {

        void onHighServiceList(ListBean<HighServiceRes> data);

        /**
         * The presenter passes null here when there is no further page to load.
         */
        void onHighServiceListAdd(ListBean<HighServiceRes> data);

        void onHighRequireAdd();

        // 付款状态
        void onPayStatus(int payStatus);

        void onPay(String code, float payPrice, int payInfoId, String payString);
    }
}
