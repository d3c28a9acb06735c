/*
 * Pairs each envoy presenter request with the view callback that receives its result:
 * starEnvoyList with onStarEnvoyList, nextStarEnvoyList with onNextStarEnvoyList, and
 * starEnvoyDetail with onStarEnvoyDetail.
 */
package com.welretra.xingguang.vp;

import com.welretra.base.vp.IBaseListView;

import org.jetbrains.annotations.NotNull;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyRes;

public interface IStarEnvoyContrast {
    interface IPresenter extends IBasePresenter {
        /**
         * 获取星光大使列表
         */
        void starEnvoyList();

        /**
         * 获取更多星光大使列表
         */
        void nextStarEnvoyList();

        /**
         * 获取星光大使详情
         */
         void starEnvoyDetail(@NotNull String id);
    }

    /**
     * onNextStarEnvoyList must accept null, which IStarEnvoyPresenter sends when no page is left.
     */
    interface IView extends IBaseListView {

        /**
         * 星光大使列表
         */
        void onStarEnvoyList(ListBean<StarEnvoyRes> listBean);

        /**
         * 更多星光大使列表
         */
        void onNextStarEnvoyList(ListBean<StarEnvoyRes> listBean);

        /**
         * 星光大使详情
         */
        void onStarEnvoyDetail(StarEnvoyDetailRes res);

    }

}
