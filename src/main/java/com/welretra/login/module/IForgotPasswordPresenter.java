/*
 * Sends a forgot-password request and reports the result to the bound view. bindView stores the
 * view that forgotPassword later calls, so it must run first. The request runs on an IO thread and
 * its result arrives on the Android main thread. There, a code accepted by checkCode triggers
 * onForgotPassword, and any other code shows the server's message. unbindView calls dispose() and
 * then drops the view.
 */
package com.welretra.login.module;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.login.req.ForgotPasswordReq;

public class IForgotPasswordPresenter extends BasePresenter implements IForgotPasswordContrast.IPresenter {
    /**
     * Set by bindView and cleared by unbindView; both result callbacks below read it.
     */
    private IForgotPasswordContrast.IView iView;

    @Override
    public void forgotPassword(ForgotPasswordReq forgotPasswordReq) {
        // The subscription goes to addDisposable, the same base-class bookkeeping that
        // unbindView's dispose() works on.
        addDisposable(
                HttpManager.Companion.getInstance().getHttpService().forgotPassword(forgotPasswordReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<ResultBean<Object>>() {
                                    @Override
                                    public void accept(ResultBean<Object> userRegisterRes) throws Exception {
                                        if (checkCode(userRegisterRes.getCode())) {
                                            iView.onForgotPassword();
                                        } else {
                                            iView.onMsg(userRegisterRes.getMsg());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Any failure, network or parsing, shows the shared
                                        // generic HTTP error text instead of the throwable's own
                                        // message.
                                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                                    }
                                }
                        )
        );
    }

    @Override
    public void bindView(IBaseView v) {
        iView = (IForgotPasswordContrast.IView) v;
    }

    @Override
    public void unbindView() {
        dispose();
        iView = null;
    }

}
