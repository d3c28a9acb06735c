/*
 * Declares the contract between the product screens and their presenter. The presenter takes user
 * actions such as listing, paging, viewing detail, favouriting, adding to cart, exchanging and
 * placing orders, and runs each one as a request. It answers through the matching IView callback.
 * The view side builds on IBaseListView, so list pages can also receive finish states.
 */
package com.welretra.ygbh.vp;

import com.welretra.base.vp.IBaseListView;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListRes;

public interface MoonlightContrast {

    /**
     * Several callbacks signal failure with a null result or a false flag instead of data, so
     * implementations must handle both outcomes.
     */
    interface IView extends IBaseListView {

        //商品列表
        void onShopProductList(ListBean<ShopProductListRes> res);

        //商品列表分页
        void onNextShopProductList(ListBean<ShopProductListRes>  res);

        //商品详情
        void onCommodityDetail(CommodityDetailRes  res);

        //是否收藏
        void onIsCollect(CommodityDetailRes.Collect  res, boolean bool);

        //加入购物车
        void onIsJoinShoppingCart(boolean bool);

        //积分兑换
        void onShopBuy(ShopBuyRes res);

        //商品下单
        void onShopOrderSubmit(ShopOrderSubmitRes  res);
    }

    /**
     * Each call starts one asynchronous request; results reach the view later through IView, never
     * as return values.
     */
    interface IPresenter extends IBasePresenter {

        //商品列表
        void shopProductList(String typeId, String productName);

        //分页
        void nextShopProductList(String typeId, String productName);

        //获取商品详情
        void commodityDetail(String productId);

        //收藏
        void isCollect(String productId, CommodityDetailRes.Collect isCollect);

        //加入购物车
        void joinShoppingCart(String shopId, int productNumber);

        //积分兑换
        void shopBuy(String shopAddressId, Integer productId);

        //支付积分查询
        void shopOrder();

        //商品下单
        void shopOrderSubmit( ShopOrderSubmitReq  req);
    }

}
