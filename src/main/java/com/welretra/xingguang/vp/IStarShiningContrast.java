/*
 * Pairs the star presenter's list, detail, teacher course and purchase requests with the view
 * callbacks that receive their results; XingGuangCourseListFragment acts only on the teacher
 * course and payment parts.
 */
package com.welretra.xingguang.vp;

import com.welretra.base.vp.IBaseListView;

import org.jetbrains.annotations.NotNull;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarShiningRes;
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListRes;

public interface IStarShiningContrast {
    interface IPresenter extends IBasePresenter {
        /**
         * 获取星光列表
         */
        void starShiningList(IStarShiningPresenter.Type type);

        /**
         * 获取更多星光列表
         */
        void nextStarShiningList(IStarShiningPresenter.Type type);

        /**
         * 获取星光详情
         */
        void starShiningDetail(@NotNull String team, IStarShiningPresenter.Type type);

        void starTeacherCourseList(@NotNull String id);

         void nextTeacherCourseList(@NotNull String id);
        /**
         * The fragment sends (course id, 0, -1) for a free course and (stored course id, amount,
         * onPay id) after a successful payment.
         */
        void getCourseByStatus(int courseId, float price, int id);
        /**
         * payType is "alipay" or "wechat", as chosen in the fragment's dialog.
         */
        void courseBuy(float price, String payType, int courseId);
    }

    interface IView extends IBaseListView {

        /**
         * 星光列表
         */
        void onStarShiningList(ListBean<StarShiningRes> listBean);

        /**
         * 更多星光列表
         */
        void onNextStarShiningList(ListBean<StarShiningRes> listBean);

        /**
         * 星光详情
         */
        void onStarShiningDetail(StarShiningDetailRes res);


        void onTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean);
        void onNextTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean);
        /**
         * In the fragment, type "wechat" selects the WeChat pay service and any other value the
         * Alipay one; sign goes to doPay.
         */
        void onPay(String type, float amount, int id,String sign);
        /**
         * The fragment reloads its first page whatever the status.
         */
        void onPayStatus(int status);
    }
}
