/*
 * Loads collected products page by page from the HTTP service on the io scheduler and hands
 * results to the bound view on the main thread. myCollectProductList resets paging and requests
 * the first page, and nextCollectProductList advances paging or tells the view there is nothing
 * more. getCollectProductListList routes each response by its request's page number. The queryData
 * string is passed unchanged into every request.
 */
package com.welretra.mine.module;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.mine.MyCollectProductListRes;
import xyz.zenrino.libnet.http.bean.mine.MyCollectProductReq;

public class MyCollectProductPresenter extends BaseListPresenter implements MyCollectProductContrast.IPresenter {

    /**
     * Held between bindView and unbindView; every callback dereferences it.
     */
    private MyCollectProductContrast.IView iView;

    @Override
    public void myCollectProductList(String queryData) {
        refreshPage();
        getCollectProductListList(new MyCollectProductReq(getMPage(), getMPageSize(), queryData));
    }

    @Override
    public void nextCollectProductList(String queryData) {
        // Without a further page no request is sent; the view receives null and LOAD_NO_MORE.
        if (nextPage()){
            getCollectProductListList(new MyCollectProductReq(getMPage(), getMPageSize(), queryData));
        }else {
            iView.onNextCollectProductList(null);
            iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    /**
     * The captured req decides delivery: page 1 replaces the list and finishes as REFRESH, while a
     * later page is appended and finishes as LOAD_MORE.
     */
    private void getCollectProductListList(MyCollectProductReq req){
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .myCollectProductList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<MyCollectProductListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<MyCollectProductListRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())){
                            // The total is stored in the list base class before the view sees the
                            // page.
                            setMTotal(resultBean.getData().getTotal());
                            if (req.getPageNo() == 1) {
                                iView.onCollectProductList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextCollectProductList(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        }else {
                            // A failed code on page 1 surfaces as a message. On a later page it
                            // becomes a network error that ends loading with LOAD_NO_MORE.
                            if (req.getPageNo()==1){
                                iView.onMsg(resultBean.getMsg());
                                iView.onFinish(FinishStatus.REFRESH);
                            }else {
                                iView.onNetError(resultBean.getMsg());
                                iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Transport errors end with a refresh finish on page 1 and, like a failed
                    // code, with LOAD_NO_MORE when a later page was being loaded.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                })
        );
    }

    @Override
    public void bindView(IBaseView iBaseView) {
        // Casts to this contract's IView; another view type throws ClassCastException.
        iView = (MyCollectProductContrast.IView) iBaseView;
    }

    @Override
    public void unbindView() {
        // Subscriptions are disposed before iView is cleared, because their callbacks read it.
        dispose();
        iView = null;
    }
}
