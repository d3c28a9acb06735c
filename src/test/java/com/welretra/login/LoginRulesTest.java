/*
 * Drives the phone-code, password, registration and forgotten-password screens through their form
 * checks one field at a time, then lets the server judge a filled form. Each test opens its screen
 * with LoginJobsTest.open, fills fields with type, taps with tap, and waits for the toast each
 * wrong or missing entry brings before the next step, so the steps follow the order the screen
 * checks in. The server runs once per class, and begin and reset bracket every test.
 * assertNotLoggedIn is the shared check that a refusal left no token and opened nothing.
 */
package com.welretra.login;

import static com.welretra.login.LoginJobsTest.open;
import static com.welretra.login.LoginJobsTest.tap;
import static com.welretra.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welretra.login.activity.LoginActivityForgetPassword;
import com.welretra.login.activity.LoginActivityPassword;
import com.welretra.login.activity.LoginActivityPhone;
import com.welretra.login.activity.LoginActivityRegistered;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;
import xyz.zenrino.welretra.testing.AppHarness;

/** The login forms' checks, in the order the screens make them, and what the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /**
     * One server serves the whole class; serverUnreachable stops it mid-test and starts it again
     * so the tests after it still find it running.
     */
    @BeforeClass
    public static void startServer() throws Exception {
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

    /**
     * Shared by every refusal: nothing may survive from the failed attempt, neither the header
     * token, nor the stored token, nor a started screen.
     */
    private static void assertNotLoggedIn() {
        // The 300 ms settle gives a late server answer time to arrive, so a login that would
        // succeed slowly is still caught.
        AppHarness.settle(300);
        assertNull(HeaderInterceptor.Companion.getTOKEN());
        assertEquals("", UserContainer.getInstance().getToken(AppHarness.app()));
        // A started activity or a route to the main screen would mean the screen moved on in spite
        // of the refusal.
        assertNull(AppHarness.nextStarted());
        assertNull(AppHarness.lostRoute(LoginJobsTest.MAIN));
    }

    @Test
    public void phoneScreen_checksPhoneThenCodeThenAgreement() {
        LoginActivityPhone a = open(LoginActivityPhone.class).get();
        TextView submit = a.findViewById(R.id.tv_Submit);
        assertFalse(submit.isEnabled());

        // Seven digits, too short for a mobile number, so the code request is refused on the
        // device before any call.
        type(a, R.id.ed_login_phone, "1380000");
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("请检查手机号是否输入正确！");
        // The countdown disables the button, so an enabled button proves no countdown began.
        assertTrue("no countdown for a bad number", a.findViewById(R.id.bt_GetVerificationCode).isEnabled());
        // No code recorded for the short number shows the request never reached the server.
        assertNull(AppHarness.server().lastCode("1380000"));

        // Submit checks the phone first, so the short number gives the same toast here as on the
        // code button.
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请检查手机号是否输入正确！");
        type(a, R.id.ed_login_phone, "13800000001");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请检查是否输入验证码！");
        type(a, R.id.ed_VerificationCode, "123456");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请阅读并勾选用户协议！");
        // The submit view stays disabled until the phone, the code and the agreement tick are all
        // in place; ticking last enables it.
        assertFalse(submit.isEnabled());
        tap(a, R.id.iv_CheckTheAgreement);
        assertTrue("all filled and ticked", submit.isEnabled());
    }

    @Test
    public void phoneScreen_wrongCode_isRefusedByTheServer() {
        LoginActivityPhone a = open(LoginActivityPhone.class).get();
        type(a, R.id.ed_login_phone, "13800000001");
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        // The server records the code it sent for this number and purpose, so the test can type
        // one that surely differs.
        String code = AppHarness.server().lastCode("13800000001", "appLogin");
        // If the sent code is 000000 the test types 111111, otherwise 000000, so the typed code is
        // never the right one.
        type(a, R.id.ed_VerificationCode, code.equals("000000") ? "111111" : "000000");
        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.fl_Submit);
        // the check answers result 0: the screen stays, silent
        assertNotLoggedIn();
        // The screen does not finish on a refused code; no toast is awaited because the refusal is
        // silent.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void phoneScreen_unregisteredNumber_showsTheServersMessage() {
        LoginActivityPhone a = open(LoginActivityPhone.class).get();
        // This number has no seeded account, yet the code request still succeeds; the refusal
        // comes only at login, as the server's own message.
        type(a, R.id.ed_login_phone, "13900009999");
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        type(a, R.id.ed_VerificationCode, AppHarness.server().lastCode("13900009999", "appLogin"));
        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("该手机号未注册，请先注册");
        assertNotLoggedIn();
    }

    @Test
    public void passwordScreen_checksInOrder_thenTheServerRefusesAWrongPassword() {
        LoginActivityPassword a = open(LoginActivityPassword.class).get();
        // Ten digits starting with 2, refused by the phone check before the password is looked at.
        type(a, R.id.ed_login_phone, "2380000000");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请检查手机号是否输入正确！");
        type(a, R.id.ed_login_phone, "13800000002");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请检查是否输入密码！");
        // Each of these breaks one password rule: four characters, digits only, letters only, a
        // symbol, and seventeen characters; all five give the same toast.
        for (String bad : new String[]{"ab12", "123456", "abcdef", "abc12!", "abcdefgh123456789"}) {
            type(a, R.id.ed_Password, bad);
            tap(a, R.id.fl_Submit);
            AppHarness.waitForToast("密码不能小于6位！切必须为数字丶字母组合");
        }
        // Letters and digits of valid length pass the form, so the next refusal is the agreement
        // tick, and after that the server's wrong-password answer.
        type(a, R.id.ed_Password, "abc124");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请阅读并勾选用户协议！");

        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("账号或密码错误");
        assertNotLoggedIn();
    }

    @Test
    public void register_checksTheFormAndTheServerRefusesAWrongCodeOrAKnownPhone() {
        LoginActivityRegistered a = open(LoginActivityRegistered.class).get();
        // The registration form checks code, nickname, repeated password, their match and then the
        // agreement, each toast appearing only once the fields before it are filled.
        type(a, R.id.ed_Phone, "13922223333");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请检查是否输入验证码！");
        type(a, R.id.ed_VerificationCode, "000000");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请输入昵称");
        type(a, R.id.ed_Name, "小王");
        type(a, R.id.ed_Password, "pass123");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请再次输入密码");
        type(a, R.id.ed_AgainPassword, "pass124");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("两次输入的密码不一致！");
        type(a, R.id.ed_AgainPassword, "pass123");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("请阅读并勾选用户协议！");

        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        // The code field still holds 000000 from the form checks; it is replaced with a code that
        // differs from the one the server sent.
        String code = AppHarness.server().lastCode("13922223333");
        type(a, R.id.ed_VerificationCode, code.equals("000000") ? "111111" : "000000");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("验证码错误或已过期");
        assertNotLoggedIn();

        // The code field still holds the wrong code, yet the server names the known phone, so that
        // refusal does not depend on a right code.
        type(a, R.id.ed_Phone, "13800000001");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("该手机号已注册");
        assertNotLoggedIn();
    }

    @Test
    public void forgotPassword_checksTheForm_andAWrongCodeChangesNothing() {
        LoginActivityForgetPassword a = open(LoginActivityForgetPassword.class).get();
        // The repeated password is left empty, and the screen ignores the tap without a toast
        // until all four fields are filled.
        type(a, R.id.ed_Phone, "13800000002");
        type(a, R.id.ed_VerificationCode, "123456");
        type(a, R.id.ed_Password, "123456");
        tap(a, R.id.fl_Submit);
        AppHarness.settle(100);
        assertNull("not all filled: the tap does nothing", ShadowToast.getLatestToast());
        type(a, R.id.ed_AgainPassword, "123456");
        tap(a, R.id.fl_Submit);
        // 123456 matches its repeat but is digits only: the format check comes before the match
        // check.
        AppHarness.waitForToast("密码不能小于6位！切必须为数字丶字母组合");
        type(a, R.id.ed_Password, "newpass2");
        tap(a, R.id.fl_Submit);
        AppHarness.waitForToast("两次输入的密码不一致！");

        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.waitForToast("已发送");
        String code = AppHarness.server().lastCode("13800000002", "appChangePassword");
        // A differing code again, now with both passwords matching, so only the code can cause the
        // refusal.
        type(a, R.id.ed_VerificationCode, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.ed_AgainPassword, "newpass2");
        tap(a, R.id.fl_Submit);
        AppHarness.settle(300);
        // The screen stays open with no toast, and the login below proves the stored password was
        // not changed.
        assertNull("a wrong code: no change, no message", AppHarness.toastText());
        assertFalse(a.isFinishing());

        // the old password still works
        LoginActivityPassword login = open(LoginActivityPassword.class).get();
        // Logging in with the unchanged password must still reach the main screen.
        type(login, R.id.ed_login_phone, "13800000002");
        type(login, R.id.ed_Password, LoginJobsTest.PWD);
        tap(login, R.id.iv_CheckTheAgreement);
        tap(login, R.id.fl_Submit);
        AppHarness.waitForRoute(LoginJobsTest.MAIN, LoginJobsTest.MAIN_CLASS);
    }

    @Test
    public void forgotPassword_unregisteredPhone_getsNoCode() {
        LoginActivityForgetPassword a = open(LoginActivityForgetPassword.class).get();
        // A number with no account: the server refuses to send a code for it.
        type(a, R.id.ed_Phone, "13900008888");
        tap(a, R.id.bt_GetVerificationCode);
        AppHarness.settle(300);
        // the server refuses; the screen shows only success for a code request
        assertNull(AppHarness.server().lastCode("13900008888"));
        // The screen starts its countdown regardless, since it shows only the success path of a
        // code request.
        assertFalse("counting down anyway", a.findViewById(R.id.bt_GetVerificationCode).isEnabled());
    }

    @Test
    public void blacklistedPhone_isRefusedAfterTheServerAcceptsIt_alsoOnceAnotherIsBlacklisted() {
        // Two numbers are put on the device's black list, so the lookup must still match the first
        // one when more than one is stored.
        xyz.zenrino.libcommon.utils.SpUtil.INSTANCE.addBlackList(AppHarness.app(), "13800000001");
        xyz.zenrino.libcommon.utils.SpUtil.INSTANCE.addBlackList(AppHarness.app(), "13800000002");
        LoginActivityPassword a = open(LoginActivityPassword.class).get();
        type(a, R.id.ed_login_phone, "13800000001");
        type(a, R.id.ed_Password, LoginJobsTest.PWD);
        tap(a, R.id.iv_CheckTheAgreement);
        tap(a, R.id.fl_Submit);
        // The server accepts the credentials, but the black list turns the login into a
        // wrong-credentials toast and no navigation.
        AppHarness.waitForToast("用户名或密码错误");
        assertNull(AppHarness.lostRoute(LoginJobsTest.MAIN));
        assertNull(AppHarness.nextStarted());
    }

    @Test
    public void serverUnreachable_showsTheNetworkMessage() throws Exception {
        LoginActivityPassword a = open(LoginActivityPassword.class).get();
        type(a, R.id.ed_login_phone, "13800000001");
        type(a, R.id.ed_Password, LoginJobsTest.PWD);
        tap(a, R.id.iv_CheckTheAgreement);
        // Stopping the server after the form is filled makes only the submit call fail, giving the
        // network-error toast.
        AppHarness.server().stop();
        try {
            tap(a, R.id.fl_Submit);
            AppHarness.waitForToast("网络异常，请稍后重试");
            assertNotLoggedIn();
        } finally {
            // Restarted in finally so a failed assertion does not leave the remaining tests
            // without a server.
            AppHarness.startServer();
        }
    }
}
