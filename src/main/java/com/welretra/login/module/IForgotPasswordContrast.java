/*
 * Pairs the forgot-password view and presenter: the presenter takes a ForgotPasswordReq, and the
 * view hears back through onForgotPassword on success.
 */
package com.welretra.login.module;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.bean.login.req.ForgotPasswordReq;

public interface IForgotPasswordContrast {
    interface IView extends IBaseView {
        void onForgotPassword();
    }

    interface IPresenter extends IBasePresenter {
        void forgotPassword(ForgotPasswordReq forgotPasswordReq);
    }
}
