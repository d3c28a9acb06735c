/*
 * Contract for the product home screen: the presenter fetches the banner list and the category
 * list, and the view receives each as a ListBean through its own callback.
 */
package com.welretra.ygbh.vp;

import com.welretra.base.vp.IBaseView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBannerListRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopTypeListRes;

public interface MoonlightHomeContrast {

    interface IView extends IBaseView {

        //广告数据
        void onBnnner(ListBean<ShopBannerListRes> res);

        //获取商品类别接口
        void onShopTypeList(ListBean<ShopTypeListRes> res);
    }

    /**
     * Both calls take no arguments and report back asynchronously.
     */
    interface IPresenter extends IBasePresenter {

        //查询广告
        void getBnnner();

        //获取商品类别接口
        void shopTypeList();
    }
}
