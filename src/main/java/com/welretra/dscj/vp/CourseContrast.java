/*
 * Declares the contract between the course presenter and its views: IPresenter starts list,
 * detail, collect, buy, live and pay-status requests, and IView receives each result on the
 * matching callback. List results are split into onCourseList for the first page and
 * onNextCourseList for later ones, and a purchase runs courseBuy, onPay, getCourseByStatus and
 * onPayStatus in that order.
 */
package com.welretra.dscj.vp;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.course.CourseCollectReq;
import xyz.zenrino.libnet.http.bean.course.CourseDetailRes;
import xyz.zenrino.libnet.http.bean.course.CourseListRes;
import xyz.zenrino.libnet.http.bean.course.CourseLiveRes;

public interface CourseContrast {

    interface IPresenter extends IBasePresenter {
        void courseList(String courseCategory, String courseType, String keywords, Integer province, Integer city, Integer county);

        /**
         * When no page remains, CoursePresenter sends no request and answers with
         * onNextCourseList(null) followed by LOAD_NO_MORE.
         */
        void nextCourseList(String courseCategory, String courseType, String keywords, Integer province, Integer city, Integer county);

        void courseDetail(String id);

        void courseCollect(String id, CourseCollectReq.Collect isCollect);

        void courseBuy(float price, String payTypeCode, int courseId);

        void getCourseLive(int id);

        /**
         * Reports a payment to the server; the list fragment sends price 0 and payId -1 for a free
         * course.
         */
        void getCourseByStatus(int courseId, float price, int payId);
    }

    interface IView extends IBaseListView {
        void onCourseList(ListBean<CourseListRes> listBean);

        void onNextCourseList(ListBean<CourseListRes> listBean);

        void onCourseDetail(CourseDetailRes res);

        void onCourseCollect(CourseCollectReq.Collect isCollect, boolean isOk);

        /**
         * id is the pay record id, and info is the string handed to the pay service.
         */
        void onPay(String payTypeCode, float price, int id, String info);

        void onLive(CourseLiveRes res, boolean isMaster);

        void onPayStatus(int payStatus);
    }
}
