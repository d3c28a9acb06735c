/*
 * Drives the expert-service screen over HTTP with RxJava: every request runs on the io scheduler
 * and its result is handled on the Android main thread. The list requests share the page counter
 * kept by BaseListPresenter, which highServiceList resets and nextHighServiceList advances; both
 * send their request through getHighServiceList. Payment status and payment creation report back
 * through onPayStatus and onPay. Every subscription is added with addDisposable, and callbacks
 * reach the view through iView, which bindView sets and unbindView clears.
 */
package com.welretra.custom.vp;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;
import com.lorleza.superutils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.course.CoursePayReq;
import xyz.zenrino.libnet.http.bean.custom.HighRequireReq;
import xyz.zenrino.libnet.http.bean.custom.HighServiceReq;
import xyz.zenrino.libnet.http.bean.custom.HighServiceRes;
import xyz.zenrino.libnet.http.bean.system.PayReq;

/**
 * desc   :高手服务
 */
public class IHighServicePresenter extends BaseListPresenter implements IHighServiceContrast.IPresenter {

    /**
     * Set by bindView and cleared in unbindView; every response callback dereferences it.
     */
    private IHighServiceContrast.IView iView;

    @Override
    public void highServiceList(int classify, String search) {
        // Called before the request is built, so getMPage() already returns the page that
        // refreshPage sets.
        refreshPage();

        // The classify id is sent as a string in the request.
        HighServiceReq highServiceReq = new HighServiceReq(String.valueOf(classify), search, getMPage(), getMPageSize());
        getHighServiceList(highServiceReq);
    }

    @Override
    public void nextHighServiceList(int classify, String search) {
        if (nextPage()) {
            getHighServiceList(new HighServiceReq(String.valueOf(classify), search, getMPage(), getMPageSize()));
        } else {
            // When nextPage() refuses to advance, the view still gets a null append so it can end
            // its load-more state.
            iView.onHighServiceListAdd(null);
        }
    }

    @Override
    public void highRequireAdd(HighRequireReq highRequireReq) {
        JsonUtils.objectToJson(highRequireReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().highRequireAdd(highRequireReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> objectResultBean) throws Exception {
                        // A failed code shows no message, but onFinish(REFRESH) is sent in both
                        // cases.
                        if (checkCode(objectResultBean.getCode())){
                            iView.onHighRequireAdd();
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }));
    }

    @Override
    public void getCourseByStatus(int courseId, float price, int payId) {
        // Builds the request from courseId, price and payId and forwards only the payStatus field
        // from a successful response.
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .coursePay(new CoursePayReq(courseId, price, payId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        iView.onPayStatus(it.getData().getPayStatus());
                    } else {
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    // Unlike the list and requirement requests, neither branch of this method
                    // calls onFinish.
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }

    @Override
    public void courseBuy(float price, String payCode, int courseId) {
        // The third and fifth PayReq arguments are null and the platform is "Android"; the user id
        // is parsed from Config here, before subscribing, so a non-numeric id throws
        // NumberFormatException to the caller.
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .pay(new PayReq(
                        price,
                        payCode,
                        null,
                        courseId,
                        null,
                        "Android",
                        Integer.parseInt(Config.INSTANCE.getSUserId())
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        // The caller's payCode and price are passed back unchanged, together with
                        // the payInfoId and payString that the server returned.
                        iView.onPay(payCode, price, it.getData().getPayInfoId(), it.getData().getPayString());
                    } else {
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }

    /**
     * Shared by first-page and next-page loads; a request page number of 1 decides whether the
     * view replaces or appends, and which finish status it gets.
     */
    private void getHighServiceList(HighServiceReq highServiceReq) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService().highServiceList(highServiceReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<HighServiceRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<HighServiceRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())) {
                            // The total is stored before the view is notified, whichever page this
                            // is.
                            setMTotal(resultBean.getData().getTotal());
                            // Page 1 replaces the list and ends with REFRESH; any later page is
                            // appended and ends with LOAD_MORE.
                            if (highServiceReq.getPageNo() == 1) {
                                iView.onHighServiceList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onHighServiceListAdd(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        } else {
                            // A failed code on page 1 shows the server message and ends the
                            // refresh; on a later page it goes to onNetError and ends with
                            // LOAD_NO_MORE.
                            if (highServiceReq.getPageNo() == 1){
                                iView.onMsg(resultBean.getMsg());
                                iView.onFinish(FinishStatus.REFRESH);
                            }else {
                                iView.onNetError(resultBean.getMsg());
                                iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error ends with REFRESH on page 1 and, like a failed code, with
                        // LOAD_NO_MORE during load-more.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(highServiceReq.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                }));
    }

    @Override
    public void bindView(IBaseView v) {
        // The cast throws ClassCastException if the view does not implement
        // IHighServiceContrast.IView.
        iView = (IHighServiceContrast.IView) v;
    }

    @Override
    public void unbindView() {
        // Dispose comes before clearing iView, because any callback that still ran after the clear
        // would hit a null view.
        dispose();
        iView = null;
    }
}
