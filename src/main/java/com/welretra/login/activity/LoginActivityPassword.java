/*
 * Handles sign-in with a phone number and a password. getLayout builds one view tree with three
 * bindings over it, and initView sets the clear buttons hidden, the submit button disabled and the
 * password masked. initData wires the shared base-class helpers and creates the LoginPresenter.
 * The watchers in listener keep the clear buttons and the submit style in step with the input and
 * the agreement flag. Submit validates the phone, the password and the agreement before calling
 * loginAccount, and the presenter answers through onLogin, onMsg and onNeedBind.
 */
package com.welretra.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welretra.login.R;
import com.welretra.login.action.Config;
import com.welretra.login.activity.base.BaseLoginActivity;
import com.welretra.login.databinding.LoginActivityPasswordBinding;
import com.welretra.login.databinding.LoginLoginbtAndAgreementLayoutBinding;
import com.welretra.login.databinding.LoginMethodLayoutBinding;
import com.welretra.login.enums.LoginMethod;
import com.welretra.login.module.ILoginContrast;
import com.welretra.login.module.LoginPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorleza.superutils.ToastUtil;
import com.lorleza.superutils.glide.GlideUtil;

import xyz.zenrino.libcommon.service.ISocialService;
import xyz.zenrino.libcommon.utils.SpUtil;

@Route(path = "/login/password/aty")
public class LoginActivityPassword extends BaseLoginActivity implements ILoginContrast.IView {

    /**
     * Null until bindPresenter runs from initData; the submit handler, autoLogin and
     * unbindPresenter all dereference it.
     */
    private LoginPresenter mPresenter;
    /**
     * False while the password is masked; the eye button flips it after swapping the
     * transformation method.
     */
    private boolean isVisibility = false;
    /**
     * Agreement flag set by the agreement checkbox callback; it gates both the enabled submit
     * style and the real loginAccount call.
     */
    private boolean isCheck;
    private LoginActivityPasswordBinding inflate;
    private LoginMethodLayoutBinding loginMethodLayoutBinding;
    private LoginLoginbtAndAgreementLayoutBinding loginLoginbtAndAgreementLayoutBinding;

    @Override
    public Object getLayout() {
        inflate = LoginActivityPasswordBinding.inflate(LayoutInflater.from(this));
        LinearLayout root = (LinearLayout) inflate.getRoot();
        // Both sub-bindings look up their views by ID inside this same root, so the method
        // selector and the submit/agreement views must be present in the password layout.
        loginMethodLayoutBinding = LoginMethodLayoutBinding.bind(root);
        loginLoginbtAndAgreementLayoutBinding = LoginLoginbtAndAgreementLayoutBinding.bind(root);
        return root;
    }

    @Override
    protected void initAvatar(String avatarUrl) {
        super.initAvatar(avatarUrl);
        ImageView avatarView = inflate.rivAvatar;
        // The same default profile drawable is both the placeholder and the error image, so an
        // empty or failing URL shows it.
        GlideUtil.loadImg(avatarView, avatarUrl, true, getDrawable(R.mipmap.common_def_profile), getDrawable(R.mipmap.common_def_profile));
    }

    @Override
    public void initView() {
        super.initView();
        // Clear buttons start hidden; the text watchers show each one once its field holds
        // non-blank text.
        inflate.ibXx.setVisibility(View.GONE);
        inflate.ibXxPassword.setVisibility(View.GONE);

        // Submit starts in its disabled style because both fields are empty and isCheck is false.
        setSubmitBtStyle(loginLoginbtAndAgreementLayoutBinding.tvSubmit, loginLoginbtAndAgreementLayoutBinding.llRippleView, false);

        // Starts masked, which matches isVisibility being false and the visible-eye icon.
        inflate.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        inflate.ibIsVisibility.setImageResource(R.mipmap.login_password_visible_t);

    }

    @Override
    public void initData() {
        initRegisterAccountAndForgetPassword(inflate.tvRegisterAccount, inflate.tvForgotPassword);
        initAgreement(loginLoginbtAndAgreementLayoutBinding.ivCheckTheAgreement, loginLoginbtAndAgreementLayoutBinding.atvAgreementText);
        // The two alternative methods offered from this screen are verification code and WeChat.
        initLoginMethod(LoginMethod.VERIFICATION_CODE, loginMethodLayoutBinding.sivLoginMethod1, LoginMethod.WE_CHAT, loginMethodLayoutBinding.sivLoginMethod2);

        bindPresenter();
    }

    @Override
    public void listener() {
        super.listener();
        inflate.edLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Restyles submit on every edit; the style only mirrors
                // checkIsAllInputAndAgreement and does not block clicks, which the submit handler
                // validates on its own.
                setSubmitBtStyle();
                // isTrimEmpty keeps the clear button hidden for whitespace-only input such as
                // three spaces.
                if (StringUtils.isTrimEmpty(s.toString())) {
                    inflate.ibXx.setVisibility(View.GONE);
                } else {
                    inflate.ibXx.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inflate.edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                setSubmitBtStyle();
                if (StringUtils.isTrimEmpty(s.toString())) {
                    inflate.ibXxPassword.setVisibility(View.GONE);
                } else {
                    inflate.ibXxPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        inflate.ibXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inflate.edLoginPhone.setText("");
            }
        });

        inflate.ibXxPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inflate.edPassword.setText("");
            }
        });

        inflate.ibIsVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVisibility) {
                    inflate.edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inflate.ibIsVisibility.setImageResource(R.mipmap.login_password_visible_t);
                } else {
                    inflate.edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inflate.ibIsVisibility.setImageResource(R.mipmap.login_password_invisible_t);
                }
                // The flag is flipped after the branch, so the branch tests the state from before
                // the click.
                isVisibility = !isVisibility;
            }
        });

        loginLoginbtAndAgreementLayoutBinding.flSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edLoginPhoneString = inflate.edLoginPhone.getText().toString().trim();
                // Both values are trimmed, so a password typed with surrounding spaces is checked
                // and sent without them.
                String edPasswordString = inflate.edPassword.getText().toString().trim();

                //测试账号
                if (Config.INSTANCE.getBUILD_LEVEL() != 2) {
                    if (TextUtils.isEmpty(edLoginPhoneString) && TextUtils.isEmpty(edPasswordString)) {
                        edLoginPhoneString = Config.INSTANCE.getDEFAULT_ACCOUNT();
                        edPasswordString = Config.INSTANCE.getDEFAULT_PWD();
                        isCheck = true;
                    }
                }


                // Checks run in the order phone format, password present, password format,
                // agreement; only the first failure is toasted and nothing is sent.
                if (!RegexUtils.isMobileExact(edLoginPhoneString)) {
                    ToastUtil.toast("请检查手机号是否输入正确！");
                } else if (TextUtils.isEmpty(edPasswordString)) {
                    ToastUtil.toast("请检查是否输入密码！");
                } else {
                    // The pattern needs 6 to 16 ASCII letters or digits, not all digits and not
                    // all letters: abc123 passes, 123456 and abcdef fail, and abc_12 fails because
                    // of the underscore.
                    if (edPasswordString.length() < 6 || !edPasswordString.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                        ToastUtil.toast("密码不能小于6位！切必须为数字丶字母组合");
                    } else if (!isCheck) {
                        ToastUtil.toast("请阅读并勾选用户协议！");
                    } else {
                        mPresenter.loginAccount(edLoginPhoneString, edPasswordString);
                    }
                }
            }
        });

        setCheckTheAgreementClickListener(new CheckTheAgreementClickListener() {
            @Override
            public void onClick(View view, boolean isCheck) {
                // The qualified name is needed because the callback parameter shadows the field.
                LoginActivityPassword.this.isCheck = isCheck;
                setSubmitBtStyle();
            }
        });
    }


    /**
     * Same three conditions the submit style depends on, but without the phone-format and
     * password-format checks that the click handler applies.
     */
    private boolean checkIsAllInputAndAgreement() {
        return !TextUtils.isEmpty(inflate.edLoginPhone.getText().toString().trim()) && !TextUtils.isEmpty(inflate.edPassword.getText().toString().trim()) && isCheck;
    }

    public void setSubmitBtStyle() {
        if (checkIsAllInputAndAgreement()) {
            setSubmitBtStyle(loginLoginbtAndAgreementLayoutBinding.tvSubmit, loginLoginbtAndAgreementLayoutBinding.llRippleView, true);

        } else {
            setSubmitBtStyle(loginLoginbtAndAgreementLayoutBinding.tvSubmit, loginLoginbtAndAgreementLayoutBinding.llRippleView, false);
        }
    }


    @Override
    public void onLogin(boolean isOk) {
        if (isOk) {
            // After a successful login, a phone number found in the local black list is reported
            // as a credential error and navigation stops.
            if (SpUtil.INSTANCE.isInBlackList(this, inflate.edLoginPhone.getText().toString().trim())) {
                ToastUtil.toast("用户名或密码错误");
                return;
            }
            // The WeChat social service is resolved through ARouter and initialised before leaving
            // this screen.
            ISocialService srv = (ISocialService) ARouter.getInstance().build("/srv/social/wechat").navigation();
            srv.initSDK(this);
            // NEW_TASK plus CLEAR_TASK drops the existing task, so back from the main page does
            // not return to the login screens.
            ARouter.getInstance().build("/middle/main_page/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void bindPresenter() {
        mPresenter = new LoginPresenter();
        mPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        // Detaches this view from the presenter; onDestroy calls it before super.onDestroy.
        mPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void onDestroy() {
        unbindPresenter();
        super.onDestroy();
    }

    @Override
    public LoginPresenter getLoginPresenter() {
        return mPresenter;
    }

    @Override
    public void onNeedBind(String openId) {
        // Forwards the openId together with the inherited wechatInfoJson to the bind screen.
        ARouter.getInstance().build("/login/bind/aty").withString("openId", openId).withString("wechatInfo", wechatInfoJson).navigation();

    }

    /**
     * 自动登录入口
     */
    @Override
    protected void autoLogin(String token) {
        super.autoLogin(token);
        // After the base class handles the token, asks the presenter for dictionary data.
        mPresenter.getDict();
    }
}
