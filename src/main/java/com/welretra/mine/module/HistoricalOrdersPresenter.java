/*
 * Loads paged historical orders and runs order cancel, tool pay and pay notify requests against
 * the HTTP service, on the io scheduler with results delivered to the bound view on the main
 * thread. Paging state lives in BaseListPresenter: historicalOrdersList resets it and fetches a
 * first page, nextHistoricalOrdersList advances it, and one shared callback picks refresh or
 * append from the request's page number. bindView must run before any request, because every
 * callback calls the stored view. bindView also subscribes to the order bus code that cancelOrder
 * posts, so a successful cancel leads to onRefreshList.
 */
package com.welretra.mine.module;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.mine.HistoryOrderListReq;
import xyz.zenrino.libnet.http.bean.mine.HistoryOrderListRes;
import xyz.zenrino.libnet.http.bean.mine.OrderCancelReq;
import xyz.zenrino.libnet.http.bean.moonlight.PayNotifyReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayRes;

public class HistoricalOrdersPresenter extends BaseListPresenter implements HistoricalOrdersContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; every response callback dereferences it.
     */
    private HistoricalOrdersContrast.IView iView;

    @Override
    public void historicalOrdersList(HistoricalOrdersContrast.Type type) {
        refreshPage();
        // A null type sends a null status filter; otherwise the ordinal is sent, for example 1 for
        // the second Type constant.
        getHistoryOrderList(new HistoryOrderListReq(getMPage(), getMPageSize(), type==null?null:type.ordinal()));
    }

    @Override
    public void nextHistoricalOrdersList(HistoricalOrdersContrast.Type type) {
        // When nextPage() reports no further page, no request is made; the view gets a null page
        // and LOAD_NO_MORE so it can stop its load-more state.
        if (nextPage()){
            getHistoryOrderList(new HistoryOrderListReq(getMPage(), getMPageSize(), type!=null?type.ordinal(): null));
        }else {
            iView.onNextHistoricalOrdersList(null);
            iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    /**
     * Shared by refresh and load-more. The callback captures req, so the page number of the
     * request, not the presenter's current page, decides how the result is delivered.
     */
    private void getHistoryOrderList(HistoryOrderListReq req){
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .historyOrderList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<HistoryOrderListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<HistoryOrderListRes>> historyOrderListResResultBean) throws Exception {
                        if (checkCode(historyOrderListResResultBean.getCode())){
                            // Records the server's total in the list base class's paging state
                            // before the view sees the data.
                            setMTotal(historyOrderListResResultBean.getData().getTotal());
                            // Page 1 replaces the list and finishes as REFRESH; any other page is
                            // appended and finishes as LOAD_MORE.
                            if (req.getPageNo() == 1) {
                                iView.onHistoricalOrdersList(historyOrderListResResultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextHistoricalOrdersList(historyOrderListResResultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        }else {
                            // A failed code on page 1 shows the message and still ends the
                            // refresh. On a later page it is reported as a network error and
                            // finishes as LOAD_NO_MORE.
                            if (req.getPageNo() == 1) {
                                iView.onMsg(historyOrderListResResultBean.getMsg());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNetError(historyOrderListResResultBean.getMsg());
                                iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Transport errors are reported with the shared HTTP error text from
                        // BasePresenter.
                        iView.onNetError(BasePresenter.Companion.getERROR_HTTP());
                    }
                })
        );
    }

    @Override
    public void cancelOrder(int id) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .shopOrderCancel(new OrderCancelReq(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())){
                        // Success is not sent to this view directly. The empty-string event on the
                        // order code reaches the bus subscription made in bindView, which calls
                        // onRefreshList.
                        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MINE_ORDER(), "");
                    }else {
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    e.printStackTrace();
                    iView.onNetError(BasePresenter.Companion.getERROR_HTTP());
                })
        );
    }

    @Override
    public void toolPay(ToolPayReq shopOrderPayReq) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .toolPay(shopOrderPayReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ToolPayRes>>() {
                    @Override
                    public void accept(ResultBean<ToolPayRes> shopOrderPayResResultBean) throws Exception {
                        if (checkCode(shopOrderPayResResultBean.getCode())){
                            iView.onToolPay(shopOrderPayResResultBean.getData());
                        }else {
                            // On a failed code onToolPay receives null, so the view has to treat
                            // null as the failure case.
                            iView.onToolPay(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        iView.onNetError(BasePresenter.Companion.getERROR_HTTP());
                    }
                })
        );
    }

    @Override
    public void payNotify(PayNotifyReq payNotifyReq) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .payNotify(payNotifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Integer>>() {
                    @Override
                    public void accept(ResultBean<Integer> integerResultBean) throws Exception {
                        if (checkCode(integerResultBean.getCode())){
                            iView.onPayNotify(integerResultBean.getData());
                        }else {
                            // As with toolPay, a failed code is signalled to the view as a null
                            // result.
                            iView.onPayNotify(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onNetError(BasePresenter.Companion.getERROR_HTTP());
                        throwable.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void bindView(IBaseView iBaseView) {
        // The cast requires a HistoricalOrdersContrast.IView; any other view type throws
        // ClassCastException here.
        iView = (HistoricalOrdersContrast.IView) iBaseView;
        // The bus subscription is added to the same disposables as the requests, so it ends in
        // unbindView together with them.
        addDisposable(
                RxBus.Companion.getDefault().toObservableWithCode(RxConstants.INSTANCE.getVAL_MINE_ORDER(), String.class)
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> iView.onRefreshList(), e -> e.printStackTrace())
        );
    }

    @Override
    public void unbindView() {
        // Callbacks read iView, so the subscriptions are disposed before the reference is set to
        // null.
        dispose();
        iView = null;
    }
}
