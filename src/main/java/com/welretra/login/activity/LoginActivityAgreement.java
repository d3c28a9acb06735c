/*
 * Shows either the user agreement or the privacy policy as fixed text under a titled toolbar.
 * Which one is shown depends only on the agreement-type extra.
 */
package com.welretra.login.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.login.databinding.LoginActivityAgreementBinding;
import com.alibaba.android.arouter.facade.annotation.Route;

import xyz.zenrino.libcommon.ARouterPath;

/**
 * Shows the user agreement (agreement_type "1") or the privacy policy ("2") under a toolbar
 * carrying its title; both are fixed texts.
 */
@Route(path = "/login/Agreement/aty")
public class LoginActivityAgreement extends BaseBarActivity {

    /**
     * Created in getLayout and read in initView, so the base class has to call getLayout first.
     */
    private LoginActivityAgreementBinding loginActivityAgreementBinding;

    @Override
    public Object getLayout() {
        loginActivityAgreementBinding = LoginActivityAgreementBinding.inflate(LayoutInflater.from(this));
        return loginActivityAgreementBinding.getRoot();
    }

    @Override
    public void initView() {
        // The parent's setup runs before mTvTextBar is given its title.
        super.initView();
        // The agreement spans send "1" for the user agreement and "2" for the privacy policy.
        if ("2".equals(getIntent().getStringExtra(ARouterPath.VAL_LOGIN_PARAMETER_AGREEMENT_TYPE))) {
            mTvTextBar.setText("隐私政策");
            loginActivityAgreementBinding.tvText.setText(privacyText);
        } else {
            // Reached for "1", for any other value, and when the extra is missing, because
            // "2".equals(...) returns false on null rather than throwing.
            mTvTextBar.setText("用户协议");
            loginActivityAgreementBinding.tvText.setText(agreementText);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void listener() {
        super.listener();
    }

    @Override
    public void onNavigationBackClick(View v) {
        // The toolbar back button just closes this screen.
        finish();
    }

    /**
     * Instance field initializers run while the activity is constructed, so both texts are set
     * before initView reads them.
     */
    final String agreementText = "示例应用用户协议\n" +
            "一、协议的范围\n" +
            "\t本协议是您与示例机构之间关于您使用示例应用（以下简称“本应用”）所订立的协议。注册或登录即表示您已阅读并同意本协议。\n" +
            "二、账号\n" +
            "\t您可以使用手机号注册账号，并通过验证码、密码或微信登录。请妥善保管您的账号和密码，因您保管不善造成的损失由您自行承担。\n" +
            "三、使用规范\n" +
            "\t您在报名赛事、购买课程和商品、发布内容时，应提供真实信息，遵守法律法规，不得侵害他人合法权益。\n" +
            "四、费用\n" +
            "\t本应用中的部分赛事报名、课程和商品需要付费，价格以页面显示为准，支付完成后按相应规则提供服务。\n" +
            "五、账号注销\n" +
            "\t您可以在“我的-设置”中注销账号，注销后该账号将无法再登录本应用。\n" +
            "六、其他\n" +
            "\t本协议的解释权归示例机构所有，如有变更将在本应用内公布。";

    /**
     * Shown only when the type extra is exactly "2".
     */
    final String privacyText = "示例应用隐私政策\n" +
            "一、我们收集的信息\n" +
            "\t为向您提供服务，我们会收集您注册时填写的手机号、昵称，以及您在报名赛事时填写的参赛人信息。使用微信登录时，我们会获取您授权的微信昵称和头像。\n" +
            "二、信息的使用\n" +
            "\t我们收集的信息仅用于账号登录、赛事报名、课程学习、订单处理和消息通知，不会用于与上述服务无关的用途。\n" +
            "三、设备权限\n" +
            "\t扫描二维码需要使用相机权限，上传头像和作品需要使用相册和存储权限，您可以在系统设置中随时关闭。\n" +
            "四、信息的保护\n" +
            "\t我们采取合理的安全措施保护您的个人信息，未经您的同意不会向第三方提供，法律法规另有规定的除外。\n" +
            "五、您的权利\n" +
            "\t您可以在“我的”中查看和修改个人信息，也可以注销账号。\n" +
            "六、联系我们\n" +
            "\t如对本政策有任何疑问，请通过“我的-设置”中的客服电话与示例机构联系。";

}
