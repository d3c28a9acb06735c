/*
 * Presenter for the home screen that loads banners and product categories over HTTP with RxJava.
 * Each request runs on the IO scheduler and its result is delivered on the Android main thread.
 * Every subscription is registered with addDisposable, and unbindView calls dispose() before it
 * drops the view. The view is reached only through the iView field that bindView sets.
 */
package com.welretra.ygbh.vp;

import com.welretra.base.vp.BaseListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBannerListRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopTypeListRes;

public class MoonlightHomePresenter extends BaseListPresenter implements MoonlightHomeContrast.IPresenter{

    private MoonlightHomeContrast.IView iView;

    @Override
    public void bindView(IBaseView view) {
        // The cast throws ClassCastException if the bound view does not implement
        // MoonlightHomeContrast.IView.
        this.iView = (MoonlightHomeContrast.IView)view;
    }

    @Override
    public void unbindView() {
        // The callbacks below use iView without a null check, so pending requests are disposed
        // before the field is cleared.
        dispose();
        iView = null;
    }

    //查询广告
    @Override
    public void getBnnner() {
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<ShopBannerListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<ShopBannerListRes>> resultBean) throws Exception {
                        // Data reaches the view only when checkCode accepts the code. A rejected
                        // code shows no message, yet onFinish still runs, so the view always
                        // leaves its loading state.
                        if(checkCode(resultBean.getCode())){
                            iView.onBnnner(resultBean.getData());
                        }
                        iView.onFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request shows the shared ERROR_HTTP text rather than
                        // a server message, then finishes like the success path.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish();
                    }
                }));
    }

    @Override
    public void shopTypeList() {
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<ShopTypeListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<ShopTypeListRes>> resultBean) throws Exception {
                        if(checkCode(resultBean.getCode())){
                            iView.onShopTypeList(resultBean.getData());
                        }
                        iView.onFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish();
                    }
                }));
    }
}
