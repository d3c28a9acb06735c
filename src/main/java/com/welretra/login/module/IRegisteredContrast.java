/*
 * Pairs the registration view and presenter: the presenter gets the raw form fields plus optional
 * WeChat data, and uses the view's Context to resolve string resources.
 */
package com.welretra.login.module;

import android.content.Context;

import xyz.zenrino.libcommon.base.mvp.modules.IBasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;

public interface IRegisteredContrast {

    interface IView extends IBaseView {
        void onRegistered();

        Context getContext();
    }

    interface IPresenter extends IBasePresenter {
        void registered( String mobile, String verificatCode,
                         String nickName, String passWord,
                         String confirmPassWord, String openId,String wechatInfoJson);
    }
}
