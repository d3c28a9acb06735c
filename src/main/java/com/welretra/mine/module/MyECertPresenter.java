/*
 * Pages MyECert items from the HTTP service on the io scheduler and delivers them to the bound
 * view on the main thread. myECertList resets paging and loads the first page, nextMyECertList
 * advances it, and getMyECertListList routes each response by the page number of its request. Each
 * successful page also writes the reported total to SpUtil using the view's Context.
 */
package com.welretra.mine.module;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libcommon.utils.SpUtil;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.mine.MyECertListReq;
import xyz.zenrino.libnet.http.bean.mine.MyECertListRes;

public class MyECertPresenter extends BaseListPresenter implements MyECertContrast.IPresenter {

    /**
     * Assigned in bindView and cleared in unbindView; read by every callback.
     */
    private MyECertContrast.IView iView;

    @Override
    public void myECertList(String id) {
        refreshPage();
        getMyECertListList(new MyECertListReq(id, getMPage(), getMPageSize()));
    }

    @Override
    public void nextMyECertList(String id) {
        // When nextPage() reports no further page, the view only receives a null page from this
        // method.
        if (nextPage()){
            getMyECertListList(new MyECertListReq(id, getMPage(), getMPageSize()));
        }else {
            iView.onNextMyECertList(null);
        }
    }

    private void getMyECertListList(MyECertListReq req){
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .myECertList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<MyECertListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<MyECertListRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())){
                            // The server total is kept for paging and is also written to SpUtil
                            // with onContext(), so the view must supply a Context whenever a page
                            // succeeds.
                            setMTotal(resultBean.getData().getTotal());
                            //更新未读消息数量
                            SpUtil.INSTANCE.setMsgTotal(iView.onContext(), "4", resultBean.getData().getTotal());
                            // Page 1 replaces the list and finishes as REFRESH; a later page is
                            // appended and finishes as LOAD_MORE.
                            if (req.getPageNo() == 1) {
                                iView.onMyECertList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextMyECertList(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        }else {
                            // A failed code on page 1 surfaces as a message. On a later page it
                            // becomes a network error ending in LOAD_NO_MORE.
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
                    // Transport errors finish as a refresh on page 1 and, like a failed code, as
                    // LOAD_NO_MORE on a later page.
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
        // The cast requires a MyECertContrast.IView or throws ClassCastException.
        iView = (MyECertContrast.IView) iBaseView;
    }

    @Override
    public void unbindView() {
        // Subscriptions are disposed before iView is cleared because their callbacks read it.
        dispose();
        iView = null;
    }
}
