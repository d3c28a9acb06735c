/*
 * Presenter for payment that sends a payment request and a payment notification over HTTP. Each
 * request is subscribed on the IO scheduler, and its result is delivered on the Android main
 * thread. The class extends BasePresenter rather than the list base class and never calls
 * onFinish, so the view has to end any loading state itself from onToolPay, onPayNotify or onMsg.
 * Requests are registered with addDisposable, and unbindView disposes them.
 */
package com.welretra.ygbh.vp;

import com.lorleza.superutils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.moonlight.PayNotifyReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayRes;

public class PayPresenter extends BasePresenter implements PayContrast.IPresenter {

    private PayContrast.IView iView;

    @Override
    public void bindView(IBaseView view) {
        // The cast throws ClassCastException if the view does not implement PayContrast.IView.
        iView = (PayContrast.IView) view;
    }

    @Override
    public void unbindView() {
        // dispose() runs before iView is cleared because both callbacks use iView without a null
        // check.
        dispose();
        iView = null;
    }

    //积分支付
    @Override
    public void toolPay(ToolPayReq req) {
        JsonUtils.objectToJson(req);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().toolPay(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ToolPayRes>>() {
                    @Override
                    public void accept(ResultBean<ToolPayRes> resultBean) throws Exception {
                        // A rejected code passes null to onToolPay and shows no message. An error
                        // prints the trace and shows ERROR_HTTP without calling onToolPay.
                        if (checkCode(resultBean.getCode())) {
                            //支付成功
                            iView.onToolPay(resultBean.getData());
                        } else {
                            //失败
                            iView.onToolPay(null);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    }
                }));
    }

    @Override
    public void payNotify(PayNotifyReq req) {
        addDisposable(HttpManager.Companion.getInstance().getHttpService().payNotify(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Integer>>() {
                    @Override
                    public void accept(ResultBean<Integer> resultBean) throws Exception {
                        // Follows the same pattern as payment: the Integer result on success, null
                        // on a rejected code, and only the ERROR_HTTP message on an error.
                        if (checkCode(resultBean.getCode())) {
                            iView.onPayNotify(resultBean.getData());
                        } else {
                            iView.onPayNotify(null);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    }
                }));
    }
}
