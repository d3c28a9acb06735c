/*
 * Screen for resetting a password by phone: the user fills in phone, verification code, new
 * password and the repeat. Text watchers show a clear button beside each non-empty field and
 * switch the submit button to its enabled style once all four fields hold text. The get-code
 * button checks the phone and asks IVercodePresenter for a code under the scene
 * "appChangePassword". Submit runs local checks and asks that presenter to verify the code;
 * onVerCodeCheck(true) then builds a ForgotPasswordReq for IForgotPasswordPresenter, whose
 * onForgotPassword shows success and closes the screen. The presenters are created in initData and
 * unbound in onDestroy.
 */
package com.welretra.login.activity;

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
import com.welretra.login.databinding.LoginActivityForgetPasswordBinding;
import com.welretra.login.databinding.LoginEdittextListLayoutBinding;
import com.welretra.login.module.IForgotPasswordContrast;
import com.welretra.login.module.IForgotPasswordPresenter;
import com.welretra.login.module.IVercodeContrast;
import com.welretra.login.module.IVercodePresenter;
import com.welretra.login.module.LoginPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.lorleza.superutils.ToastUtil;

import xyz.zenrino.libnet.http.bean.login.req.ForgotPasswordReq;

@Route(path = "/login/forgot_password/aty")
public class LoginActivityForgetPassword extends BaseLoginActivity implements IForgotPasswordContrast.IView, IVercodeContrast.IView {

    /**
     * Created in getLayout; initView and listener read views through it, so getLayout must run
     * before both.
     */
    private LoginActivityForgetPasswordBinding inflate;
    private LoginEdittextListLayoutBinding loginEdittextListLayoutBinding;

    private EditText edPhone;
    private EditText edVerificationCode;
    private EditText edPassword;
    private EditText edAgainPassword;


    private IForgotPasswordPresenter iForgotPasswordPresenter;
    protected IVercodeContrast.IPresenter iVercodePresenter;
    /**
     * Scene sent with the code request; the code check on submit passes the same text as a
     * literal, so the two must change together.
     */
    private static final String SCENE = "appChangePassword";



    /**
     * One listener serves all four clear buttons by matching the clicked view; emptying a field
     * fires that field's watcher, which hides the button again and resets the submit style.
     */
    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(loginEdittextListLayoutBinding.ibXxPhone)) {
                edPhone.setText("");
            } else if (v.equals(loginEdittextListLayoutBinding.ibXxVerificationCode)) {
                edVerificationCode.setText("");
            } else if (v.equals(loginEdittextListLayoutBinding.ibXxPassword)) {
                edPassword.setText("");
            } else if (v.equals(loginEdittextListLayoutBinding.ibXxAgainPassword)) {
                edAgainPassword.setText("");
            }
        }
    };

    @Override
    public Object getLayout() {
        inflate = LoginActivityForgetPasswordBinding.inflate(LayoutInflater.from(this));
        View root = inflate.getRoot();
        // Binds the included input layout from the same root, so both bindings point into one view
        // tree.
        loginEdittextListLayoutBinding = LoginEdittextListLayoutBinding.bind(root);
        return root;
    }

    @Override
    public void initView() {
        super.initView();

        // Fields start empty, so their clear buttons start hidden; flName is hidden as well and
        // nothing else in this class touches it.
        loginEdittextListLayoutBinding.ibXxPhone.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.ibXxVerificationCode.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.flName.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.ibXxPassword.setVisibility(View.GONE);
        loginEdittextListLayoutBinding.ibXxAgainPassword.setVisibility(View.GONE);

        edPhone = loginEdittextListLayoutBinding.edPhone;
        edVerificationCode = loginEdittextListLayoutBinding.edVerificationCode;
        edPassword = loginEdittextListLayoutBinding.edPassword;
        edAgainPassword = loginEdittextListLayoutBinding.edAgainPassword;

        // Both password fields start masked, with the icon that matches each toggle's starting
        // flag of false.
        edPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginEdittextListLayoutBinding.ibPasswordIsVisibility.setImageResource(R.mipmap.login_password_visible_t);

        edAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginEdittextListLayoutBinding.ibAgainPasswordIsVisibility.setImageResource(R.mipmap.login_password_visible_t);


        // Submit starts in its disabled style, since no field has text yet.
        setSubmitBtStyle(inflate.tvSubmit, inflate.llRippleView, false);
    }

    @Override
    public void initData() {
        mTvTextBar.setText("忘记密码");
        // The presenters exist only after this call, and the click handlers set in listener use
        // them.
        bindPresenter();
    }

    @Override
    public void listener() {
        super.listener();
        // All four watchers do the same work: recompute the submit style, then show the clear
        // button only while the field is non-empty.
        edPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitBtStyle();
                if (TextUtils.isEmpty(s)) {
                    loginEdittextListLayoutBinding.ibXxPhone.setVisibility(View.GONE);
                } else {
                    loginEdittextListLayoutBinding.ibXxPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitBtStyle();
                if (TextUtils.isEmpty(s)) {
                    loginEdittextListLayoutBinding.ibXxVerificationCode.setVisibility(View.GONE);
                } else {
                    loginEdittextListLayoutBinding.ibXxVerificationCode.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitBtStyle();
                if (TextUtils.isEmpty(s)) {
                    loginEdittextListLayoutBinding.ibXxPassword.setVisibility(View.GONE);
                } else {
                    loginEdittextListLayoutBinding.ibXxPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSubmitBtStyle();
                if (TextUtils.isEmpty(s)) {
                    loginEdittextListLayoutBinding.ibXxAgainPassword.setVisibility(View.GONE);
                } else {
                    loginEdittextListLayoutBinding.ibXxAgainPassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 清空输入框
        loginEdittextListLayoutBinding.ibXxPhone.setOnClickListener(clearClickListener);
        loginEdittextListLayoutBinding.ibXxVerificationCode.setOnClickListener(clearClickListener);
        loginEdittextListLayoutBinding.ibXxPassword.setOnClickListener(clearClickListener);
        loginEdittextListLayoutBinding.ibXxAgainPassword.setOnClickListener(clearClickListener);
        // 显示隐藏密码
        loginEdittextListLayoutBinding.ibPasswordIsVisibility.setOnClickListener(new View.OnClickListener() {
            // Each toggle keeps its own flag of whether plain text is shown; for example, the
            // first click finds false, unmasks the text, shows the invisible icon and sets the
            // flag to true.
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
                // Invalid numbers only get a toast and send nothing; a valid one hands the button
                // to the base class countDown before the code is requested.
                if (!RegexUtils.isMobileExact(edPhoneString)) {
                    ToastUtil.toast("请检查手机号是否输入正确！");
                } else {
                    countDown(loginEdittextListLayoutBinding.btGetVerificationCode);
                    iVercodePresenter.getVercode(edPhoneString, SCENE);
                }
            }
        });

        // 提交事件
        inflate.flSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does nothing, and shows no toast, unless all four trimmed fields hold
                // text; past that, the checks run in order and the first failure shows its toast
                // and stops.
                if (checkIsAllInputAndAgreement()) {
                    // 提交信息
                    String edPhoneString = edPhone.getText().toString().trim();
                    String edVerificationCodeString = edVerificationCode.getText().toString().trim();
                    String edPasswordString = edPassword.getText().toString().trim();
                    String edAgainPasswordString = edAgainPassword.getText().toString().trim();
                    if (!RegexUtils.isMobileExact(edPhoneString)) {
                        ToastUtil.toast("请检查手机号是否输入正确！");
                    } else if (TextUtils.isEmpty(edVerificationCodeString)) {
                        ToastUtil.toast("请检查是否输入验证码！");
                    } else if (TextUtils.isEmpty(edPasswordString)) {
                        ToastUtil.toast("请检查是否输入密码！");
                    } else if (!(edPasswordString.length() >= 6 && edPasswordString.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$"))) {
                        ToastUtil.toast("密码不能小于6位！切必须为数字丶字母组合");
                    } else if (TextUtils.isEmpty(edAgainPasswordString)) {
                        ToastUtil.toast("请再次输入新密码");
                    } else if (!edPasswordString.equals(edAgainPasswordString)) {
                        ToastUtil.toast("两次输入的密码不一致！");
                    } else {
                        // This asks only for the code to be verified; the reset request is sent
                        // later from onVerCodeCheck.
                        iVercodePresenter.verCodeCheck(edPhoneString, edVerificationCodeString,"appChangePassword");
                    }
                }
            }
        });

    }

    /**
     * 检查是否全部输入了
     *
     * @return 全部输入时返回true
     */
    private boolean checkIsAllInputAndAgreement() {
        // Trimming makes a field of only spaces count as empty, so "   " keeps this false.
        return !TextUtils.isEmpty(edPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(edVerificationCode.getText().toString().trim()) &&
                !TextUtils.isEmpty(edPassword.getText().toString().trim())&&
                !TextUtils.isEmpty(edAgainPassword.getText().toString().trim());
    }

    /**
     * 设置提交按钮
     */

    public void setSubmitBtStyle() {
        // Chooses the enabled or disabled form of the base class style method from the current
        // field contents.
        if (checkIsAllInputAndAgreement()) {
            setSubmitBtStyle(inflate.tvSubmit, inflate.llRippleView, true);
        } else {
            setSubmitBtStyle(inflate.tvSubmit, inflate.llRippleView, false);
        }
    }


    /**
     * Receiving a code needs no reaction here; the countdown started before the request.
     */
    @Override
    public void onVercode() {

    }

    @Override
    public void onMsg(String msg) {
        // Shows messages from either presenter as a toast.
        ToastUtil.toast(msg);
    }

    @Override
    public void onForgotPassword() {
        // Called on a successful reset; the toast is shown and then the screen closes.
        ToastUtil.toast("密码修改成功");

        finish();
    }

    @Override
    public void bindPresenter() {
        // Each call creates new presenters and attaches this screen as their view; unbindPresenter
        // expects both to exist.
        iForgotPasswordPresenter = new IForgotPasswordPresenter();
        iForgotPasswordPresenter.bindView(this);

        iVercodePresenter = new IVercodePresenter();
        iVercodePresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        // Called from onDestroy after super.onDestroy, and relies on bindPresenter having run in
        // initData.
        iForgotPasswordPresenter.unbindView();
        iVercodePresenter.unbindView();
    }

    @Override
    public LoginPresenter getLoginPresenter() {
        // This screen works through its own two presenters and gives null to anyone asking for a
        // LoginPresenter.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }

    @Override
    public void onVerCodeCheck(boolean isOk) {
        // A false result does nothing here; any message comes through onMsg.
        if (isOk) {
            // Fields are read again at callback time, so edits made after submit go into the
            // request without passing the local checks again.
            String edPhoneString = edPhone.getText().toString().trim();
            String edVerificationCodeString = edVerificationCode.getText().toString().trim();
            String edPasswordString = edPassword.getText().toString().trim();
            String edAgainPasswordString = edAgainPassword.getText().toString().trim();
            // The request carries both the password and its repeat.
            iForgotPasswordPresenter.forgotPassword(new ForgotPasswordReq(edPhoneString, edVerificationCodeString, edPasswordString, edAgainPasswordString));
        }
    }
}
