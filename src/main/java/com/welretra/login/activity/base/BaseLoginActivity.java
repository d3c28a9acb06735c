/*
 * Base screen for the login activities: it restores a saved session, builds the agreement text and
 * checkbox, wires two third-party login buttons, styles the submit button and runs the resend
 * countdown for verification codes. On creation a stored token triggers the autoLogin hook;
 * without one, a stored avatar URL is passed to initAvatar. Subclasses call initAgreement and
 * initLoginMethod on their own views, and they share the isCheck flag: a WE_CHAT button only
 * starts authorisation once the agreement is checked. A successful authorisation is turned into a
 * JSON string in wechatInfoJson and an openid handed to the presenter from getLoginPresenter.
 * countDown owns one TimerTask, which onDestroy cancels.
 */
package com.welretra.login.activity.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.login.R;
import com.welretra.login.enums.LoginMethod;
import com.welretra.login.module.ILoginContrast;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.xuexiang.xui.widget.textview.autofit.AutoFitTextView;
import com.lorleza.superui.core.other.drawable.SuperStateListDrawable;
import com.lorleza.superui.core.widget.textview.SuperTextView;
import com.lorleza.superutils.ToastUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.service.ISocialService;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;

public abstract class BaseLoginActivity extends BaseBarActivity {

    /**
     * Pixel sizes read from dimension resources in onCreate; the (int) cast drops any fraction, so
     * a dimension of 12.7px becomes 12.
     */
    public int _2sdp, _6sdp, _8sdp, _13sdp, _50sdp, _5sdp;

    private ImageView imageViewLeft, imageViewRight;

    /**
     * Agreement checkbox state, flipped by the checkbox listener; while false, the WE_CHAT buttons
     * only show a toast.
     */
    private boolean isCheck = false;//是否选中

    /**
     * True while no countdown is running; countDown sets it false so a second tap cannot start a
     * second timer, and the timer's last tick sets it back.
     */
    private boolean isVercode = true;

    /**
     * Seconds left in the countdown; decremented on the timer thread and reset to 60 when the
     * countdown ends.
     */
    private int time = 60;

    private CheckTheAgreementClickListener checkTheAgreementClickListener;

    /**
     * JSON of the last successful authorisation result map, filled in wechatAuth for subclasses to
     * read.
     */
    protected String wechatInfoJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The sizes are read before super.onCreate, so they are already set while the superclass's
        // creation runs.
        _2sdp = (int) getResources().getDimension(R.dimen._2sdp);
        _6sdp = (int) getResources().getDimension(R.dimen._6sdp);
        _8sdp = (int) getResources().getDimension(R.dimen._8sdp);
        _13sdp = (int) getResources().getDimension(R.dimen._13sdp);
        _50sdp = (int) getResources().getDimension(R.dimen._50sdp);
        _5sdp = (int) getResources().getDimension(R.dimen._5sdp);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the autoLogin and initAvatar hooks are called on a created
        // activity.
        UserContainer();
    }

    /**
     * A non-empty saved token wins: it is put in the request header and autoLogin runs. Only when
     * the token is empty is the saved avatar URL checked, and initAvatar runs only when that URL
     * is also non-empty.
     */
    private void UserContainer() {
        String token = UserContainer.getInstance().getToken(this);
        if(!TextUtils.isEmpty(token)){
            // Set before autoLogin so requests made by the override already carry the token.
            HeaderInterceptor.Companion.setTOKEN(token);
            autoLogin(token);
        }else{
            String avatar = UserContainer.getInstance().getAvatarUrl(this);
            if(!TextUtils.isEmpty(avatar)){
                initAvatar(avatar);
            }
        }
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    protected void autoLogin(String token) {
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    protected void initAvatar(String avatarUrl) {
    }

    @Override
    public void onNavigationBackClick(View v) {
        finish();
    }

    /**
     * 注册跟忘记密码
     */
    public void initRegisterAccountAndForgetPassword(SuperTextView tvRegisterAccount, SuperTextView tvForgotPassword) {

        tvRegisterAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/registered/aty").navigation();
            }
        });

        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/login/forgot_password/aty").navigation();
            }
        });
    }

    /**
     * 协议提示文字及勾选框
     */
    public void initAgreement(ImageView ivCheckTheAgreement, AutoFitTextView autoFitTextView) {
        // The line is built from four spans: a clickable lead-in that toggles the checkbox, a link
        // that opens agreement type "1", a plain connector, and a link that opens agreement type
        // "2".
        String text1 = "登录即表明同意示例应用";
        SpannableStringBuilder mSpannableName = new SpannableStringBuilder(text1);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.base_black_dark));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the lead-in text acts like tapping the checkbox, so both run the same
                // toggle listener.
                ivCheckTheAgreement.callOnClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setDither(false);
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        // Each span covers its whole piece, from 0 to length; EXCLUSIVE_EXCLUSIVE keeps the span
        // from growing over text added at either edge.
        mSpannableName.setSpan(clickableSpan1, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableName.setSpan(colorSpan1, 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        String text2 = "《用户协议》";
        SpannableStringBuilder mSpannableText = new SpannableStringBuilder(text2);
        mSpannableText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/login/Agreement/aty")
                        .withString("agreement_type", "1").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setDither(false);
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpanText = new ForegroundColorSpan(Color.parseColor("#2F69FF"));
        mSpannableText.setSpan(colorSpanText, 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String text3 = "和";
        SpannableStringBuilder mSpannable3 = new SpannableStringBuilder(text3);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.base_black_dark));
        mSpannable3.setSpan(colorSpan3, 0, text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String text4 = "《隐私政策》";
        SpannableStringBuilder mSpannable4 = new SpannableStringBuilder(text4);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/login/Agreement/aty")
                        .withString("agreement_type", "2").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setDither(false);
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        mSpannable4.setSpan(clickableSpan, 0, text4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan4 = new ForegroundColorSpan(Color.parseColor("#2F69FF"));
        mSpannable4.setSpan(colorSpan4, 0, text4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Joins the four pieces in order and sets the result as the text of autoFitTextView.
        SpanUtils.with(autoFitTextView)
                .append(mSpannableName)
                .append(mSpannableText)
                .append(mSpannable3)
                .append(mSpannable4)
                .create();


        // ClickableSpan.onClick only fires when the TextView has LinkMovementMethod; the
        // transparent highlight hides the tint a tapped link would get.
        autoFitTextView.setMovementMethod(LinkMovementMethod.getInstance());
        autoFitTextView.setHighlightColor(getResources().getColor(
                android.R.color.transparent));

        ivCheckTheAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is chosen from the old value, and isCheck is flipped afterwards.
                // Checking also starts the social SDK each time, so the SDK is only set up after
                // the user agrees.
                if (isCheck) {
                    ivCheckTheAgreement.setImageResource(R.mipmap.login_agreement_checkbox_un);
                } else {
                    ivCheckTheAgreement.setImageResource(R.mipmap.login_agreement_checkbox_se);
                    LOG.INSTANCE.I("123","勾选隐私");
                    //初始化微信SDK
                    ISocialService srv = (ISocialService) ARouter.getInstance().build("/srv/social/wechat").navigation();
                    srv.initSDK(BaseLoginActivity.this);
                }
                // The listener gets the new state, for example true right after a first tap on an
                // unchecked box.
                isCheck = !isCheck;
                if (checkTheAgreementClickListener != null)
                    checkTheAgreementClickListener.onClick(v, isCheck);
            }
        });
    }

    /**
     * @param loginMethodLeft  左第三方登录方式
     * @param imageViewLeft    左登录按钮
     * @param loginMethodRight 右第三方登录方式
     * @param imageViewRight   右登录按钮
     */
    public void initLoginMethod(LoginMethod loginMethodLeft, ImageView imageViewLeft,
                                LoginMethod loginMethodRight, ImageView imageViewRight) {
        // Stores the buttons; each button's action is fixed by the LoginMethod it was given.
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        // Both switches pick only the icon; a method not in the three cases leaves the image
        // unchanged.
        switch (loginMethodLeft) {
            case VERIFICATION_CODE:
                imageViewLeft.setImageResource(R.mipmap.login_phone_t);
                break;
            case ACCOUNT:
                imageViewLeft.setImageResource(R.mipmap.login_password_t);
                break;
            case WE_CHAT:
                imageViewLeft.setImageResource(R.mipmap.login_wechat_t);
                break;
        }

        switch (loginMethodRight) {
            case VERIFICATION_CODE:
                imageViewRight.setImageResource(R.mipmap.login_phone_t);
                break;
            case ACCOUNT:
                imageViewRight.setImageResource(R.mipmap.login_password_t);
                break;
            case WE_CHAT:
                imageViewRight.setImageResource(R.mipmap.login_wechat_t);
                break;
        }

        imageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (loginMethodLeft) {
                    case VERIFICATION_CODE:
                        // The left button opens the other login screen with NEW_TASK and
                        // CLEAR_TASK, which replaces the current task.
                        // overridePendingTransition(0, 0) turns off the switch animation.
                        ARouter.getInstance().build("/login/verification_code/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        overridePendingTransition(0, 0);
                        break;
                    case ACCOUNT:
                        ARouter.getInstance().build("/login/password/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                        overridePendingTransition(0, 0);
                        break;
                    case WE_CHAT:
                        // Authorisation needs the agreement to be checked; the result arrives in
                        // the callback, and only a success goes on to wechatAuth.
                        if (!isCheck) {
                            ToastUtil.toast("请同意隐私条款");
                        } else {
                            ISocialService srv = (ISocialService) ARouter.getInstance().build("/srv/social/wechat").navigation();
                            srv.auth(getActivity(), new ISocialService.IAuthRes() {
                                @Override
                                public void onRes(boolean isOk, String msg, Map<String, String> data) {
                                    if (isOk) {
                                        wechatAuth(data);
                                    } else {
                                        ToastUtil.toast(msg);
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });

        imageViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (loginMethodRight) {
                    case VERIFICATION_CODE:
                        // The right button opens the target screen normally and then finishes this
                        // one, so this screen is not left behind it.
                        ARouter.getInstance().build("/login/verification_code/aty").navigation();
                        finish();
                        break;
                    case ACCOUNT:
                        ARouter.getInstance().build("/login/password/aty").navigation();
                        finish();
                        break;
                    case WE_CHAT:
                        if (!isCheck) {
                            ToastUtil.toast("请同意隐私条款");
                        } else {
                            ISocialService srv = (ISocialService) ARouter.getInstance().build("/srv/social/wechat").navigation();
                            srv.auth(getActivity(), new ISocialService.IAuthRes() {
                                @Override
                                public void onRes(boolean isOk, String msg, Map<String, String> data) {
                                    if (isOk) {
                                        wechatAuth(data);
                                    } else {
                                        ToastUtil.toast(msg);
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Supplies the presenter used for the social login; wechatAuth skips the call when this
     * returns null.
     */
    public abstract ILoginContrast.IPresenter getLoginPresenter();

    /**
     * Switches the submit button between enabled and disabled looks. The margins and paddings
     * change together with the background; rippleView's layout params are cast to
     * FrameLayout.LayoutParams, so its parent must be a FrameLayout.
     */
    public void setSubmitBtStyle(TextView textView, View rippleView, boolean isSelected) {
        if (isSelected) {
            textView.setTextColor(Color.parseColor("#484848"));
            textView.setBackgroundResource(R.mipmap.login_btn_yellow_bg);
            textView.setPadding(0, _8sdp, 0, _13sdp);
            textView.setEnabled(true);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rippleView.getLayoutParams();
            layoutParams.leftMargin = _2sdp;
            layoutParams.rightMargin = _2sdp;
            layoutParams.bottomMargin = _6sdp;
            rippleView.setLayoutParams(layoutParams);
            rippleView.setEnabled(true);
        } else {
            textView.setTextColor(Color.parseColor("#A1A1A1"));
            textView.setPadding(0, _8sdp, 0, _8sdp);
            // The disabled background is a flat fill with radius _50sdp and no click effect.
            textView.setBackground(new SuperStateListDrawable()//按钮颜色
                    .setClickEffect(false)
                    .setSolidColorState(Color.parseColor("#DCDCDC"))
                    .setRadius(_50sdp)
                    .buid());
            textView.setEnabled(false);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rippleView.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = _5sdp;
            rippleView.setLayoutParams(layoutParams);
            rippleView.setEnabled(false);
        }
    }

    /**
     * 微信认证
     */
    private void wechatAuth(Map<String, String> data) {
        // A null result map is ignored, so nothing is stored and no login call is made.
        if (data != null) {
            wechatInfoJson = new Gson().toJson(data);
            // If the map has no "openid" key this is null, and it is still passed to loginWechat.
            String openid = data.get("openid");
            if(getLoginPresenter()!=null){
                getLoginPresenter().loginWechat(openid);
            }
        }
    }

    private TimerTask timerTask;

    /**
     * 倒计时
     */
    public void countDown(TextView textView) {
        // Disables the button and schedules a task every 1000 ms, starting after 100 ms. Starting
        // at 60, the first tick shows 59, and the ticks count down to 2. On the tick where --time
        // reaches 1 the task cancels itself, time goes back to 60, and the button is enabled
        // again.
        if (isVercode) {
            isVercode = false;
            textView.setEnabled(false);
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread, so every view change is posted to the UI thread,
                    // and only while the activity is not finishing.
                    if (--time <= 1) {
                        cancel();
                        time = 60;
                        if (!getActivity().isFinishing())
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isVercode = true;
                                    textView.setEnabled(true);
                                    textView.setText("重新发送");
                                }
                            });
                    } else {
                        if (!getActivity().isFinishing())
                            BaseLoginActivity.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    textView.setText(time + "s" + "后重试");
                                }
                            });
                    }
                }
            };
            // Each call makes a new Timer; the task cancels itself at the end, and onDestroy
            // cancels it early.
            new Timer().schedule(timerTask, 100, 1000);
        }
    }

    public void setCheckTheAgreementClickListener(CheckTheAgreementClickListener checkTheAgreementClickListener) {
        this.checkTheAgreementClickListener = checkTheAgreementClickListener;
    }

    /**
     * Callback set by subclasses to learn the checkbox state after every toggle.
     */
    public interface CheckTheAgreementClickListener {
        void onClick(View v, boolean isCheck);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer posts updates after the activity is destroyed.
        if (timerTask != null)
            timerTask.cancel();
    }
}
