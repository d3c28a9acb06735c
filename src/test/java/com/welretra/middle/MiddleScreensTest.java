/*
 * Robolectric tests that log in with Screens.login and then open the search, message centre and QR
 * scanner screens directly by their ARouter paths, or host the mine fragment alone, instead of
 * going through the main screen. They check the rules behind those screens: keyword matching and
 * empty results, which categories each account sees, how reading clears red dots, which kinds of
 * scanned code route where, and what a host account does with a ticket. Tests that watch RxBus
 * events subscribe before acting and dispose in a finally block, so the subscription does not
 * outlive the test. Server start and stop, and harness begin and reset, follow the same per-class
 * and per-test order as the other main-screen tests.
 */
package com.welretra.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welretra.middle.activity.MiddleMessageNotificationDetailsListActivity;
import com.welretra.middle.activity.MiddleMessageNotificationFirstActivity;
import com.welretra.middle.activity.MiddleQRcodeScanActivity;
import com.welretra.middle.activity.MiddleSearchActivity;
import com.welretra.middle.fragment.MiddleMineFragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.libcommon.bean.BadgeNotify;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.match.MatchSignInRes;
import xyz.zenrino.libnet.http.bean.team.TeamDetailReq;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The main screen's search, message centre, QR scan and mine tab, after a login, opened by the
 * routes the home and mine tabs use, with the rules and branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddleScreensTest {
    /**
     * Class name of the match screen, passed to Screens.routed by every test that expects a
     * competition to open.
     */
    static final String MATCH = "xyz.zenrino.match.ui.activity.MatchMainActivity";

    /**
     * Holds the PNG that albumPicture writes; the JUnit rule deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
     * Navigates by route path, then builds whichever activity of class c was just started,
     * returning the controller so a test can drive its lifecycle.
     */
    static <T extends Activity> ActivityController<T> open(String path, Class<T> c) {
        ARouter.getInstance().build(path).navigation();
        return Screens.openStarted(c);
    }

    /**
     * Reads a view's text by id; an id that is not a TextView fails with a ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // ---- search ----

    @Test
    public void search_byKeyword_opensTheCompetition_andNoResultLeavesTheListEmpty() {
        Screens.login(Screens.PLAYER);
        MiddleSearchActivity s = open("/middle/search/aty", MiddleSearchActivity.class).get();
        TextView box = s.findViewById(R.id.editText);
        RecyclerView list = s.findViewById(R.id.recyclerView);

        // The keyword is padded with spaces and still gives exactly one result.
        box.setText(" 钢琴 ");
        s.findViewById(R.id.iv_SearchLab).performClick();
        AppHarness.waitFor("one result", () -> list.getAdapter().getItemCount() == 1);
        String row = text(Screens.row(list, 0).itemView, R.id.list_item_match_content_tv);
        // Matches a date and time as four digits, two, two, then hh:mm:ss; the row shows the
        // organiser on one line and the sign-up window as start-end on the next.
        String date = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
        assertTrue(row, row.matches("主办：王主办文化传媒\n报名：" + date + "-" + date));
        Screens.tapRow(list, 0);
        assertEquals(2, Screens.routed("/match/main/aty", MATCH).getInt("matchId"));

        // A wider keyword gives two results on the same list and adapter.
        box.setText("大赛");
        s.findViewById(R.id.iv_SearchLab).performClick();
        AppHarness.waitFor("two results", () -> list.getAdapter().getItemCount() == 2);
        // With no match the adapter stays set and reports 0 items, which is what the wait checks.
        box.setText("没有这个比赛");
        s.findViewById(R.id.iv_SearchLab).performClick();
        AppHarness.waitFor("no result", () -> list.getAdapter().getItemCount() == 0);
    }

    // ---- message centre ----

    @Test
    public void messageCentre_redDotsAgainstWhatWasRead_andTheDetailsList() {
        Screens.login(Screens.PLAYER);
        ActivityController<MiddleMessageNotificationFirstActivity> first =
                open("/middle/message_notification/first/aty", MiddleMessageNotificationFirstActivity.class);
        MiddleMessageNotificationFirstActivity f = first.get();
        RecyclerView rows = f.findViewById(R.id.recyclerView);
        TextView title = f.findViewById(R.id.tv_text_bar);

        // nothing read yet: 2 system messages and one in each other category, every row with its red dot
        AppHarness.waitFor("the four categories", () -> rows.getAdapter().getItemCount() == 4);
        assertEquals("消息(5)", title.getText().toString());
        // Row 1 is the sign-up category; its preview text is the category's message.
        View sign = Screens.row(rows, 1).itemView;
        assertEquals("报名通知", text(sign, R.id.tv_Title));
        assertEquals("您已成功报名2021少儿声乐大赛。", text(sign, R.id.tv_Text));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.tv_Badge).getVisibility());

        // the sign-up messages; reading them marks the category read
        sign.performClick();
        ActivityController<MiddleMessageNotificationDetailsListActivity> details =
                Screens.openStarted(MiddleMessageNotificationDetailsListActivity.class);
        RecyclerView list = details.get().findViewById(R.id.recyclerView);
        AppHarness.waitFor("the sign-up messages", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("您已成功报名2021少儿声乐大赛。", text(Screens.row(list, 0).itemView, R.id.tv_Text));
        // The details screen is torn down before the category list comes back, as if the user
        // pressed back.
        details.pause().stop().destroy();

        // The restart makes the list reload and recount, 5 − 1 = 4 after the sign-up category was
        // read.
        first.pause().stop().restart().start().resume();
        AppHarness.waitFor("one category read", () -> "消息(4)".equals(title.getText().toString()));
        assertEquals(View.GONE, Screens.row(rows, 1).itemView.findViewById(R.id.tv_Badge).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(rows, 0).itemView.findViewById(R.id.tv_Badge).getVisibility());
    }

    @Test
    public void messageCentre_showsOnlyCategoriesWithMessages() {
        // Another account whose only message is a system one, so only one category row appears.
        Screens.login("13800000002");
        MiddleMessageNotificationFirstActivity f =
                open("/middle/message_notification/first/aty", MiddleMessageNotificationFirstActivity.class).get();
        RecyclerView rows = f.findViewById(R.id.recyclerView);
        // Reads the title through the decor view, the same tv_text_bar that the other message test
        // reads directly.
        AppHarness.waitFor("the system category", () -> "消息(1)".equals(text(f.getWindow().getDecorView(), R.id.tv_text_bar)));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("系统通知", text(Screens.row(rows, 0).itemView, R.id.tv_Title));
    }

    // ---- the mine tab ----

    @Test
    public void mineTab_showsTheAccount_andBadgesUnreadMessages() {
        Screens.login(Screens.PLAYER);
        // A thread-safe list, since the bus may deliver events off the test thread while waitFor
        // reads it.
        List<BadgeNotify> badges = new CopyOnWriteArrayList<>();
        Disposable d = RxBus.Companion.getDefault()
                .toObservableWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_BADGE_MINE(), BadgeNotify.class)
                .subscribe(badges::add);
        try {
            // A bare FragmentActivity hosts the fragment, so the badge request comes from the mine
            // fragment alone and not from the main screen.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            MiddleMineFragment mine = new MiddleMineFragment();
            // commitNow attaches the fragment at once, so getView is non-null by the time the wait
            // starts.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

            AppHarness.waitFor("the account name", () -> "张晓明".equals(text(mine.getView(), R.id.tv_Name)));
            // contains compares with equals, so this check relies on BadgeNotify comparing by
            // value; true asks for the mine badge to be shown.
            AppHarness.waitFor("the mine badge", () -> badges.contains(new BadgeNotify("我的", true)));
        } finally {
            // Disposing stops the subscription from collecting events in later tests.
            d.dispose();
        }
    }

    // ---- QR codes ----

    static MiddleQRcodeScanActivity scanner() {
        return open("/middle/qr_code_scan/aty", MiddleQRcodeScanActivity.class).get();
    }

    /**
     * Codes from the app's own server start with this host, and the tests build every code kind
     * that should route on top of it.
     */
    static String host() {
        return HttpManager.Companion.getInstance().getMHost();
    }

    static void show(Activity scan, String code) {
        QrCodes.show(scan.findViewById(R.id.zxingview), code);
    }

    /** Whether the scanner decodes the frames it gets (it stops when it takes a code, until startSpot). */
    static boolean spotting(Activity scan) {
        // Reads QRCodeView's private mSpotting flag by reflection; if the field is missing or
        // unreadable, the test fails with an AssertionError.
        try {
            Field f = QRCodeView.class.getDeclaredField("mSpotting");
            f.setAccessible(true);
            return f.getBoolean(scan.findViewById(R.id.zxingview));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void competitionCode_opensTheCompetition() {
        Screens.login(Screens.PLAYER);
        MiddleQRcodeScanActivity scan = scanner();
        // A competition-detail code with id=4 routes to the match screen with matchId 4 and closes
        // the scanner.
        show(scan, host() + "competition-detail?id=4");
        assertEquals(4, Screens.routed("/match/main/aty", MATCH).getInt("matchId"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void ticket_scannedByTheHost_signsThePlayerIn() {
        // The host account scans tickets and signs players in instead of opening the competition.
        Screens.login(Screens.HOST);
        List<MatchSignInRes> signedIn = new CopyOnWriteArrayList<>();
        Disposable d = RxBus.Companion.getDefault()
                .toObservableWithCode(RxConstants.INSTANCE.getVAL_MATCH_SIGN_IN(), MatchSignInRes.class)
                .subscribe(signedIn::add);
        try {
            MiddleQRcodeScanActivity scan = scanner();
            ShadowToast.reset();
            // The ticket carries the competition id, the player's match user id and the player's
            // name as query parameters.
            show(scan, host() + "ticket?matchId=2&matchUserId=5002&matchUserName=张晓明");
            AppHarness.waitForToast("张晓明签到成功");
            // the main screen is told, to show the player's room and time
            AppHarness.waitFor("the sign-in event", () -> signedIn.size() == 1);
            assertEquals("张晓明", signedIn.get(0).getMatchUserName());
            assertEquals("线下一号厅", signedIn.get(0).getMatchRoomName());

            // the same ticket again: the server's answer is shown
            MiddleQRcodeScanActivity again = scanner();
            ShadowToast.reset();
            show(again, host() + "ticket?matchId=2&matchUserId=5002&matchUserName=张晓明");
            // The second scan of the same ticket shows the server's already-signed-in answer and
            // posts no event, so the count stays at 1.
            AppHarness.waitForToast("张晓明已签到");
            assertEquals(1, signedIn.size());
        } finally {
            d.dispose();
        }
    }

    @Test
    public void ticket_scannedByAnyoneElse_opensTheCompetition() {
        Screens.login(Screens.PLAYER);
        MiddleQRcodeScanActivity scan = scanner();
        // For a player account the same ticket opens competition 2 instead of signing anyone in.
        show(scan, host() + "ticket?matchId=2&matchUserId=5002&matchUserName=张晓明");
        assertEquals(2, Screens.routed("/match/main/aty", MATCH).getInt("matchId"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void agentAndTeamCodes_openTheEnvoyAndTeamScreens() {
        Screens.login(Screens.PLAYER);
        MiddleQRcodeScanActivity scan = scanner();
        // An agent code routes to the envoy screen, and its id and name go on as string extras.
        show(scan, host() + "agent?id=1&name=王主办");
        Bundle envoy = Screens.routed("/mine/my/tobe/envoy/aty", "com.welretra.mine.activity.MineEnvoyActivity");
        assertEquals("1", envoy.getString("xingguang_parent_id"));
        assertEquals("王主办", envoy.getString("xingguang_parent_name"));
        assertTrue(scan.isFinishing());

        // the team's code as the server issues it
        String teamCode = HttpManager.Companion.getInstance().getHttpService().teamDetail(new TeamDetailReq(2))
                .blockingFirst().getData().getQrCode();
        MiddleQRcodeScanActivity team = scanner();
        show(team, teamCode);
        assertEquals("2", Screens.routed("/team/detail/aty", "xyz.zenrino.moduleteam.ui.activity.TeamDetailActivity").getString("detail_id"));
    }

    @Test
    public void foreignAndBrokenCodes_openNothing() {
        Screens.login(Screens.PLAYER);
        MiddleQRcodeScanActivity scan = scanner();
        // A code on another host matches no route.
        show(scan, "https://elsewhere.example/competition-detail?id=1");
        // the scanner takes the code, then looks again 3 s later
        AppHarness.waitFor("the code taken", () -> !spotting(scan));
        // Each poll advances the main looper by 100 ms, so the fake clock reaches the scanner's 3
        // s restart without real waiting.
        AppHarness.waitFor("the scanner looking again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return spotting(scan);
        });
        // Neither a lost match route nor any started activity: the foreign code opened nothing.
        assertNull(AppHarness.lostRoute("/match/main/aty"));
        assertNull(AppHarness.nextStarted());
        assertFalse(scan.isFinishing());

        ShadowToast.reset();
        // Own host and a known path, but an id that is not a number: the scanner shows a
        // parse-failure toast and stays open.
        show(scan, host() + "competition-detail?id=abc");
        AppHarness.waitForToast("解析失败");
        assertFalse(scan.isFinishing());
    }

    @Test
    public void albumPicture_isDecodedLikeACameraFrame() throws Exception {
        Screens.login(Screens.PLAYER);
        MiddleQRcodeScanActivity scan = scanner();
        // The gallery link starts the picture picker for a result, and that intent is captured so
        // a result can be sent back to it.
        scan.findViewById(R.id.tv_from_gallery).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;

        // Writes a PNG under the temporary folder that encodes a competition-detail code with
        // id=3.
        File png = QrCodes.picture(tmp.getRoot(), host() + "competition-detail?id=3");
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        // Delivers the picker's result as PictureSelector packs it, with one LocalMedia whose path
        // is the PNG.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The picture is decoded like a camera frame and routes to competition 3.
        assertEquals(3, Screens.routed("/match/main/aty", MATCH).getInt("matchId"));
    }
}
