/*
 * Checks the main screen's home tab against the seeded data: banner, category grid, filter strip
 * and hot sections each either route to a screen, switch the main pager's tab, or post a code on
 * the message bus. Helpers locate views by walking the layout: first finds a nested widget by
 * type, section picks a hot section's list, tab reads the pager's current page. Routing results
 * are read through Screens.routed, and bus posts are caught by subscriptions opened before the tap
 * and disposed in finally. The last tests cover a meeting invite outside competition time and a
 * ticket scanned on the host account.
 */
package com.welretra.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welretra.custom.dialog.SubmitSuccessDialog;
import com.welretra.middle.activity.MiddleMainTabActivity;
import com.welretra.middle.activity.MiddleQRcodeScanActivity;

import io.reactivex.disposables.Disposable;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.os.Looper;

import xyz.zenrino.libcommon.bean.Message;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.helper.HeaderInterceptor;
import xyz.zenrino.welretra.testing.AppHarness;

/** The rules and branches of the main screen and its home tab, against the server stand-in's seed data. */
@RunWith(RobolectricTestRunner.class)
public class MiddleHomeTest {
    /**
     * The competition screen's class name, matched against the route a competition banner opens.
     */
    static final String MATCH = "xyz.zenrino.match.ui.activity.MatchMainActivity";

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
     * Depth-first, parent before children: returns the view itself when it already has the type,
     * the first match in child order otherwise, and null when none is found.
     */
    static <T extends View> T first(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), c);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * The hot content holds one child per section in order; index 1 is teachers, 2 teams, 3
     * courses, and each child carries its own recyclerView.
     */
    static RecyclerView section(View home, int index) {
        return ((ViewGroup) home.findViewById(R.id.hotContentView)).getChildAt(index).findViewById(R.id.recyclerView);
    }

    /**
     * The main pager's page index, used to tell which tab a tap switched to.
     */
    static int tab(MiddleMainTabActivity a) {
        return ((ViewPager) a.findViewById(R.id.middle_home_vp)).getCurrentItem();
    }

    // ---- home ----

    @Test
    public void bannerClicks_openByType_inSortOrder() {
        View home = Screens.home(Screens.openMain(Screens.PLAYER).get());
        // The banner widget wraps its ViewPager2, so it is found by type rather than by id.
        ViewPager2 pager = first(home.findViewById(R.id.bannerViewPager), ViewPager2.class);
        AppHarness.waitFor("the banners", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which lets
        // tapRow click a banner page.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Rows are taken from the current item onward, so the four taps follow sort order from
        // whichever item the banner starts on.
        int at = pager.getCurrentItem();

        // sort 1: type 1, competition 1
        Screens.tapRow(pages, at);
        assertEquals(1, Screens.routed("/match/main/aty", MATCH).getInt("matchId"));
        // sort 2: type 2, course 3
        Screens.tapRow(pages, at + 1);
        assertEquals("3", Screens.routed("/dscj/dscj_details/aty", "com.welretra.dscj.activity.DscjDetailsActivity").getString("detail_id"));
        // sort 3: type 4, product 3
        Screens.tapRow(pages, at + 2);
        assertEquals("3", Screens.routed("/ygbh/detail/aty", "com.welretra.ygbh.activity.YgbhDetailActivity").getString("detail_id"));
        // sort 4: type 9, an outside link in the browser
        Screens.tapRow(pages, at + 3);
        Intent view = Screens.startedAction(Intent.ACTION_VIEW);
        // A type 9 banner opens no app screen; it starts a view intent carrying the banner's link.
        assertEquals("https://www.example.com/activity", view.getDataString());
    }

    @Test
    public void pullToRefresh_reloadsBoth_andAFailedReloadKeepsWhatIsShown() {
        View home = Screens.home(Screens.openMain(Screens.PLAYER).get());
        AppHarness.waitFor("the banners", () -> Screens.count(home.findViewById(R.id.bannerViewPager)) > 0);
        int banners = Screens.count(home.findViewById(R.id.bannerViewPager));
        int hot = Screens.count(home.findViewById(R.id.hotContentView));

        // A token the server does not accept makes every reload fail with the login-expired toast.
        HeaderInterceptor.Companion.setTOKEN("expired");
        // Clearing earlier toasts so the wait can only match one raised by this refresh.
        ShadowToast.reset();
        ((SmartRefreshLayout) home.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Two seconds of main-looper time let the refresh animation trigger the reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppHarness.waitForToast("登录已失效，请重新登录");
        // The counts taken before the refresh must be unchanged: a failed reload does not clear
        // the banner or the hot sections.
        assertEquals(banners, Screens.count(home.findViewById(R.id.bannerViewPager)));
        assertEquals(hot, Screens.count(home.findViewById(R.id.hotContentView)));
    }

    @Test
    public void filterStrip_postsTheDictionaryCode_andOpensTheCompetitionsTab() {
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        // A thread-safe list so a post delivered off the test thread is still recorded.
        List<String> posted = new CopyOnWriteArrayList<>();
        Disposable d = RxBus.Companion.getDefault()
                .toObservableWithCode(RxConstants.INSTANCE.getVAL_MATCH_SEARCH_CATEGORY(), String.class)
                .subscribe(posted::add);
        try {
            RecyclerView strip = Screens.home(a).findViewById(R.id.recyclerViewSearchCategory);
            // Row 2 of the strip is the dance category, whose dictionary code is 3.
            TextView dance = Screens.row(strip, 2).itemView.findViewById(R.id.tv_Text);
            assertEquals("舞蹈", dance.getText().toString());
            dance.performClick();
            AppHarness.waitFor("the competitions tab", () -> tab(a) == 1);
            // Exactly one post carrying the code 3, alongside the switch to the competitions tab.
            assertEquals(Collections.singletonList("3"), posted);
        } finally {
            // Disposed in finally so the subscription does not outlive the test on the shared bus.
            d.dispose();
        }
    }

    @Test
    public void grid_eachItem() {
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        RecyclerView grid = Screens.home(a).findViewById(R.id.recyclerViewCategory);

        // Rows 1, 2, 3 and 6 each route to their own screen; routed fails if the expected route is
        // not taken.
        Screens.tapRow(grid, 1);
        Screens.routed("/xingguang/xgyy/aty", "com.welretra.xingguang.activity.XingGuangYYActivity");
        Screens.tapRow(grid, 2);
        Screens.routed("/custom/gaoding/home/aty", "com.welretra.custom.activity.CustomGaodingHomeActivity");
        Screens.tapRow(grid, 3);
        Screens.routed("/custom/match/detail/aty", "com.welretra.custom.activity.CustomMatchDetailActivity");
        Screens.tapRow(grid, 6);
        Screens.routed("/ygbh/home/aty", "com.welretra.ygbh.activity.YgbhHomeActivity");

        List<String> posted = new CopyOnWriteArrayList<>();
        Disposable d = RxBus.Companion.getDefault()
                .toObservableWithCode(RxConstants.INSTANCE.getVAL_MATCH_SEARCH_ALL(), String.class)
                .subscribe(posted::add);
        try {
            // Unlike the other rows, row 0 opens nothing: it switches to tab 1 at once and posts a
            // search-all message.
            Screens.tapRow(grid, 0); // 精彩赛事: every competition
            assertEquals(1, tab(a));
            AppHarness.waitFor("search all posted", () -> posted.size() == 1);
        } finally {
            d.dispose();
        }
    }

    @Test
    public void hotSections_teachersByType_teams_courses_andTitles() {
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        View home = Screens.home(a);
        ViewGroup hot = home.findViewById(R.id.hotContentView);
        RecyclerView stars = section(home, 1);
        RecyclerView teams = section(home, 2);
        RecyclerView courses = section(home, 3);

        // the judges, teachers and hopes (types 0 to 2) have a self-introduction; the ambassadors (3) their own page
        int n = stars.getAdapter().getItemCount();
        Screens.tapRow(stars, 0);
        assertEquals("0", Screens.routed("/xingguang/self_introduction/aty", "com.welretra.xingguang.activity.XingGuangSelfIntroductionActivity").getString("type"));
        // The last teacher row is an ambassador, which routes to the detail page with an id
        // instead of to the self-introduction.
        Screens.tapRow(stars, n - 1);
        assertTrue(Screens.routed("/xingguang/xgds_details/aty", "com.welretra.xingguang.activity.XingGuangDSDetailsActivity").containsKey("detail_id"));

        Screens.tapRow(teams, 0);
        // The first team row carries team id 1.
        assertEquals("1", Screens.routed("/team/detail/aty", "xyz.zenrino.moduleteam.ui.activity.TeamDetailActivity").getString("detail_id"));
        Screens.tapRow(courses, 0);
        assertTrue(Screens.routed("/dscj/dscj_details/aty", "com.welretra.dscj.activity.DscjDetailsActivity").containsKey("detail_id"));

        // Each section's more button: teams open the team home, courses switch to tab 2 and
        // section 0 switches to tab 1.
        hot.getChildAt(2).findViewById(R.id.ll_Mpre).performClick();
        Screens.routed("/team/home/aty", "xyz.zenrino.moduleteam.ui.activity.TeamHomeActivity");
        hot.getChildAt(3).findViewById(R.id.ll_Mpre).performClick();
        assertEquals(2, tab(a));
        hot.getChildAt(0).findViewById(R.id.ll_Mpre).performClick();
        assertEquals(1, tab(a));
    }

    // ---- invites ----

    @Test
    public void invite_outsideTheCompetitionTime_saysSo_andOpensNothing() {
        Screens.openMain(Screens.PLAYER);
        Message.MatchContent invite = new Message.MatchContent();
        // Competition 1 is outside its competition time, so the invite is refused with a toast.
        invite.setMatchId("1");
        invite.setMatchUserId("5001");
        invite.setRoomId("1001");
        ShadowToast.reset();
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_MEET(), invite);
        AppHarness.waitForToast("选手不在比赛时间内");
        // A short settle after the toast makes sure the room is not started late.
        AppHarness.settle(200);
        assertNull(AppHarness.lostRoute("/live/meet/player/aty"));
    }

    // ---- a ticket signed in ----

    static MiddleQRcodeScanActivity scanner() {
        // The scanner is opened by route, then its started activity is picked up.
        ARouter.getInstance().build("/middle/qr_code_scan/aty").navigation();
        return Screens.openStarted(MiddleQRcodeScanActivity.class).get();
    }

    static String host() {
        // The app's own host, so a scanned ticket code points at it.
        return HttpManager.Companion.getInstance().getMHost();
    }

    static void show(Activity scan, String code) {
        // Feeds the text to the scanner's view as a decoded code.
        QrCodes.show(scan.findViewById(R.id.zxingview), code);
    }

    @Test
    public void ticketSignedInByTheHost_showsOnTheMainScreen() {
        MiddleMainTabActivity main = Screens.openMain(Screens.HOST).get();
        // The ticket carries the match, the user id and name after the host's ticket path.
        show(scanner(), host() + "ticket?matchId=2&matchUserId=5002&matchUserName=张晓明");
        // A successful sign-in shows the submit-success dialog with the ticket's details.
        AppHarness.waitFor("the sign-in dialog", () -> ShadowDialog.getLatestDialog() instanceof SubmitSuccessDialog);
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_Text)).getText().toString();
        // The dialog lists the signed-in name and the room assigned for competition 2; the main
        // screen stays open behind it.
        assertTrue(text, text.contains("姓名：张晓明") && text.contains("参赛房间：线下一号厅"));
        assertFalse(main.isFinishing());
    }
}
