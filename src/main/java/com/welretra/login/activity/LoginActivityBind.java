/*
 * Links a WeChat sign-in to a phone number, using the login and verification-code presenters. The
 * screen reuses the shared input list, hides every row except phone and code, and relabels the
 * submit button. A code is requested with the phone-login scene. Submitting sends the phone, code,
 * openId and WeChat info to bindWechat. A successful login comes back through onLogin, which
 * starts the WeChat SDK and replaces the task with the main page.
 */
package com.welretra.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.welretra.login.R;
import com.welretra.login.activity.base.BaseLoginActivity;
import com.welretra.login.databinding.LoginEdittextListLayoutBinding;
import com.welretra.login.databinding.LoginLoginbtAndAgreementLayoutBinding;
import com.welretra.login.module.ILoginContrast;
import com.welretra.login.module.IVercodeContrast;
import com.welretra.login.module.IVercodePresenter;
import com.welretra.login.module.LoginPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.lorleza.superutils.ToastUtil;

import xyz.zenrino.libcommon.service.ISocialService;
import xyz.zenrino.libcommon.utils.SpUtil;

/**
 * 绑定手机号: a WeChat sign-in whose openId has no account binds it to a phone confirmed by a code, then logs in.
 */
@Route(path = "/login/bind/aty")
public class LoginActivityBind extends BaseLoginActivity implements ILoginContrast.IView, IVercodeContrast.IView {
    /**
     * Both bindings are bound to the same inflated root, one for the input rows and one for the
     * submit area.
     */
    private LoginEdittextListLayoutBinding edits;
    private LoginLoginbtAndAgreementLayoutBinding submit;
    private ILoginContrast.IPresenter mPresenter;
    private IVercodeContrast.IPresenter iVercodePresenter;

    @Override
    public Object getLayout() {
        // Inflated with no parent view; the base class attaches the returned root.
        View root = LayoutInflater.from(this).inflate(R.layout.login_activity_bind, null);
        edits = LoginEdittextListLayoutBinding.bind(root);
        submit = LoginLoginbtAndAgreementLayoutBinding.bind(root);
        return root;
    }

    @Override
    public void initView() {
        super.initView();
        // Name, password and repeat-password rows and the clear buttons are hidden, so only phone
        // and code inputs remain.
        edits.flName.setVisibility(View.GONE);
        edits.flPassword.setVisibility(View.GONE);
        edits.flAgainPassword.setVisibility(View.GONE);
        edits.ibXxPhone.setVisibility(View.GONE);
        edits.ibXxVerificationCode.setVisibility(View.GONE);
        // the agreement was accepted before the WeChat sign-in that leads here
        submit.ivCheckTheAgreement.setVisibility(View.GONE);
        submit.atvAgreementText.setVisibility(View.GONE);
        submit.tvSubmit.setText("绑定");
        // Starts with the disabled look until both inputs have text.
        setSubmitBtStyle(submit.tvSubmit, submit.llRippleView, false);
        // The presenters are created here, so they exist before any click handler set up in
        // listener can use them.
        bindPresenter();
    }

    @Override
    public void initData() {
        mTvTextBar.setText("绑定手机号");
    }

    @Override
    public void listener() {
        super.listener();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the button look only; the submit click still checks the inputs itself.
                setSubmitBtStyle(submit.tvSubmit, submit.llRippleView, !TextUtils.isEmpty(phone()) && !TextUtils.isEmpty(code()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // One watcher serves both fields, because the button state depends on both at once.
        edits.edPhone.addTextChangedListener(watcher);
        edits.edVerificationCode.addTextChangedListener(watcher);

        edits.btGetVerificationCode.setOnClickListener(v -> {
            // An invalid number only shows a toast; no countdown starts and no code is requested.
            if (!RegexUtils.isMobileExact(phone())) {
                ToastUtil.toast("请检查手机号是否输入正确！");
            } else {
                // The countdown starts as soon as the request is sent, before any reply.
                countDown(edits.btGetVerificationCode);
                // Uses the phone-login scene constant, not the registration scene "appRegister".
                iVercodePresenter.getVercode(phone(), LoginActivityPhone.SCENE);
            }
        });

        submit.flSubmit.setOnClickListener(v -> {
            if (!RegexUtils.isMobileExact(phone())) {
                ToastUtil.toast("请检查手机号是否输入正确！");
            } else if (TextUtils.isEmpty(code())) {
                ToastUtil.toast("请检查是否输入验证码！");
            } else {
                // The openId extra is passed as is and may be null, while String.valueOf turns a
                // missing wechatInfo extra into the four-letter string "null".
                mPresenter.bindWechat(phone(), code(), getIntent().getStringExtra("openId"),
                        String.valueOf(getIntent().getStringExtra("wechatInfo")));
            }
        });
    }

    private String phone() {
        // Trimmed, so "  138…  " is checked and sent without its surrounding spaces.
        return edits.edPhone.getText().toString().trim();
    }

    private String code() {
        return edits.edVerificationCode.getText().toString().trim();
    }

    @Override
    public void onLogin(boolean isOk) {
        if (isOk) {
            // A phone that SpUtil lists as blacklisted stops here with a generic failure toast,
            // and the app does not leave this screen.
            if (SpUtil.INSTANCE.isInBlackList(this, phone())) {
                ToastUtil.toast("用户名或密码错误");
                return;
            }
            // The WeChat service is looked up by route and started before the main page opens.
            ISocialService srv = (ISocialService) ARouter.getInstance().build("/srv/social/wechat").navigation();
            srv.initSDK(this);
            // NEW_TASK together with CLEAR_TASK empties the existing task, so back from the main
            // page does not return to the login screens.
            ARouter.getInstance().build("/middle/main_page/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        }
    }

    /**
     * Empty: nothing is done with this callback on this screen.
     */
    @Override
    public void onNeedBind(String openId) {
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
        iVercodePresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        // Both presenters are unbound before the parent's teardown runs.
        mPresenter.unbindView();
        iVercodePresenter.unbindView();
    }

    @Override
    public void onDestroy() {
        unbindPresenter();
        super.onDestroy();
    }

    @Override
    public ILoginContrast.IPresenter getLoginPresenter() {
        return mPresenter;
    }

    @Override
    public void onMsg(String msg) {
        // Server messages are shown as long toasts.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVercode() {
    }

    @Override
    public void onVerCodeCheck(boolean isOk) {
    }
}
