/*
 * Registers an account from a phone number, verification code, nickname and a password typed
 * twice. An agreement checkbox has to be ticked as well. A shared text watcher keeps the submit
 * button's look and each field's clear button in step with what has been typed. Submitting runs a
 * fixed chain of checks, and the first failure shows a toast. Only when every check passes does
 * the registered presenter receive the inputs, plus any WeChat openId and info carried in. When
 * onRegistered arrives, the screen starts the WeChat SDK and replaces the task with the main page.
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
import android.widget.EditText;

import com.welretra.login.R;
import com.welretra.login.activity.base.BaseLoginActivity;
import com.welretra.login.databinding.LoginActivityRegisteredBinding;
import com.welretra.login.databinding.LoginEdittextListLayoutBinding;
import com.welretra.login.module.ILoginContrast;
import com.welretra.login.module.IRegisteredContrast;
import com.welretra.login.module.IRegisteredPresenter;
import com.welretra.login.module.IVercodeContrast;
import com.welretra.login.module.IVercodePresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.lorleza.superutils.ToastUtil;

import xyz.zenrino.libcommon.ARouterPath;
import xyz.zenrino.libcommon.service.ISocialService;

/**
 * Register screen: phone, code, nickname and the password twice. The server checks the code
 * while registering; the presenter then logs in and loads the dictionary before onRegistered.
 */
@Route(path = "/login/registered/aty")
public class LoginActivityRegistered extends BaseLoginActivity implements IRegisteredContrast.IView, IVercodeContrast.IView {

    /**
     * Both bindings share the root made in getLayout.
     */
    private LoginActivityRegisteredBinding inflate;
    private LoginEdittextListLayoutBinding loginEdittextListLayoutBinding;

    /**
     * Copied from the binding in initView so the listeners can reach the fields directly.
     */
    private EditText edPhone;
    private EditText edVerificationCode;
    private EditText edName;
    private EditText edPassword;
    private EditText edAgainPassword;

    /**
     * Mirrors the agreement checkbox. The checkbox callback sets it, and both the button look and
     * the final submit check read it.
     */
    private boolean isCheck;

    private IRegisteredContrast.IPresenter iRegisteredPresenter;
    /**
     * Created in bindPresenter from initData, before any code-request click can reach it.
     */
    protected IVercodeContrast.IPresenter iVercodePresenter;
    //验证场景
    public static final String SCENE = "appRegister";

    /**
     * One listener serves all five clear buttons and picks the field to empty by comparing the
     * clicked view.
     */
    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(loginEdittextListLayoutBinding.ibXxPhone)) {
                edPhone.setText("");
            } else if (v.equals(loginEdittextListLayoutBinding.ibXxVerificationCode)) {
                edVerificationCode.setText("");
            } else if (v.equals(loginEdittextListLayoutBinding.ibXxName)) {
                edName.setText("");
            } else if (v.equals(loginEdittextListLayoutBinding.ibXxPassword)) {
                edPassword.setText("");
            } else if (v.equals(loginEdittextListLayoutBinding.ibXxAgainPassword)) {
                edAgainPassword.setText("");
            }
        }
    };

    @Override
    public Object getLayout() {
        // The input list is part of this layout, so it is bound against the same root.
        inflate = LoginActivityRegisteredBinding.inflate(LayoutInflater.from(this));
        View root = inflate.getRoot();
        loginEdittextListLayoutBinding = LoginEdittextListLayoutBinding.bind(root);
        return root;
    }

    @Override
    public void initView() {
        super.initView();
        // Every clear button starts hidden and the watcher shows it once its field has text.
        loginEdittextListLayoutBinding.ibXxPhone.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.ibXxVerificationCode.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.ibXxName.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.ibXxPassword.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.ibXxAgainPassword.setVisibility(View.GONE);

        edPhone = loginEdittextListLayoutBinding.edPhone;
        edVerificationCode = loginEdittextListLayoutBinding.edVerificationCode;
        edName = loginEdittextListLayoutBinding.edName;
        edPassword = loginEdittextListLayoutBinding.edPassword;
        edAgainPassword = loginEdittextListLayoutBinding.edAgainPassword;

        // Both password fields start masked, showing the icon that offers to reveal them; the
        // toggle listeners below start from the same false state.
        edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginEdittextListLayoutBinding.ibPasswordIsVisibility.setImageResource(R.mipmap.login_password_visible_t);

        edAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginEdittextListLayoutBinding.ibAgainPasswordIsVisibility.setImageResource(R.mipmap.login_password_visible_t);

        // Disabled look until every field is filled and the agreement is ticked.
        setSubmitBtStyle(inflate.tvSubmit, inflate.llRippleView, false);
    }

    @Override
    public void initData() {
        mTvTextBar.setText("注册");
        // Binds the checkbox and agreement text; checkbox changes come back through
        // setCheckTheAgreementClickListener below.
        initAgreement(inflate.ivCheckTheAgreement, inflate.atvAgreementText);
        // Set only when the WeChat bind flow sends the user here; null on a plain registration.
        wechatInfoJson = getIntent().getStringExtra(ARouterPath.VAL_WECHAT_INFO);
        // Presenters are bound after the WeChat info is read, so the submit handler has both
        // ready.
        bindPresenter();
    }

    @Override
    public void listener() {
        super.listener();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates all five fields and the checkbox on every keystroke in any field.
                setSubmitBtStyle();
                // Each clear button is shown only while its field is non-empty.
                loginEdittextListLayoutBinding.ibXxPhone.setVisibility(TextUtils.isEmpty(edPhone.getText()) ? View.GONE : View.VISIBLE);
                loginEdittextListLayoutBinding.ibXxVerificationCode.setVisibility(TextUtils.isEmpty(edVerificationCode.getText()) ? View.GONE : View.VISIBLE);
                loginEdittextListLayoutBinding.ibXxName.setVisibility(TextUtils.isEmpty(edName.getText()) ? View.GONE : View.VISIBLE);
                loginEdittextListLayoutBinding.ibXxPassword.setVisibility(TextUtils.isEmpty(edPassword.getText()) ? View.GONE : View.VISIBLE);
                loginEdittextListLayoutBinding.ibXxAgainPassword.setVisibility(TextUtils.isEmpty(edAgainPassword.getText()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The same watcher is attached to all five fields.
        edPhone.addTextChangedListener(textWatcher);
        edVerificationCode.addTextChangedListener(textWatcher);
        edName.addTextChangedListener(textWatcher);
        edPassword.addTextChangedListener(textWatcher);
        edAgainPassword.addTextChangedListener(textWatcher);

        // 清空输入框
        loginEdittextListLayoutBinding.ibXxPhone.setOnClickListener(clearClickListener);
        loginEdittextListLayoutBinding.ibXxVerificationCode.setOnClickListener(clearClickListener);
        loginEdittextListLayoutBinding.ibXxName.setOnClickListener(clearClickListener);
        loginEdittextListLayoutBinding.ibXxPassword.setOnClickListener(clearClickListener);
        loginEdittextListLayoutBinding.ibXxAgainPassword.setOnClickListener(clearClickListener);
        // 显示隐藏密码
        loginEdittextListLayoutBinding.ibPasswordIsVisibility.setOnClickListener(new View.OnClickListener() {
            // Each toggle keeps its own state, so the two password fields can be revealed
            // separately.
            private boolean isVisibility = false;

            @Override
            public void onClick(View v) {
                if (isVisibility) {//隐藏密码
                    edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginEdittextListLayoutBinding.ibPasswordIsVisibility.setImageResource(R.mipmap.login_password_visible_t);
                } else {//显示密码
                    edPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginEdittextListLayoutBinding.ibPasswordIsVisibility.setImageResource(R.mipmap.login_password_invisible_t);
                }
                // Flipped after the change, so the first tap reveals the text and the second masks
                // it again.
                isVisibility = !isVisibility;
            }
        });
        loginEdittextListLayoutBinding.ibAgainPasswordIsVisibility.setOnClickListener(new View.OnClickListener() {
            private boolean isVisibility = false;

            @Override
            public void onClick(View v) {
                if (isVisibility) {//隐藏密码
                    edAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginEdittextListLayoutBinding.ibAgainPasswordIsVisibility.setImageResource(R.mipmap.login_password_visible_t);
                } else {//显示密码
                    edAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginEdittextListLayoutBinding.ibAgainPasswordIsVisibility.setImageResource(R.mipmap.login_password_invisible_t);
                }
                isVisibility = !isVisibility;
            }
        });

        // 获取验证码
        loginEdittextListLayoutBinding.btGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edPhoneString = edPhone.getText().toString().trim();
                if (!RegexUtils.isMobileExact(edPhoneString)) {
                    ToastUtil.toast("请检查手机号是否输入正确！");
                } else {
                    // Starts the button countdown only after the phone passed the format check.
                    countDown(loginEdittextListLayoutBinding.btGetVerificationCode);
                    // Requests the code for the "appRegister" scene.
                    iVercodePresenter.getVercode(edPhoneString, SCENE);
                }
            }
        });

        // 提交注册
        inflate.flSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All inputs are trimmed, so leading or trailing spaces in a password are dropped
                // before the checks and before sending.
                String edPhoneString = edPhone.getText().toString().trim();
                String edVerificationCodeString = edVerificationCode.getText().toString().trim();
                String edNameString = edName.getText().toString().trim();
                String edPasswordString = edPassword.getText().toString().trim();
                String edAgainPasswordString = edAgainPassword.getText().toString().trim();
                // The checks run in order and stop at the first failure; for example, a valid
                // phone with an empty code shows only the code toast.
                if (!RegexUtils.isMobileExact(edPhoneString)) {
                    ToastUtil.toast("请检查手机号是否输入正确！");
                } else if (TextUtils.isEmpty(edVerificationCodeString)) {
                    ToastUtil.toast("请检查是否输入验证码！");
                } else if (TextUtils.isEmpty(edNameString)) {
                    ToastUtil.toast("请输入昵称");
                } else if (TextUtils.isEmpty(edPasswordString)) {
                    ToastUtil.toast("请检查是否输入密码！");
                } else if (!edPasswordString.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                    ToastUtil.toast("密码不能小于6位！切必须为数字丶字母组合");
                } else if (TextUtils.isEmpty(edAgainPasswordString)) {
                    ToastUtil.toast("请再次输入密码");
                } else if (!edPasswordString.equals(edAgainPasswordString)) {
                    ToastUtil.toast("两次输入的密码不一致！");
                } else if (!isCheck) {
                    ToastUtil.toast("请阅读并勾选用户协议！");
                } else {
                    // Both password entries are sent. The openId extra is read at click time and
                    // is null on a plain registration.
                    iRegisteredPresenter.registered(edPhoneString, edVerificationCodeString, edNameString,
                            edPasswordString, edAgainPasswordString,
                            getIntent().getStringExtra(ARouterPath.VAL_OPENID), wechatInfoJson);
                }
            }
        });

        setCheckTheAgreementClickListener(new CheckTheAgreementClickListener() {
            @Override
            public void onClick(View view, boolean isCheck) {
                // The outer field is named explicitly because the callback parameter has the same
                // name.
                LoginActivityRegistered.this.isCheck = isCheck;
                setSubmitBtStyle();
            }
        });
    }

    //检查是否全部输入和协议选中
    private boolean checkIsAllInputAndAgreement() {
        // Requires non-empty trimmed text in all five fields plus a ticked agreement; this only
        // drives the button look, and the stricter checks are in the submit handler.
        return !TextUtils.isEmpty(edPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(edVerificationCode.getText().toString().trim()) &&
                !TextUtils.isEmpty(edName.getText().toString().trim()) &&
                !TextUtils.isEmpty(edPassword.getText().toString().trim()) &&
                !TextUtils.isEmpty(edAgainPassword.getText().toString().trim()) && isCheck;
    }

    //设置按钮颜色样式
    public void setSubmitBtStyle() {
        // Shared by the text watcher and the checkbox callback, so both paths produce the same
        // button state.
        setSubmitBtStyle(inflate.tvSubmit, inflate.llRippleView, checkIsAllInputAndAgreement());
    }

    @Override
    public void onRegistered() {
        // Registered, logged in and dictionary loaded: the same exit as a login.
        ISocialService srv = (ISocialService) ARouter.getInstance().build("/srv/social/wechat").navigation();
        // Same exit as a login: start the WeChat SDK, then open the main page as a fresh task.
        srv.initSDK(this);
        ARouter.getInstance().build("/middle/main_page/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    /**
     * Empty: the countdown started at request time is the only feedback for a sent code.
     */
    @Override
    public void onVercode() {

    }

    @Override
    public void onVerCodeCheck(boolean isOk) {

    }

    @Override
    public void onMsg(String msg) {
        // Presenter messages are shown as short toasts.
        ToastUtil.toast(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void bindPresenter() {
        iRegisteredPresenter = new IRegisteredPresenter();
        iRegisteredPresenter.bindView(this);

        iVercodePresenter = new IVercodePresenter();
        iVercodePresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iRegisteredPresenter.unbindView();
        iVercodePresenter.unbindView();
    }

    @Override
    public ILoginContrast.IPresenter getLoginPresenter() {
        // Returns null because this screen holds no login presenter; logging in after registration
        // goes through the registered presenter.
        return null;
    }

    @Override
    public void onDestroy() {
        // Both presenters are unbound before the parent's teardown.
        unbindPresenter();
        super.onDestroy();
    }
}
