/*
 * Contract for the course list and course purchase. The presenter pages courses by id and collect
 * flag, starts a payment and checks a payment's status.
 */
package com.welretra.mine.module;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.MyCourseListRes;

public interface MyCourseContrast {

    /**
     * The presenter sends the ordinal as the flag, so the first constant is 0 and the second is 1.
     */
    enum IsCollect {
        否,
        是
    }

    interface IView extends IBaseListView {
        void onCourseList(ListBean<MyCourseListRes> data);
        void onNextCourseList(ListBean<MyCourseListRes> data);

        void onPay(String payTypeCode, float price, int payId, String payString);

        void onPayStatus(int payStatus);
    }

    interface IPresenter extends IBasePresenter {
        void myCourseList(String id, IsCollect isCollect);
        void nextCourseList(String id, IsCollect isCollect);

        void courseBuy(float price, String payTypeCode, int courseId);

        void getCourseByStatus(int courseId, float price, int payId);
    }
}
