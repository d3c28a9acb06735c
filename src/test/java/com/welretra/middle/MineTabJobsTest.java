/*
 * Drives each job of the mine tab end to end under Robolectric. Every test logs an account in,
 * hosts MiddleMineFragment in a bare FragmentActivity and waits until the account's name shows. It
 * then clicks the tab's rows and builds each screen the app started from its intent. One server
 * started for the class serves every test, and begin and reset bracket each test through
 * AppHarness. Because replies arrive asynchronously, results are polled with AppHarness.waitFor
 * rather than read at once. Helpers turn started intents into live activities, answer results for
 * them and read dialogs, toasts and lists.
 */
package com.welretra.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.login.activity.LoginActivityPassword;
import com.welretra.middle.enums.MineItem;
import com.welretra.middle.fragment.MiddleMineFragment;
import com.welretra.mine.activity.AlbumCameraActivity;
import com.welretra.mine.activity.MineCommunicateActivity;
import com.welretra.mine.activity.MineEnvoyActivity;
import com.welretra.mine.activity.MineHistoricalOrdersListActivity;
import com.welretra.mine.activity.MineInviteActivity;
import com.welretra.mine.activity.MineMoneyApproveHistoryActivity;
import com.welretra.mine.activity.MineMyCoursesListActivity;
import com.welretra.mine.activity.MineMyFavoriteActivity;
import com.welretra.mine.activity.MineMyMatchListActivity;
import com.welretra.mine.activity.MineMyOrderListActivity;
import com.welretra.mine.activity.MineMyParticipantsInfoActivity;
import com.welretra.mine.activity.MineMyParticipantsListActivity;
import com.welretra.mine.activity.MineMySubListActivity;
import com.welretra.mine.activity.MineMyUserListActivity;
import com.welretra.mine.activity.MineMyXingGuangActivity;
import com.welretra.mine.activity.MineShoppingCartActivity;
import com.welretra.mine.activity.MineStarRuleActivity;
import com.welretra.mine.activity.MineSuccessCaseActivity;
import com.welretra.mine.activity.MineTestActivity;
import com.welretra.mine.fragment.MineCourseListFragment;
import com.welretra.mine.fragment.MineMyMatchListFragment;
import com.welretra.mine.activity.MineECertDetailActivity;
import com.welretra.mine.activity.MineECertListActivity;
import com.welretra.mine.activity.MineInfoActivity;
import com.welretra.mine.activity.MineInfoEditActivity;
import com.welretra.mine.activity.MinePasswordActivity;
import com.welretra.mine.activity.MineSettingActivity;

import cn.sharesdk.framework.ShareSDK;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.libcommon.jpush.XReceiverTest;
import xyz.zenrino.libcommon.utils.SpUtil;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The mine tab's jobs, each opened as the tab opens it after a login against the server stand-in, with
 * the rules and error branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabJobsTest {
    /** 林老师: an account only the password test changes */
    static final String TEACHER = "13800000005";
    /** 赵微信: an account only the profile test changes */
    static final String WECHAT = "13800000004";

    /**
     * JUnit creates this folder before each test and deletes it after, so the PNG files written by
     * picture never outlive the test that made them.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs once, before any test and before its begin, so the one server it starts answers every
     * test of the class until stopServer runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHarness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppHarness.stopServer();
    }

    /**
     * Paired with reset after each test, so each test starts from the state AppHarness.begin
     * prepares, whatever the previous test changed.
     */
    @Before
    public void begin() throws Exception {
        AppHarness.begin();
    }

    @After
    public void reset() throws Exception {
        AppHarness.reset();
    }

    /** Logs in and shows the mine tab, which loads the account (Config.updateInfo) that the mine jobs send. */
    static MiddleMineFragment mineTab(String mobile, String name) {
        // The login must come first: the fragment created below loads the account on its own, and
        // that load needs the logged-in session.
        Screens.login(mobile);
        // A bare FragmentActivity is enough to host the tab, so the test does not depend on the
        // app's main screen or its other tabs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MiddleMineFragment mine = new MiddleMineFragment();
        // commitNow attaches the fragment synchronously, so mine.getView() is already non-null
        // when the wait below reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The name arrives from an asynchronous load, so polling tv_Name both waits for it and
        // proves the expected account is the one logged in. The returned fragment stays attached,
        // and tests tap it again after later steps.
        AppHarness.waitFor("the account", () -> name.equals(text(mine.getView(), R.id.tv_Name)));
        return mine;
    }

    /** Taps the tab's row and opens the screen the app started for it. */
    static <T extends Activity> T tap(MiddleMineFragment mine, MineItem item, Class<T> c) {
        return tapScreen(mine, item, c).get();
    }

    /** As tap, but the screen's controller, for a test that recreates it. */
    static <T extends Activity> ActivityController<T> tapScreen(MiddleMineFragment mine, MineItem item, Class<T> c) {
        // The row is found by its tag, the MineItem itself; if no row carries that tag,
        // findViewWithTag returns null and performClick throws a NullPointerException.
        mine.getView().findViewWithTag(item).performClick();
        // Returns the controller of the activity the click started rather than the activity, so
        // callers can recreate it later.
        return Screens.openStarted(c);
    }

    static String text(View v, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the id is absent from v.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks the item of the bottom list dialog that is showing. */
    static void pickBottom(int position) {
        // Only the newest dialog is read, so the bottom sheet must be the last dialog created.
        // Positions are zero-based: 0 is the first entry.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.bottom_sheet_list);
        // The clicked view is passed as null and the position doubles as the row id, so the list's
        // listener must rely on the position alone.
        list.performItemClick(null, position, position);
    }

    /** The text of the newest dialog's message, or null. */
    static String dialogText() {
        // Returns null both when no dialog exists yet and when the newest dialog has no message
        // view, so a waitFor on it keeps polling instead of failing.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null ? null : d.findViewById(R.id.dialog_toast_msg);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** A small picture in the album, as the gallery hands it back. */
    File picture() throws Exception {
        // Created inside the rule's folder, so the file is removed after the test with no cleanup
        // here.
        File f = File.createTempFile("pic", ".png", tmp.getRoot());
        // An 8×8 ARGB bitmap keeps the upload tiny. PNG is lossless, so the quality value of 100
        // passed below has no effect on the bytes.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The photo picker the app started: the gallery hands back the picture. */
    void pickFromAlbum() throws Exception {
        // The album screen is the one the bottom sheet's first entry started; it in turn must have
        // started a pick for a result.
        AlbumCameraActivity album = Screens.openStarted(AlbumCameraActivity.class).get();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // RESULT_OK with the file's URI as data is what the gallery returns for ACTION_PICK, so
        // the screen goes on as if a picture was chosen.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // Finishing shows the album screen accepted the result and handed the picture on to the
        // screen that opened it.
        assertTrue(album.isFinishing());
    }

    // ---- profile ----

    @Test
    public void profile_nameEdit_andAvatarThroughThePhotoPicker() throws Exception {
        // Uses the account set aside for this test, because the name change below persists on the
        // server.
        MiddleMineFragment mine = mineTab(WECHAT, "赵微信");
        mine.getView().findViewById(R.id.ll_Head).performClick();
        MineInfoActivity info = Screens.openStarted(MineInfoActivity.class).get();
        AppHarness.waitFor("the profile", () -> "赵微信".equals(text(info.getWindow().getDecorView(), R.id.mine_info_name)));
        // The phone is shown masked, with the first three and last three digits kept and the
        // middle five starred.
        assertEquals("138*****004", text(info.getWindow().getDecorView(), R.id.mine_info_phone));

        // the name: the edit screen hands the new name back, the profile saves it
        info.findViewById(R.id.mine_name_btn).performClick();
        // The edit screen was started for a result; building it from that same intent gives it the
        // extras the profile sent.
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        MineInfoEditActivity e = Robolectric.buildActivity(MineInfoEditActivity.class, edit).setup().get();
        ((TextView) e.findViewById(R.id.mine_name_et)).setText("赵微微");
        e.findViewById(R.id.mine_finish_btn).performClick();
        assertTrue(e.isFinishing());
        // Delivering the edit screen's own result code and result intent reproduces
        // onActivityResult, which is where the profile takes the new name.
        shadowOf(info).receiveResult(edit, MineInfoEditActivity.Companion.getRES_CODE(), shadowOf(e).getResultIntent());
        assertEquals("赵微微", text(info.getWindow().getDecorView(), R.id.mine_info_name));

        // the avatar: album → picker → upload → profile update
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.mine_avatar_btn).performClick();
        pickBottom(0);
        pickFromAlbum();
        // The upload and profile update are asynchronous, so the test polls for the dialog message
        // that reports the save.
        AppHarness.waitFor("the saved avatar", () -> "上传成功".equals(dialogText()));

        // a new look at the mine tab shows the saved name
        mineTab(WECHAT, "赵微微");
    }

    // ---- password ----

    @Test
    public void password_rules_thenChanged() {
        // Uses the account set aside for this test, since it ends with that account's password
        // changed.
        MiddleMineFragment mine = mineTab(TEACHER, "林老师");
        MineSettingActivity s = tap(mine, MineItem.Item15, MineSettingActivity.class);
        s.findViewById(R.id.mine_pwd_btn).performClick();
        MinePasswordActivity p = Screens.openStarted(MinePasswordActivity.class).get();
        TextView old = p.findViewById(R.id.mine_old_et), neu = p.findViewById(R.id.mine_new_et), again = p.findViewById(R.id.mine_confirm_et);
        View ok = p.findViewById(R.id.mine_confirm_btn);

        old.setText(Screens.PWD);
        neu.setText("abc456");
        // With the confirmation still empty the button stays disabled; the next line fills it and
        // the button turns enabled, so all three fields must be non-empty.
        assertFalse("all three fields needed", ok.isEnabled());
        again.setText("abc456");
        assertTrue(ok.isEnabled());

        // The local checks run before any request, each reported by a toast. First a new password
        // equal to the old one is refused, then a confirmation that differs, then a new password
        // of letters only.
        neu.setText(Screens.PWD);
        again.setText(Screens.PWD);
        ok.performClick();
        assertEquals("新密码不能与旧密码相同", ShadowToast.getTextOfLatestToast());
        neu.setText("abc456");
        again.setText("abc457");
        ok.performClick();
        assertEquals("密码不一致，请确认新密码", ShadowToast.getTextOfLatestToast());
        neu.setText("abcdef");
        again.setText("abcdef");
        ok.performClick();
        assertEquals("新密码 6-16位数字、字母组合", ShadowToast.getTextOfLatestToast());

        // a wrong old password: the server's answer
        old.setText("abc999");
        neu.setText("abc456");
        again.setText("abc456");
        ok.performClick();
        AppHarness.waitFor("the refusal", () -> !"新密码 6-16位数字、字母组合".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("更新密码成功".equals(ShadowToast.getTextOfLatestToast()));

        // Only the old password is corrected; the new and confirm fields still both hold the same
        // letters and digits, so this request is expected to succeed.
        old.setText(Screens.PWD);
        ok.performClick();
        AppHarness.waitForToast("更新密码成功");
    }

    // ---- settings ----

    @Test
    public void settings_logoutBackToPhoneLogin_andCallSupport() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineSettingActivity s = tap(mine, MineItem.Item15, MineSettingActivity.class);
        // Only the label's prefix is checked, so the test does not depend on the app's version
        // number.
        assertTrue(text(s.getWindow().getDecorView(), R.id.mine_setting_version).startsWith("版本号："));

        s.findViewById(R.id.mine_phone_btn).performClick();
        // The support button starts a dial intent, not a call, and its data is the tel: URI of the
        // support number.
        assertEquals("tel:555-0100", Screens.startedAction(Intent.ACTION_DIAL).getData().toString());

        s.findViewById(R.id.mine_logout_btn).performClick();
        // waitForRoute returns the flags the route was started with; CLEAR_TASK removes the
        // logged-in screens from the back stack.
        int flags = AppHarness.waitForRoute("/login/verification_code/aty", "com.welretra.login.activity.LoginActivityPhone");
        assertTrue((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out clears the token the header interceptor adds to requests.
        assertEquals(null, HeaderInterceptor.Companion.getTOKEN());

        // cancel the account: a cancelled confirmation leaves the phone allowed
        MineSettingActivity again = tap(mine, MineItem.Item15, MineSettingActivity.class);
        again.findViewById(R.id.mine_logout_logout).performClick();
        // Cancelling the confirmation dialog sends nothing, so the phone is still absent from the
        // local block list checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertFalse(SpUtil.INSTANCE.isInBlackList(AppHarness.app(), Screens.PLAYER));

        // confirmed, back to the phone login; this phone is refused from then on
        again.findViewById(R.id.mine_logout_logout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确认要注销账号", ((TextView) d.findViewById(R.id.msg)).getText().toString());
        // Confirming cancels the account and routes back to the phone login, just as the logout
        // did.
        d.findViewById(R.id.ok_button).performClick();
        AppHarness.waitForRoute("/login/verification_code/aty", "com.welretra.login.activity.LoginActivityPhone");
        // The password login is built directly so the cancelled phone can be tried with its old
        // password.
        LoginActivityPassword login = Robolectric.buildActivity(LoginActivityPassword.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_login_phone)).setText(Screens.PLAYER);
        ((TextView) login.findViewById(R.id.ed_Password)).setText(Screens.PWD);
        // The agreement box must be ticked before submit, so the refusal that follows comes from
        // the login attempt itself.
        login.findViewById(R.id.iv_CheckTheAgreement).performClick();
        login.findViewById(R.id.fl_Submit).performClick();
        AppHarness.waitForToast("用户名或密码错误");
    }

    // ---- e-certificates ----

    @Test
    public void eCertificates_listAndDetail() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        // This account is expected to hold exactly one certificate, with the title and institution
        // asserted below.
        MineECertListActivity list = tap(mine, MineItem.Item1, MineECertListActivity.class);
        RecyclerView rv = list.getRecyclerView();
        AppHarness.waitFor("the certificate", () -> rv.getAdapter().getItemCount() == 1);
        View row = Screens.row(rv, 0).itemView;
        assertEquals("朗诵艺术节 一等奖", text(row, R.id.tv_Title));
        assertEquals("王主办文化传媒", text(row, R.id.tv_Institution));

        Screens.tapRow(rv, 0);
        Intent i = Screens.started(MineECertDetailActivity.class);
        // The detail screen receives the certificate id as a string extra.
        assertEquals("6101", i.getStringExtra("detail_id"));
        // The picture URL is absolute and built on the test server's base URL, so the detail
        // screen loads the picture from that server.
        assertTrue(i.getStringExtra("img_url").startsWith(AppHarness.server().baseUrl()));
        MineECertDetailActivity d = Robolectric.buildActivity(MineECertDetailActivity.class, i).setup().get();
        // The certificate picture is the first child of ll_Container.
        ImageView cert = (ImageView) ((ViewGroup) d.findViewById(R.id.ll_Container)).getChildAt(0);
        // the server's picture decodes: once it shows, 保存 puts it in the album
        AppHarness.waitFor("the certificate picture", () -> cert.getDrawable() != null);
        // The save is tapped only after the drawable exists, because saving needs the decoded
        // picture.
        d.findViewById(R.id.iv_Save).performClick();
        AppHarness.waitForToast("已保存到相册");
    }

    /**
     * Waits until the app navigates to the route (its target in the build started, or the route reported lost while
     * its target is not in the build yet) and returns the extras it was sent with.
     */
    static android.os.Bundle routed(String path) {
        // Builds the routing card for the path; completion then fills its destination from the
        // route table or throws NoRouteFoundException for a path it does not know.
        com.alibaba.android.arouter.facade.Postcard p = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path);
        // Stays the placeholder text only when completion throws, and is then passed on as the
        // target name.
        String target = "(not in the build)";
        try {
            com.alibaba.android.arouter.core.LogisticsCenter.completion(p);
            target = p.getDestination().getName();
        } catch (com.alibaba.android.arouter.exception.NoRouteFoundException e) {
            // the route's target is not in the build yet
        }
        // Screens.routed waits for the navigation to that path and returns the extras it carried.
        return Screens.routed(path, target);
    }

    /** The list of the fragment the screen shows at the index (its ViewPager pages, or the one fragment it hosts). */
    static RecyclerView pageList(FragmentActivity a, int index, int listId) {
        // getFragments lists the attached fragments; index 1 exists only if the pager has already
        // created its second page. A fragment whose view is not yet created makes this throw a
        // NullPointerException.
        return a.getSupportFragmentManager().getFragments().get(index).getView().findViewById(listId);
    }

    // ---- my courses, my competitions, favourites ----

    @Test
    public void myCoursesAndCompetitions_openWhatIsTapped() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        // The controller is kept so the screen can be recreated at the end of the test.
        ActivityController<MineMyCoursesListActivity> coursesScreen = tapScreen(mine, MineItem.Item2, MineMyCoursesListActivity.class);
        RecyclerView c = pageList(coursesScreen.get(), 0, R.id.recyclerView);
        AppHarness.waitFor("the bought course", () -> c.getAdapter().getItemCount() > 0);
        Screens.tapRow(c, 0);
        // Only the presence of the course id is checked, so the test does not depend on which
        // course the server lists first.
        assertTrue(routed("/dscj/dscj_details/aty").getString("detail_id") != null);

        ActivityController<MineMyMatchListActivity> matchesScreen = tapScreen(mine, MineItem.Item3, MineMyMatchListActivity.class);
        RecyclerView entered = pageList(matchesScreen.get(), 0, R.id.recyclerView);
        AppHarness.waitFor("the competitions entered", () -> entered.getAdapter().getItemCount() > 0);
        Screens.tapRow(entered, 0);
        // The competition id travels as an int extra, and a missing one would read as 0, which
        // fails the check.
        assertTrue(routed("/match/main/aty").getInt("matchId") > 0);

        // recreated (a rotation, say), each screen's restored list shows the same again
        RecyclerView coursesAgain = pageList(coursesScreen.recreate().get(), 0, R.id.recyclerView);
        AppHarness.waitFor("the bought course again", () -> coursesAgain.getAdapter().getItemCount() > 0);
        RecyclerView enteredAgain = pageList(matchesScreen.recreate().get(), 0, R.id.recyclerView);
        AppHarness.waitFor("the competitions entered again", () -> enteredAgain.getAdapter().getItemCount() > 0);
    }

    @Test
    public void favourites_ofEachType() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineMyFavoriteActivity products = tap(mine, MineItem.Item11, MineMyFavoriteActivity.class);
        // The product favourites row sends type "3" as a string extra to the shared favourites
        // screen.
        assertEquals("3", products.getIntent().getStringExtra("type"));
        RecyclerView p = pageList(products, 0, R.id.recyclerView);
        AppHarness.waitFor("the liked product", () -> p.getAdapter().getItemCount() == 1);
        Screens.tapRow(p, 0);
        // The liked product's id, "6", reaches the product detail route as detail_id.
        assertEquals("6", routed("/ygbh/detail/aty").getString("detail_id"));

        MineMyFavoriteActivity matches = tap(mine, MineItem.Item9, MineMyFavoriteActivity.class);
        // Match and course favourites open the same activity class, and only the fragment it hosts
        // tells them apart.
        assertTrue(matches.getSupportFragmentManager().getFragments().get(0) instanceof MineMyMatchListFragment);
        MineMyFavoriteActivity courses = tap(mine, MineItem.Item10, MineMyFavoriteActivity.class);
        assertTrue(courses.getSupportFragmentManager().getFragments().get(0) instanceof MineCourseListFragment);
    }

    // ---- order history ----

    @Test
    public void orders_unpaidOneCancelled() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        ActivityController<MineHistoricalOrdersListActivity> screen = tapScreen(mine, MineItem.Item4, MineHistoricalOrdersListActivity.class);
        // Page 0 lists every order and page 1 only the unpaid ones, each with its own list.
        RecyclerView all = pageList(screen.get(), 0, R.id.recyclerView);
        RecyclerView unpaid = pageList(screen.get(), 1, R.id.recyclerView);
        AppHarness.waitFor("both orders", () -> all.getAdapter().getItemCount() == 2);
        AppHarness.waitFor("the unpaid order", () -> unpaid.getAdapter().getItemCount() == 1);
        View row = Screens.row(unpaid, 0).itemView;
        // An unpaid row shows its pay action, which is the row the cancel below acts on.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_Pay).getVisibility());

        // Cancelling is expected to refresh both pages: the unpaid page empties, and the all page
        // drops from two orders to one.
        row.findViewById(R.id.tv_Cancel).performClick();
        AppHarness.waitFor("the unpaid list emptied", () -> unpaid.getAdapter().getItemCount() == 0);
        AppHarness.waitFor("the cancelled order gone from all", () -> all.getAdapter().getItemCount() == 1);

        // recreated (a rotation, say), each restored page lists its own orders
        MineHistoricalOrdersListActivity again = screen.recreate().get();
        // The restored screen has new fragments, so both lists are looked up again.
        RecyclerView allAgain = pageList(again, 0, R.id.recyclerView);
        RecyclerView unpaidAgain = pageList(again, 1, R.id.recyclerView);
        AppHarness.waitFor("the order in all again", () -> allAgain.getAdapter().getItemCount() == 1);
        assertEquals(0, unpaidAgain.getAdapter().getItemCount());
    }

    // ---- cart ----

    @Test
    public void cart_emptySelectionRefused_thenOrderReview() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineShoppingCartActivity cart = tap(mine, MineItem.Item5, MineShoppingCartActivity.class);
        // The cart page's list holds one row per supplier, and this cart holds a single supplier.
        RecyclerView suppliers = pageList(cart, 0, R.id.base_list_rv);
        AppHarness.waitFor("the cart", () -> suppliers.getAdapter().getItemCount() == 1);
        android.widget.CompoundButton all = cart.findViewById(R.id.mine_shopping_rb);
        // Select-all may start ticked, so it is unticked first; the total of 0.00 that follows
        // then confirms nothing is selected.
        if (all.isChecked()) {
            all.performClick();
        }
        assertEquals("0.00", text(cart.getWindow().getDecorView(), R.id.mine_shopping_total));
        // Toasts are cleared so the assertion below can only read the toast from this buy click.
        ShadowToast.reset();
        cart.findViewById(R.id.mine_shopping_buy_btn).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        all.performClick();
        // Ticking select-all selects every item, and the total becomes their sum, 58.00.
        assertEquals("58.00", text(cart.getWindow().getDecorView(), R.id.mine_shopping_total));
        cart.findViewById(R.id.mine_shopping_buy_btn).performClick();
        // The returned extras are not used; reaching the place-order route within the wait is
        // itself the check.
        routed("/ygbh/place_order/aty");
    }

    // ---- invite ----

    @Test
    public void invite_cancelledShare_thenSent() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineInviteActivity invite = tap(mine, MineItem.Item7, MineInviteActivity.class);
        invite.findViewById(R.id.mine_invite_send).performClick();
        // As this test runs, the first share ends cancelled and the screen reports that with a
        // toast.
        AppHarness.waitForToast("取消分享");
        // Makes the next share action complete instead, so the second send reports success.
        ShareSDK.completeNextAction(null);
        invite.findViewById(R.id.mine_invite_send).performClick();
        AppHarness.waitForToast("发送邀请成功");
    }

    // ---- questionnaire ----

    @Test
    public void questionnaire_needsAnAnswer_thenCompletes() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineTestActivity t = tap(mine, MineItem.Item6, MineTestActivity.class);
        View root = t.getWindow().getDecorView();
        // Each option of the current question is a row of this list.
        RecyclerView options = t.findViewById(R.id.mine_test_test_rv);
        AppHarness.waitFor("the first question", () -> "你最喜欢哪种艺术形式？".equals(text(root, R.id.mine_test_content_tv)));
        // Toasts are cleared so the two assertions below read only the toasts from these clicks.
        ShadowToast.reset();
        // Next with no option chosen is refused; previous on the first question is refused as
        // well.
        t.findViewById(R.id.mine_test_next_btn).performClick();
        assertEquals("请选择选项", ShadowToast.getTextOfLatestToast());
        t.findViewById(R.id.mine_test_last_btn).performClick();
        assertEquals("没有上一题了", ShadowToast.getTextOfLatestToast());

        // option(i) returns the clickable text view of row i, read afresh each time because rows
        // are rebound when the question changes.
        java.util.function.IntFunction<View> option = i -> Screens.row(options, i).itemView.findViewById(R.id.mine_test_sel_item_tv);
        // Each entry is the question expected after answering the current one; null marks the last
        // question, after which the index label shows completion.
        for (String next : new String[]{"你每周练习多长时间？", "你参加过哪些比赛？（可多选）", null}) {
            option.apply(0).performClick();
            option.apply(1).performClick();
            // a second tick replaces the first on the single-choice questions; the last one (多选) keeps both
            assertEquals(next == null, option.apply(0).isSelected());
            assertTrue(option.apply(1).isSelected());
            t.findViewById(R.id.mine_test_next_btn).performClick();
            // The wait checks the completion label for the last question and the next question's
            // text for the others.
            AppHarness.waitFor("after the answer", () -> next == null
                    ? "测评完成".equals(text(root, R.id.mine_test_index_tv)) : next.equals(text(root, R.id.mine_test_content_tv)));
        }
        // The finish button appears once the last answer is in.
        assertEquals(View.VISIBLE, t.findViewById(R.id.mine_test_finish_btn).getVisibility());
    }

    // ---- participants ----

    /** Fills the edit screen the app started for a result and hands its result back. */
    static void edit(Activity from, int field, String value) {
        // Must follow directly the click that started the edit screen, because
        // getNextStartedActivityForResult consumes the next started intent in order.
        Intent edit = shadowOf(from).getNextStartedActivityForResult().intent;
        MineInfoEditActivity e = Robolectric.buildActivity(MineInfoEditActivity.class, edit).setup().get();
        ((TextView) e.findViewById(field)).setText(value);
        e.findViewById(R.id.mine_finish_btn).performClick();
        // The result goes back with the edit screen's own code, as in the profile test.
        shadowOf(from).receiveResult(edit, MineInfoEditActivity.Companion.getRES_CODE(), shadowOf(e).getResultIntent());
    }

    @Test
    public void participants_addNeedsAName_thenAdded_andDeleted() throws Exception {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineMyParticipantsListActivity list = tap(mine, MineItem.Item8, MineMyParticipantsListActivity.class);
        // This account starts with two participants; the one added below becomes the third.
        AppHarness.waitFor("two participants", () -> list.getRecyclerView().getAdapter().getItemCount() == 2);

        list.findViewById(R.id.bt_Submit).performClick();
        MineMyParticipantsInfoActivity add = Screens.openStarted(MineMyParticipantsInfoActivity.class).get();
        // Submitting an empty form is refused, and the name check is the one reported.
        add.findViewById(R.id.mine_info_add_btn).performClick();
        AppHarness.waitForToast("姓名不能为空");

        // the photo: album → picker → upload
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.mine_avatar_btn).performClick();
        pickBottom(0);
        pickFromAlbum();
        // The uploaded photo's id is stored on the form's data; 0 means no upload has finished
        // yet.
        AppHarness.waitFor("the photo uploaded", () -> add.getMMyParticipantsInfo().getMatchUserImg() != 0);
        add.findViewById(R.id.mine_name_btn).performClick();
        edit(add, R.id.mine_name_et, "张小军");
        // The id button first opens the card-type sheet, whose first entry sets the type label
        // asserted below, and then the edit screen for the number.
        add.findViewById(R.id.mine_id_btn).performClick();
        pickBottom(0);
        edit(add, R.id.mine_id_et, "110101201001010031");
        assertEquals("身份证", text(add.getWindow().getDecorView(), R.id.mine_info_cardType));
        add.findViewById(R.id.mine_info_add_btn).performClick();
        AppHarness.waitForToast("添加参赛人成功");
        // A successful add closes the form.
        assertTrue(add.isFinishing());

        // A freshly built list loads from the server again, and the new participant comes last, at
        // index 2.
        MineMyParticipantsListActivity again = Robolectric.buildActivity(MineMyParticipantsListActivity.class).setup().get();
        RecyclerView rows = again.getRecyclerView();
        AppHarness.waitFor("three participants", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals("张小军", text(Screens.row(rows, 2).itemView, R.id.tv_Name));

        // editing opens the same screen with the row's data
        Screens.row(rows, 2).itemView.findViewById(R.id.tv_Edit).performClick();
        // The edit button starts the same info screen with the row's data in its intent, so
        // building from that intent shows the saved name.
        Intent e = Screens.started(MineMyParticipantsInfoActivity.class);
        MineMyParticipantsInfoActivity upd = Robolectric.buildActivity(MineMyParticipantsInfoActivity.class, e).setup().get();
        assertEquals("张小军", text(upd.getWindow().getDecorView(), R.id.mine_info_name));
        // Submitting with an existing participant updates it instead of adding one.
        upd.findViewById(R.id.mine_info_add_btn).performClick();
        AppHarness.waitForToast("更新参赛人成功");

        // Deleting asks first, and only the dialog's ok button sends the request.
        Screens.row(rows, 2).itemView.findViewById(R.id.tv_Delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        AppHarness.waitForToast("删除参赛人成功");
        // After the success toast the row is gone from the same list, back to two.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    // ---- ambassador ----

    @Test
    public void ambassador_figures_lists_withdraw_andSuccessCases() {
        // Uses the account that is already an ambassador, so its figures, lists and withdrawals
        // are present.
        MiddleMineFragment mine = mineTab(Screens.HOST, "王主办");
        MineMyXingGuangActivity star = tap(mine, MineItem.Item12, MineMyXingGuangActivity.class);
        View root = star.getWindow().getDecorView();
        AppHarness.waitFor("the figures", () -> "120元".equals(text(root, R.id.mine_xingguang_money_tv)));
        assertFalse("already an ambassador", star.findViewById(R.id.mine_xingguang_btn).isEnabled());

        // withdraw more than the account holds: the server's refusal; then a fitting amount
        star.findViewById(R.id.mine_money_btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et)).setText("500");
        d.findViewById(R.id.ok_button).performClick();
        AppHarness.waitForToast("提现金额不能大于账户余额");
        star.findViewById(R.id.mine_money_btn).performClick();
        d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et)).setText("20");
        d.findViewById(R.id.ok_button).performClick();
        AppHarness.waitForToast("提现成功");

        star.findViewById(R.id.mine_sub_btn).performClick();
        MineMySubListActivity sub = Screens.openStarted(MineMySubListActivity.class).get();
        // These screens host one fragment each, so index 0 finds their list.
        RecyclerView subs = pageList(sub, 0, R.id.base_list_rv);
        AppHarness.waitFor("the junior ambassador", () -> subs.getAdapter().getItemCount() == 1);

        star.findViewById(R.id.mine_user_btn).performClick();
        MineMyUserListActivity users = Screens.openStarted(MineMyUserListActivity.class).get();
        RecyclerView members = pageList(users, 0, R.id.base_list_rv);
        AppHarness.waitFor("the members", () -> members.getAdapter().getItemCount() == 2);

        star.findViewById(R.id.mine_record_btn).performClick();
        MineMoneyApproveHistoryActivity history = Screens.openStarted(MineMoneyApproveHistoryActivity.class).get();
        RecyclerView withdrawals = pageList(history, 0, R.id.base_list_rv);
        AppHarness.waitFor("the withdrawals", () -> withdrawals.getAdapter().getItemCount() == 2);

        star.findViewById(R.id.mine_order_btn).performClick();
        MineMyOrderListActivity orders = Screens.openStarted(MineMyOrderListActivity.class).get();
        RecyclerView related = pageList(orders, 0, R.id.base_list_rv);
        AppHarness.waitFor("the related orders", () -> related.getAdapter().getItemCount() > 0);
        // The first related order shows its rebate rate.
        assertEquals("返现:10%", text(Screens.row(related, 0).itemView, R.id.list_item_back_tv));

        star.findViewById(R.id.mine_success_btn).performClick();
        // The success-cases screen receives its id as a string extra, "1" here.
        Intent i = Screens.started(MineSuccessCaseActivity.class);
        assertEquals("1", i.getStringExtra("detail_id"));
        MineSuccessCaseActivity cases = Robolectric.buildActivity(MineSuccessCaseActivity.class, i).setup().get();
        AppHarness.waitFor("the success cases", () -> cases.getRecyclerView().getAdapter().getItemCount() > 0);
        // The first page's count is kept so the load-more below can be shown to add nothing.
        int shown = cases.getRecyclerView().getAdapter().getItemCount();
        // onLoadMore is called directly with the screen's own refresh layout rather than through a
        // swipe.
        cases.onLoadMore(cases.getSmartRefreshLayout());
        // The footer is marked as having no more data once the empty next page arrives, and the
        // count stays as it was.
        AppHarness.waitFor("no more pages", () -> noMoreData(cases.getSmartRefreshLayout()));
        assertEquals(shown, cases.getRecyclerView().getAdapter().getItemCount());

        star.findViewById(R.id.mine_xingguang_rule_btn).performClick();
        MineStarRuleActivity rule = Screens.openStarted(MineStarRuleActivity.class).get();
        // Only non-empty rule text is checked, so the test does not depend on the rule's wording.
        assertFalse(text(rule.getWindow().getDecorView(), R.id.tv_Text).isEmpty());
    }

    @Test
    public void becomeAnAmbassador_photosRequired_thenAdded() throws Exception {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineMyXingGuangActivity star = tap(mine, MineItem.Item12, MineMyXingGuangActivity.class);
        // For an account that is not yet an ambassador the become button turns enabled once the
        // figures load.
        AppHarness.waitFor("the become button", () -> star.findViewById(R.id.mine_xingguang_btn).isEnabled());
        ShadowToast.reset();
        // The QR code is refused to a non-ambassador with a toast, which is read right after the
        // reset.
        star.findViewById(R.id.mine_xingguang_qr_iv).performClick();
        assertEquals("还不是星光会员，请先成为大使", ShadowToast.getTextOfLatestToast());
        star.findViewById(R.id.mine_xingguang_btn).performClick();
        MineEnvoyActivity envoy = Screens.openStarted(MineEnvoyActivity.class).get();
        View root = envoy.getWindow().getDecorView();

        ((TextView) envoy.findViewById(R.id.mine_envoy_name)).setText("张晓明");
        ((TextView) envoy.findViewById(R.id.mine_envoy_idCard)).setText("11010119900307002X");
        envoy.findViewById(R.id.mine_envoy_add_btn).performClick();
        // Name and id number alone are refused for lack of the front photo. hasText searches the
        // whole screen because the message's view has no known id.
        AppHarness.waitFor("the refusal", () -> hasText(root, "请上传身份证正面照"));

        envoy.findViewById(R.id.mine_envoy_idCard_f_fl).performClick();
        pickBottom(0);
        pickFromAlbum();
        // The presenter keeps the uploaded resource id of each side; it stays null until that
        // side's upload finishes.
        AppHarness.waitFor("the front uploaded", () -> envoy.getMPresenter().getMResIdF() != null);
        envoy.findViewById(R.id.mine_envoy_idCard_b_fl).performClick();
        pickBottom(0);
        pickFromAlbum();
        AppHarness.waitFor("the back uploaded", () -> envoy.getMPresenter().getMResIdB() != null);
        envoy.findViewById(R.id.mine_envoy_add_btn).performClick();
        // With both photos uploaded the same submit succeeds and the form closes.
        AppHarness.waitForToast("提交成功");
        assertTrue(envoy.isFinishing());
    }

    /** Whether the list's footer was told that the last page is shown. */
    static boolean noMoreData(com.scwang.smart.refresh.layout.SmartRefreshLayout l) {
        try {
            // Reads the layout's private mFooterNoMoreData field by reflection; if the library has
            // no such field, the check fails with an AssertionError instead of returning false.
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            f.setAccessible(true);
            return f.getBoolean(l);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean hasText(View v, String s) {
        // Matches only when a TextView's whole text equals s, not a part of it.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            // Searches depth first and stops at the first match; a view that is neither a TextView
            // nor a group yields false.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- support chat ----

    @Test
    public void supportChat_sendsAMessage() {
        MiddleMineFragment mine = mineTab(Screens.PLAYER, "张晓明");
        MineCommunicateActivity chat = tap(mine, MineItem.Item14, MineCommunicateActivity.class);
        RecyclerView lines = chat.findViewById(R.id.base_list_rv);
        // The chat opens with two earlier lines loaded from the server.
        AppHarness.waitFor("the chat so far", () -> lines.getAdapter().getItemCount() == 2);
        TextView box = chat.findViewById(R.id.chat_et);
        box.setText("好的，谢谢");
        // The send action of the keyboard is what sends. The count is read right after, so the
        // sent line must already be in the list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        int shown = lines.getAdapter().getItemCount();
        assertTrue(hasText(Screens.row(lines, shown - 1).itemView, "好的，谢谢"));

        // a pushed reply that carries no time is shown too
        XReceiverTest.deliver(XReceiverTest.notification("type", "1", "msgType", "5", "content", "在吗"));
        // The pushed reply arrives asynchronously and is appended after the sent line.
        AppHarness.waitFor("the pushed reply", () -> lines.getAdapter().getItemCount() > shown);
        assertTrue(hasText(Screens.row(lines, lines.getAdapter().getItemCount() - 1).itemView, "在吗"));

        // the server kept it: a new look at the chat ends with it
        MineCommunicateActivity again = tap(mine, MineItem.Item14, MineCommunicateActivity.class);
        RecyclerView kept = again.findViewById(R.id.base_list_rv);
        // The reloaded chat holds exactly the count from just after sending and ends with the sent
        // line, so the pushed reply is not at its end.
        AppHarness.waitFor("the chat again", () -> kept.getAdapter().getItemCount() == shown);
        assertTrue(hasText(Screens.row(kept, shown - 1).itemView, "好的，谢谢"));
    }
}
