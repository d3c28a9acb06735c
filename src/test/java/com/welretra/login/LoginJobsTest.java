/*
 * Robolectric tests walk each login path against the harness server: phone and code, phone and
 * password, WeChat sign-in through ShareSDK, binding a phone to an unknown WeChat id,
 * registration, password reset, the agreement links and the stored login. A test types into
 * fields, taps through tap, which forgets earlier toasts, and then waits for a toast, for a
 * started Intent, or for the route to the main tab. assertLoggedIn is the common end check. It
 * requires a token in UserContainer that equals the HeaderInterceptor token and is known to the
 * server, a loaded dictionary, and a loaded region tree.
 */
package com.welretra.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.welretra.login.activity.LoginActivityAgreement;
import com.welretra.login.activity.LoginActivityBind;
import com.welretra.login.activity.LoginActivityForgetPassword;
import com.welretra.login.activity.LoginActivityGuide;
import com.welretra.login.activity.LoginActivityPassword;
import com.welretra.login.activity.LoginActivityPhone;
import com.welretra.login.activity.LoginActivityRegistered;

import cn.sharesdk.framework.ShareSDK;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;
import xyz.zenrino.welretra.testing.AppHarness;

/** The login jobs and the stored login, each from the launcher or from the screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The route path and the target class of the main tab. Both are passed to
     * AppHarness.waitForRoute, which returns the route's Intent flags.
     */
    static final String MAIN = "/middle/main_page/aty";
    static final String MAIN_CLASS = "com.welretra.middle.activity.MiddleMainTabActivity";
    /**
     * Both flags are needed. Masking the returned flags with this value and comparing them to it
     * passes only when both bits are set. For example, flags carrying only FLAG_ACTIVITY_NEW_TASK
     * mask to that single bit, which does not equal this value.
     */
    static final int NEW_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    /** seeded accounts of the server stand-in (password abc123); 13800000004 is bound to WeChat wx_openid_0004 */
    static final String PWD = "abc123";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class. The per-test begin and reset below run around each test.
        AppHarness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHarness.stopServer();
    }

    @Before
    public void begin() throws Exception {
        AppHarness.begin();
    }

    @After
    public void reset() throws Exception {
        AppHarness.reset();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> c) {
        // This builds the activity with no Intent, the way a launcher would open it, unlike
        // openStarted, which replays what the app started.
        return Robolectric.buildActivity(c).setup();
    }

    /** Opens the activity the app just started (by an explicit Intent or by ARouter) with the Intent it used. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openStarted(Class<T> expected) {
        // Only the next started Intent is examined, and there is no waiting. The tap before the
        // call must therefore start the activity synchronously, and it must be the first start not
        // yet consumed.
        Intent intent = AppHarness.nextStarted();
        assertNotNull("nothing was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks the view; toasts shown before are forgotten, so a toast awaited next comes from this click. */
    static void tap(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    /** The clickable pieces of the agreement line, in reading order. */
    static ClickableSpan[] agreementLinks(Activity a) {
        // The cast needs the agreement text to carry spans. getSpans gives no ordering, so the
        // spans are sorted by start offset. Index 1 is then the user agreement and index 2 the
        // privacy policy, as the agreement test relies on.
        TextView tv = a.findViewById(R.id.atv_AgreementText);
        Spanned text = (Spanned) tv.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        return spans;
    }

    static void assertLoggedIn(String mobile) {
        // The token must be non-empty and the same one HeaderInterceptor sends, and the server
        // must map it to a user. A null mobile skips the phone check, which the WeChat login uses
        // because no phone is typed there. The region tree is awaited rather than asserted, and
        // its entry 110000 must read 北京市.
        String token = UserContainer.getInstance().getToken(AppHarness.app());
        assertFalse("token kept", token == null || token.isEmpty());
        assertEquals(token, HeaderInterceptor.Companion.getTOKEN());
        assertNotNull("the server knows the token", AppHarness.server().userIdOfToken(token));
        if (mobile != null) {
            assertEquals(mobile, UserContainer.getInstance().getMobile(AppHarness.app()));
        }
        assertTrue(UserContainer.getInstance().isLogin());
        assertTrue("dictionary loaded", DictAction.INSTANCE.getMap().containsKey("device_type"));
        AppHarness.waitFor("region tree", () -> "北京市".equals(DictAction.INSTANCE.getProvinceMap().get(110000)));
    }

    @Test
    public void phoneAndCode_fromTheLauncher() {
        LoginActivityGuide splash = open(LoginActivityGuide.class).get();
        Intent[] next = new Intent[1];
        // The lambda stores each Intent it takes in next[0], so the wait ends on the first start,
        // which must be the phone login. The splash finishes itself once it has started that
        // screen.
        AppHarness.waitFor("the splash to open the phone login", () -> (next[0] = AppHarness.nextStarted()) != null);
        assertEquals(LoginActivityPhone.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityController<LoginActivityPhone> phone = Robolectric.buildActivity(LoginActivityPhone.class, next[0]).setup();
        LoginActivityPhone a = phone.get();

        type(a, R.id.ed_login_phone, "13800000001");
        // Asking for a code shows 已发送 and disables the button while a countdown label ending in
        // s后重试 runs. lastCode then reads the code the server issued for this phone under the
        // appLogin scene.
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        TextView getCode = a.findViewById(R.id.bt_GetVerificationCode);
        assertFalse("countdown running", getCode.isEnabled());
        AppHarness.waitFor("countdown label", () -> getCode.getText().toString().endsWith("s后重试"));
        String code = AppHarness.server().lastCode("13800000001", "appLogin");
        assertNotNull(code);

        type(a, R.id.ed_VerificationCode, code);
        // The agreement box is ticked before submitting, just as the WeChat test shows it must be
        // before a WeChat sign-in.
        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.fl_Submit);

        assertEquals(NEW_CLEAR_TASK, AppHarness.waitForRoute(MAIN, MAIN_CLASS) & NEW_CLEAR_TASK);
        assertLoggedIn("13800000001");
        // The controller is kept so the phone screen can be torn down through its full lifecycle
        // after the login.
        phone.pause().stop().destroy();
    }

    @Test
    public void phoneAndPassword_fromThePhoneScreen() {
        LoginActivityPhone phone = open(LoginActivityPhone.class).get();
        // The first alternative login method opens the password screen. openStarted replays the
        // Intent so the new screen gets the same extras.
        tap(phone, R.id.siv_LoginMethod1);
        LoginActivityPassword a = openStarted(LoginActivityPassword.class);

        type(a, R.id.ed_login_phone, "13800000002");
        type(a, R.id.ed_Password, PWD);
        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.fl_Submit);

        assertEquals(NEW_CLEAR_TASK, AppHarness.waitForRoute(MAIN, MAIN_CLASS) & NEW_CLEAR_TASK);
        assertLoggedIn("13800000002");
    }

    @Test
    public void wechat_cancelledUntilTheSignInCompletes() {
        LoginActivityPhone a = open(LoginActivityPhone.class).get();
        tap(a, R.id.siv_LoginMethod2);
        // Without the agreement ticked, a WeChat tap only shows this toast.
        AppHarness.waitForToast("请同意隐私条款");

        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.siv_LoginMethod2);
        // No ShareSDK action is scripted, so the sign-in ends cancelled. After the pause, no token
        // has been set.
        AppHarness.settle(300);
        assertNull("sign-in cancelled: no login", HeaderInterceptor.Companion.getTOKEN());

        // Scripts the next ShareSDK sign-in to return this open id. The server has it bound to
        // user 4, as the final check confirms.
        ShareSDK.completeNextAction("wx_openid_0004");
        tap(a, R.id.siv_LoginMethod2);
        AppHarness.waitForRoute(MAIN, MAIN_CLASS);
        assertLoggedIn(null);
        assertEquals(4, (int) AppHarness.server().userIdOfToken(HeaderInterceptor.Companion.getTOKEN()));
    }

    @Test
    public void wechatWithAnUnboundOpenId_bindsAPhone_thenLogsIn() {
        LoginActivityPhone a = open(LoginActivityPhone.class).get();
        tap(a, R.id.iv_CheckTheAgreement);
        // An open id the server does not know leads to the bind screen instead of a login. The
        // Intent carries the open id and a wechatInfo string containing it, and no token exists
        // yet.
        ShareSDK.completeNextAction("wx_new_openid");
        tap(a, R.id.siv_LoginMethod2);
        Intent[] next = new Intent[1];
        AppHarness.waitFor("the bind screen", () -> (next[0] = AppHarness.nextStarted()) != null);
        assertEquals(LoginActivityBind.class.getName(), next[0].getComponent().getClassName());
        assertEquals("wx_new_openid", next[0].getStringExtra("openId"));
        assertTrue(next[0].getStringExtra("wechatInfo").contains("wx_new_openid"));
        assertNull(HeaderInterceptor.Companion.getTOKEN());

        LoginActivityBind b = Robolectric.buildActivity(LoginActivityBind.class, next[0]).setup().get();
        type(b, R.id.ed_Phone, "13800000009");
        tap(b, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        // A wrong code is refused with a toast, and the token stays null. This shows the bind
        // completes only after the server accepts the code.
        type(b, R.id.ed_VerificationCode, "000000");
        tap(b, R.id.fl_Submit);
        AppHarness.waitForToast("验证码错误或已过期");
        assertNull(HeaderInterceptor.Companion.getTOKEN());

        // The right code is the last one the server issued for this phone under appLogin. After
        // login, UserContainer keeps the WeChat open id as well.
        type(b, R.id.ed_VerificationCode, AppHarness.server().lastCode("13800000009", "appLogin"));
        tap(b, R.id.fl_Submit);
        assertEquals(NEW_CLEAR_TASK, AppHarness.waitForRoute(MAIN, MAIN_CLASS) & NEW_CLEAR_TASK);
        assertLoggedIn("13800000009");
        assertEquals("wx_new_openid", UserContainer.getInstance().getOpenId(AppHarness.app()));
    }

    @Test
    public void register_fromThePhoneScreen() {
        LoginActivityPhone phone = open(LoginActivityPhone.class).get();
        tap(phone, R.id.tv_RegisterAccount);
        LoginActivityRegistered a = openStarted(LoginActivityRegistered.class);
        assertEquals("注册", ((TextView) a.findViewById(R.id.tv_text_bar)).getText().toString());

        type(a, R.id.ed_Phone, "13911112222");
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        // The single-argument lastCode fetches the code issued for this phone without naming a
        // scene.
        type(a, R.id.ed_VerificationCode, AppHarness.server().lastCode("13911112222"));
        type(a, R.id.ed_Name, "新用户");
        type(a, R.id.ed_Password, "pass123");
        type(a, R.id.ed_AgainPassword, "pass123");
        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.fl_Submit);

        assertEquals(NEW_CLEAR_TASK, AppHarness.waitForRoute(MAIN, MAIN_CLASS) & NEW_CLEAR_TASK);
        assertLoggedIn("13911112222");
        // UserContainer returns the new password, yet the user_table preferences hold no key named
        // password.
        assertEquals("pass123", UserContainer.getInstance().getPassword(AppHarness.app()));
        assertFalse(AppHarness.app().getSharedPreferences("user_table", 0).contains("password"));
    }

    @Test
    public void forgotPassword_thenLogInWithTheNewOne() {
        LoginActivityPhone phone = open(LoginActivityPhone.class).get();
        tap(phone, R.id.tv_ForgotPassword);
        LoginActivityForgetPassword a = openStarted(LoginActivityForgetPassword.class);
        assertEquals("忘记密码", ((TextView) a.findViewById(R.id.tv_text_bar)).getText().toString());

        type(a, R.id.ed_Phone, "13800000003");
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        // The reset code comes from the appChangePassword scene. On success the screen toasts
        // 密码修改成功 and finishes.
        type(a, R.id.ed_VerificationCode, AppHarness.server().lastCode("13800000003", "appChangePassword"));
        type(a, R.id.ed_Password, "newpass1");
        type(a, R.id.ed_AgainPassword, "newpass1");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("密码修改成功");
        assertTrue(a.isFinishing());

        // A fresh password screen logging in with the new password shows the server stored the
        // change.
        LoginActivityPassword login = open(LoginActivityPassword.class).get();
        type(login, R.id.ed_login_phone, "13800000003");
        type(login, R.id.ed_Password, "newpass1");
        tap(login, R.id.iv_CheckTheAgreement);
        tap(login, R.id.fl_Submit);
        AppHarness.waitForRoute(MAIN, MAIN_CLASS);
        assertLoggedIn("13800000003");
    }

    @Test
    public void agreementAndPrivacyText_fromTheLoginScreen() {
        LoginActivityPhone phone = open(LoginActivityPhone.class).get();
        ClickableSpan[] links = agreementLinks(phone);
        // The agreement line holds three clickable pieces. Index 0 is not exercised here.
        assertEquals(3, links.length);

        links[1].onClick(phone.findViewById(R.id.atv_AgreementText));
        // The assertions run inside the wait, so a wrong extra or title fails at once. Returning
        // true ends the wait after the first started Intent has been checked.
        AppHarness.waitFor("the agreement screen", () -> {
            Intent next = AppHarness.nextStarted();
            if (next == null) return false;
            assertEquals("1", next.getStringExtra("agreement_type"));
            LoginActivityAgreement a = Robolectric.buildActivity(LoginActivityAgreement.class, next).setup().get();
            assertEquals("用户协议", ((TextView) a.findViewById(R.id.tv_text_bar)).getText().toString());
            assertTrue(((TextView) a.findViewById(R.id.tv_Text)).getText().toString().startsWith("示例应用用户协议"));
            return true;
        });

        links[2].onClick(phone.findViewById(R.id.atv_AgreementText));
        AppHarness.waitFor("the privacy screen", () -> {
            Intent next = AppHarness.nextStarted();
            if (next == null) return false;
            assertEquals("2", next.getStringExtra("agreement_type"));
            LoginActivityAgreement a = Robolectric.buildActivity(LoginActivityAgreement.class, next).setup().get();
            assertEquals("隐私政策", ((TextView) a.findViewById(R.id.tv_text_bar)).getText().toString());
            assertTrue(((TextView) a.findViewById(R.id.tv_Text)).getText().toString().startsWith("示例应用隐私政策"));
            return true;
        });
    }

    @Test
    public void storedLogin_skipsTheForm() {
        LoginActivityPassword login = open(LoginActivityPassword.class).get();
        type(login, R.id.ed_login_phone, "13800000001");
        type(login, R.id.ed_Password, PWD);
        tap(login, R.id.iv_CheckTheAgreement);
        tap(login, R.id.fl_Submit);
        AppHarness.waitForRoute(MAIN, MAIN_CLASS);
        // This token is what the later start must bring back from storage alone.
        String token = HeaderInterceptor.Companion.getTOKEN();

        // the next start: the token comes from storage only
        HeaderInterceptor.Companion.setTOKEN(null);
        // Clearing the dictionary and the in-memory token means both must be restored by the start
        // itself.
        DictAction.INSTANCE.getMap().clear();
        open(LoginActivityPhone.class);
        // This check runs right after setup, so the stored token has to be restored during the
        // phone screen's creation, before any route is awaited.
        assertEquals(token, HeaderInterceptor.Companion.getTOKEN());
        AppHarness.waitForRoute(MAIN, MAIN_CLASS);
        assertTrue(DictAction.INSTANCE.getMap().containsKey("device_type"));
    }
}
