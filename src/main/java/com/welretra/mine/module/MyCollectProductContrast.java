/*
 * Contract for the collected-products list. The presenter loads a first or a next page for a query
 * string, and the view receives each page through a refresh or an append callback.
 */
package com.welretra.mine.module;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.mine.MyCollectProductListRes;

public interface MyCollectProductContrast {

    interface IView extends IBaseListView {
        void onCollectProductList(ListBean<MyCollectProductListRes> data);
        void onNextCollectProductList(ListBean<MyCollectProductListRes> data);
    }

    interface IPresenter extends IBasePresenter {
        void myCollectProductList(String queryData);
        void nextCollectProductList(String queryData);
    }
}
