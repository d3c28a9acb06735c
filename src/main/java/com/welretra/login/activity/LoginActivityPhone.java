/*
 * Handles sign-in with a phone number and an SMS verification code, using two presenters: the
 * verification-code presenter sends and checks codes, and the login presenter performs the login.
 * Requesting a code validates the phone, starts the button countdown and calls getVercode.
 * Submitting validates the phone, the code and the agreement, then calls verCodeCheck. Only when
 * onVerCodeCheck reports success is loginPhone called, and onLogin finishes the flow. Both
 * presenters are created in initView and detached in onDestroy.
 */
package com.welretra.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welretra.login.R;
import com.welretra.login.activity.base.BaseLoginActivity;
import com.welretra.login.databinding.LoginActivityPhoneBinding;
import com.welretra.login.databinding.LoginLoginbtAndAgreementLayoutBinding;
import com.welretra.login.databinding.LoginMethodLayoutBinding;
import com.welretra.login.enums.LoginMethod;
import com.welretra.login.module.ILoginContrast;
import com.welretra.login.module.IVercodeContrast;
import com.welretra.login.module.IVercodePresenter;
import com.welretra.login.module.LoginPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.lorleza.superutils.ToastUtil;
import com.lorleza.superutils.glide.GlideUtil;

import xyz.zenrino.libcommon.service.ISocialService;
import xyz.zenrino.libcommon.utils.SpUtil;

@Route(path = "/login/verification_code/aty")
public class LoginActivityPhone extends BaseLoginActivity implements ILoginContrast.IView, IVercodeContrast.IView {
    /**
     * Sends and checks codes; like mPresenter it is null until bindPresenter runs in initView.
     */
    protected IVercodeContrast.IPresenter iVercodePresenter;
    protected ILoginContrast.IPresenter mPresenter;
    /**
     * Agreement flag set by the checkbox callback; it gates the enabled submit style and the
     * verCodeCheck call.
     */
    protected boolean isCheck;
    protected LoginActivityPhoneBinding inflate;
    protected LoginMethodLayoutBinding loginMethodLayoutBinding;
    protected LoginLoginbtAndAgreementLayoutBinding loginLoginbtAndAgreementLayoutBinding;
    //验证场景
    public static final String SCENE = "appLogin";

    @Override
    public Object getLayout() {
        inflate = LoginActivityPhoneBinding.inflate(LayoutInflater.from(this));
        LinearLayout root = (LinearLayout) inflate.getRoot();
        loginMethodLayoutBinding = LoginMethodLayoutBinding.bind(root);
        // Both sub-bindings look up their views by ID inside this same root, so all three bindings
        // share one view tree.
        loginLoginbtAndAgreementLayoutBinding = LoginLoginbtAndAgreementLayoutBinding.bind(root);
        return root;
    }

    @Override
    protected void initAvatar(String avatarUrl) {
        super.initAvatar(avatarUrl);
        ImageView avatarView = inflate.rivAvatar;
        // The same default drawable serves as placeholder and as error image.
        GlideUtil.loadImg(avatarView, avatarUrl, true, getDrawable(R.mipmap.common_def_profile), getDrawable(R.mipmap.common_def_profile));
    }


    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        super.initView();
        // Clear buttons start hidden and the submit button starts in its disabled style, since
        // both fields are empty and isCheck is false.
        inflate.ibXx.setVisibility(View.GONE);
        inflate.ibXxVerificationCode.setVisibility(View.GONE);
        setSubmitBtStyle(loginLoginbtAndAgreementLayoutBinding.tvSubmit, loginLoginbtAndAgreementLayoutBinding.llRippleView, false);
        // Creates both presenters; every later call on mPresenter or iVercodePresenter, including
        // unbindPresenter, relies on this having run.
        bindPresenter();
    }

    @Override
    public void onDestroy() {
        unbindPresenter();
        super.onDestroy();
    }


    @Override
    public void initData() {
        initRegisterAccountAndForgetPassword(inflate.tvRegisterAccount, inflate.tvForgotPassword);
        initAgreement(loginLoginbtAndAgreementLayoutBinding.ivCheckTheAgreement, loginLoginbtAndAgreementLayoutBinding.atvAgreementText);
        // The alternatives offered here are account/password and WeChat.
        initLoginMethod(LoginMethod.ACCOUNT, loginMethodLayoutBinding.sivLoginMethod1, LoginMethod.WE_CHAT, loginMethodLayoutBinding.sivLoginMethod2);
    }

    /**
     * 注册监听事件
     */
    @Override
    public void listener() {
        super.listener();

        inflate.edLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                setSubmitBtStyle();
                // Plain isEmpty is used here, so whitespace-only input such as a single space
                // still shows the clear button.
                if (TextUtils.isEmpty(s.toString())) {
                    inflate.ibXx.setVisibility(View.GONE);
                } else {
                    inflate.ibXx.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        inflate.edVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                setSubmitBtStyle();
                if (TextUtils.isEmpty(s.toString())) {
                    inflate.ibXxVerificationCode.setVisibility(View.GONE);
                } else {
                    inflate.ibXxVerificationCode.setVisibility(View.VISIBLE);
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

        inflate.ibXxVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inflate.edVerificationCode.setText("");
            }
        });

        inflate.btGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edPhoneString = inflate.edLoginPhone.getText().toString().trim();
                if (!RegexUtils.isMobileExact(edPhoneString)) {
                    ToastUtil.toast("请检查手机号是否输入正确！");
                } else {
                    // The countdown starts before the code request is made, right after the phone
                    // passes the format check.
                    countDown(inflate.btGetVerificationCode);
                    // SCENE, appLogin, tags the request; the same scene is passed to verCodeCheck
                    // at submit.
                    iVercodePresenter.getVercode(edPhoneString, SCENE);
                }
            }
        });

        loginLoginbtAndAgreementLayoutBinding.flSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edPhoneString = inflate.edLoginPhone.getText().toString().trim();
                String edVerificationCodeString = inflate.edVerificationCode.getText().toString().trim();
                // Checks run in the order phone format, code present, agreement; the code's length
                // and format are not checked locally.
                if (!RegexUtils.isMobileExact(edPhoneString)) {
                    ToastUtil.toast("请检查手机号是否输入正确！");
                } else if (TextUtils.isEmpty(edVerificationCodeString)) {
                    ToastUtil.toast("请检查是否输入验证码！");
                } else if (!isCheck) {
                    ToastUtil.toast("请阅读并勾选用户协议！");
                } else {
                    // Submit only verifies the code; the actual login happens in onVerCodeCheck
                    // once the check succeeds.
                    iVercodePresenter.verCodeCheck(edPhoneString, edVerificationCodeString, SCENE);
                }
            }
        });


        setCheckTheAgreementClickListener(new CheckTheAgreementClickListener() {
            @Override
            public void onClick(View view, boolean isCheck) {
                // The qualified name is needed because the callback parameter shadows the field.
                LoginActivityPhone.this.isCheck = isCheck;
                setSubmitBtStyle();
            }
        });
    }


    @Override
    public void onNavigationBackClick(View v) {
        // Back from the toolbar just closes this screen.
        finish();
    }


    //检查是否输入和协议选中
    private boolean checkIsAllInputAndAgreement() {
        // Trimmed emptiness only; the phone format is checked at click time.
        return !TextUtils.isEmpty(inflate.edLoginPhone.getText().toString().trim()) && !TextUtils.isEmpty(inflate.edVerificationCode.getText().toString().trim()) && isCheck;
    }

    //设置按钮颜色样式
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
            // A successful login whose phone number is in the local black list is reported as a
            // credential error and goes no further.
            if (SpUtil.INSTANCE.isInBlackList(this, inflate.edLoginPhone.getText().toString().trim())) {
                ToastUtil.toast("用户名或密码错误");
                return;
            }
            // The WeChat social service is resolved through ARouter and initialised before
            // navigation.
            ISocialService srv = (ISocialService) ARouter.getInstance().build("/srv/social/wechat").navigation();
            srv.initSDK(this);

            // NEW_TASK plus CLEAR_TASK clears the task, so back from the main page does not return
            // to login.
            ARouter.getInstance().build("/middle/main_page/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        }
    }

    @Override
    public void onNeedBind(String openId) {
        // Forwards the openId together with the inherited wechatInfoJson to the bind screen.
        ARouter.getInstance().build("/login/bind/aty").withString("openId", openId).withString("wechatInfo", wechatInfoJson).navigation();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void bindPresenter() {
        mPresenter = new LoginPresenter();
        iVercodePresenter = new IVercodePresenter();
        mPresenter.bindView(this);
        // Each presenter gets this activity as its view, which works because the class implements
        // both view contracts.
        iVercodePresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        mPresenter.unbindView();
        // Detaches both presenters; onDestroy calls this before super.onDestroy.
        iVercodePresenter.unbindView();
    }

    @Override
    public ILoginContrast.IPresenter getLoginPresenter() {
        return mPresenter;
    }


    @Override
    public void onMsg(String msg) {
        // Messages show as a long Toast made directly here, not through ToastUtil.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Nothing happens when the code is sent, because the click handler has already started the
     * countdown.
     */
    @Override
    public void onVercode() {

    }

    @Override
    public void onVerCodeCheck(boolean isOk) {
        if (isOk) {
            // Phone and code are read from the fields again when the callback arrives, so edits
            // made while the check was pending change what loginPhone receives.
            String edPhoneString = inflate.edLoginPhone.getText().toString().trim();
            String edVerificationCodeString = inflate.edVerificationCode.getText().toString().trim();
            mPresenter.loginPhone(edPhoneString, edVerificationCodeString);
        }
    }

    /**
     * 自动登录入口
     */
    @Override
    protected void autoLogin(String token) {
        super.autoLogin(token);
        // After the base class handles the token, asks the login presenter for dictionary data.
        mPresenter.getDict();
    }
}
