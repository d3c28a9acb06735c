/*
 * Robolectric tests that drive the main tab screen opened by Screens.openMain after a login, with
 * each test starting from the state AppHarness.begin sets up. Most checks either read views once
 * asynchronous server answers arrive, polling with AppHarness.waitFor, or read the route path and
 * extras a tap sends, through Screens.routed. The covered jobs are the tab layout and back-press
 * exit, RxBus events reaching the main screen, the home feed's grid and hot sections, search, the
 * message centre and the toolbar's QR scanner. The class shares one server, which is started
 * before the first test and stopped after the last.
 */
package com.welretra.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.welretra.custom.dialog.SubmitSuccessDialog;
import com.welretra.middle.activity.MiddleMainTabActivity;
import com.welretra.middle.activity.MiddleMessageNotificationDetailsListActivity;
import com.welretra.middle.activity.MiddleMessageNotificationFirstActivity;
import com.welretra.middle.activity.MiddleQRcodeScanActivity;
import com.welretra.middle.activity.MiddleSearchActivity;
import com.welretra.middle.fragment.MiddleHomeFragment;
import com.welretra.middle.fragment.MiddleMineFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import xyz.zenrino.libcommon.bean.BadgeNotify;
import xyz.zenrino.libcommon.bean.Message;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.match.MatchSignInRes;
import xyz.zenrino.welretra.testing.AppHarness;

/** The main screen's jobs, each from the main screen the login opens. */
@RunWith(RobolectricTestRunner.class)
public class MiddleJobsTest {

    /**
     * Runs once for the class, before any begin call, so every test talks to the same server.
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
     * Runs before each test, after startServer.
     */
    @Before
    public void begin() throws Exception {
        AppHarness.begin();
    }

    /**
     * Runs after each test, passed or failed, so the next test's begin starts from the harness's
     * reset state.
     */
    @After
    public void reset() throws Exception {
        AppHarness.reset();
    }

    /**
     * Reads the title from the custom view each tab carries; an index past the tab count, or a tab
     * without a custom view, fails with a NullPointerException instead of returning a value.
     */
    static String tabTitle(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.middle_home_tab_tv)).getText().toString();
    }

    @Test
    public void fourTabs_switch_andTwoBackPressesLeave() {
        // get() returns the live activity behind the controller that openMain returns.
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        TabLayout tabs = a.findViewById(R.id.middle_home_tab);
        ViewPager vp = a.findViewById(R.id.middle_home_vp);

        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabTitle(tabs, 0));
        assertEquals("赛事", tabTitle(tabs, 1));
        assertEquals("课程", tabTitle(tabs, 2));
        assertEquals("我的", tabTitle(tabs, 3));
        assertTrue(Screens.page(a, 0) instanceof MiddleHomeFragment);
        // The match and course pages come from other modules, so their classes are compared with
        // what ARouter builds for the same paths instead of being named here.
        assertEquals(ARouter.getInstance().build("/match/discover/fgt").navigation().getClass(), Screens.page(a, 1).getClass());
        assertEquals(ARouter.getInstance().build("/dscj/home/fgt").navigation().getClass(), Screens.page(a, 2).getClass());
        assertTrue(Screens.page(a, 3) instanceof MiddleMineFragment);
        assertEquals(0, vp.getCurrentItem());

        // Selecting tab 3 moves the pager to the same index.
        tabs.getTabAt(3).select();
        assertEquals(3, vp.getCurrentItem());
        // The account name is filled in once the server answers, so the test polls for it instead
        // of reading it at once.
        AppHarness.waitFor("the mine tab shows the account", () ->
                "张晓明".equals(((TextView) Screens.page(a, 3).getView().findViewById(R.id.tv_Name)).getText().toString()));
        // Selecting by title: the course title is tab 2, and both the pager and the tab strip
        // follow it.
        a.setCurrentTab("课程");
        assertEquals(2, vp.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());

        // Clears earlier toasts so waitForToast can only match the one the first back press shows.
        ShadowToast.reset();
        a.onBackPressed();
        AppHarness.waitForToast("再次点击退出");
        assertFalse(a.isFinishing());
        // A second press right after the first one finishes the activity, while the first only
        // showed the toast.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void busEvents_badge_signInResult_andMatchInvite() {
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        TabLayout tabs = a.findViewById(R.id.middle_home_tab);
        // The badge sits in the mine tab's custom view, index 3, next to the title that tabTitle
        // reads.
        View badge = tabs.getTabAt(3).getCustomView().findViewById(R.id.middle_home_tab_badge);
        // the mine tab finds unread messages (nothing read yet) and asks for the badge
        AppHarness.waitFor("the mine badge", () -> badge.getVisibility() == View.VISIBLE);
        // The notify names the mine tab by its title, and false asks for its badge to be turned
        // off.
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_BADGE_MINE(), new BadgeNotify("我的", false));
        AppHarness.waitFor("the badge hidden", () -> badge.getVisibility() == View.GONE);

        // A sign-in result on the bus makes the main screen show a SubmitSuccessDialog built from
        // the name, number and room in the result.
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MATCH_SIGN_IN(),
                new MatchSignInRes("张晓明", "M0025002", "线下一号厅", "2021-09-08 09:00:00", "2021-09-08 18:00:00"));
        AppHarness.waitFor("the sign-in dialog", () -> ShadowDialog.getLatestDialog() instanceof SubmitSuccessDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // tv_Text holds all fields as one string, so each field is checked with contains instead
        // of by exact text.
        String text = ((TextView) d.findViewById(R.id.tv_Text)).getText().toString();
        assertTrue(text, text.contains("姓名：张晓明") && text.contains("比赛号码：M0025002") && text.contains("参赛房间：线下一号厅"));

        // invited to the running offline competition 2 as player 5004 (signed in): the player's waiting screen
        Message.MatchContent invite = new Message.MatchContent();
        invite.setMatchId("2");
        invite.setMatchUserId("5004");
        invite.setRoomId("2001");
        invite.setMatchUserName("周杰");
        // The invite carries its ids as strings, and the routed extras hold them as ints: "2"
        // becomes 2 and "5004" becomes 5004.
        RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MESSAGE_MEET(), invite);
        Bundle wait = Screens.routed("/match/player/wait/aty", "xyz.zenrino.match.ui.activity.StartPlayerActivity");
        assertEquals(2, wait.getInt("matchId"));
        assertEquals(5004, wait.getInt("matchUserId"));
        assertEquals("周杰", wait.getString("matchUserName"));
        // matchMode "3" and matchRoundId -1 are not in the invite, so they are values the main
        // screen adds when routing to the waiting screen.
        assertEquals("3", wait.getString("matchMode"));
        assertEquals(-1, wait.getInt("matchRoundId"));
    }

    @Test
    public void homeFeed_bannerListsFilterGridAndHotSections() {
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        // Screens.home returns the root view of the home page, where the grid, filters and hot
        // sections live.
        View home = Screens.home(a);
        RecyclerView grid = home.findViewById(R.id.recyclerViewCategory);
        RecyclerView filters = home.findViewById(R.id.recyclerViewSearchCategory);
        ViewGroup hot = home.findViewById(R.id.hotContentView);

        // Seven entries in the category grid; taps below use positions 4 and 5 of these.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(5, filters.getAdapter().getItemCount()); // 声乐 器乐 舞蹈 语言 书画
        assertEquals("精彩赛事", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_Title)).getText().toString());
        // Banners arrive after a server call, so their count is polled until it is above zero.
        AppHarness.waitFor("the banners", () -> Screens.count(home.findViewById(R.id.bannerViewPager)) > 0);

        // a hot competition opens its detail
        RecyclerView matches = hot.getChildAt(0).findViewById(R.id.recyclerView);
        // The first hot section lists four competitions, and tapping row 0 routes to the match
        // screen with a positive matchId.
        assertEquals(4, matches.getAdapter().getItemCount());
        Screens.tapRow(matches, 0);
        Bundle m = Screens.routed("/match/main/aty", "xyz.zenrino.match.ui.activity.MatchMainActivity");
        assertTrue(m.getInt("matchId") > 0);

        // 缤纷TEAM in the grid
        Screens.tapRow(grid, 5);
        Screens.routed("/team/home/aty", "xyz.zenrino.moduleteam.ui.activity.TeamHomeActivity");

        // 点石成金 in the grid switches to the courses tab
        Screens.tapRow(grid, 4);
        // This grid entry does not route anywhere; it stays in this activity and moves the pager
        // to index 2.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.middle_home_vp)).getCurrentItem());
    }

    @Test
    public void search_fromTheHomeSearchBox() {
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        // Clicking the search box starts MiddleSearchActivity, and openStarted builds the activity
        // from that started intent.
        Screens.home(a).findViewById(R.id.ll_Search).performClick();
        MiddleSearchActivity s = Screens.openStarted(MiddleSearchActivity.class).get();

        ((TextView) s.findViewById(R.id.editText)).setText(" 钢琴 ");
        s.findViewById(R.id.iv_SearchLab).performClick();
        RecyclerView list = s.findViewById(R.id.recyclerView);
        AppHarness.waitFor("the results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        Screens.tapRow(list, 0);
        assertEquals(2, Screens.routed("/match/main/aty", "xyz.zenrino.match.ui.activity.MatchMainActivity").getInt("matchId"));
    }

    @Test
    public void messageCentre_categoriesRedDots_andTheDetailsList() {
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        Toolbar toolbar = Screens.home(a).findViewById(R.id.toolbar);
        // performIdentifierAction returns true only when the message menu item was handled, and
        // handling it starts the message centre.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_msg, 0));
        ActivityController<MiddleMessageNotificationFirstActivity> first = Screens.openStarted(MiddleMessageNotificationFirstActivity.class);
        MiddleMessageNotificationFirstActivity f = first.get();
        RecyclerView rows = f.findViewById(R.id.recyclerView);
        TextView title = f.findViewById(R.id.tv_text_bar);

        // nothing read yet: 2 system messages and one in each other category, every row with its red dot
        AppHarness.waitFor("the four categories", () -> rows.getAdapter().getItemCount() == 4);
        // Five unread messages in all: 2 system messages plus one in each of the 3 other
        // categories, 2 + 1 + 1 + 1 = 5.
        assertEquals("消息(5)", title.getText().toString());
        // Row 1 is the sign-up category, checked by its title on the next line.
        View sign = Screens.row(rows, 1).itemView;
        assertEquals("报名通知", ((TextView) sign.findViewById(R.id.tv_Title)).getText().toString());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.tv_Badge).getVisibility());
        sign.performClick();

        // the sign-up category's messages; reading them marks the category read
        ActivityController<MiddleMessageNotificationDetailsListActivity> details =
                Screens.openStarted(MiddleMessageNotificationDetailsListActivity.class);
        RecyclerView list = details.get().findViewById(R.id.recyclerView);
        AppHarness.waitFor("the sign-up messages", () -> list.getAdapter().getItemCount() == 1);
        // The details screen is torn down before the first screen comes back, as if the user
        // pressed back.
        details.pause().stop().destroy();

        // Restarting and resuming the category list makes it reload, which drops the read category
        // from the title: 5 − 1 = 4.
        first.pause().stop().restart().start().resume();
        AppHarness.waitFor("one category read", () -> "消息(4)".equals(title.getText().toString()));
        // Only the read sign-up row loses its red dot, while row 0 keeps its own.
        assertEquals(View.GONE, Screens.row(rows, 1).itemView.findViewById(R.id.tv_Badge).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(rows, 0).itemView.findViewById(R.id.tv_Badge).getVisibility());
    }

    @Test
    public void scan_aCompetitionCode_fromTheToolbar() {
        // Camera permission is granted before the scanner opens.
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.CAMERA);
        MiddleMainTabActivity a = Screens.openMain(Screens.PLAYER).get();
        Toolbar toolbar = Screens.home(a).findViewById(R.id.toolbar);
        // The toolbar's navigation button opens the scanner.
        navButton(toolbar).performClick();
        MiddleQRcodeScanActivity scan = Screens.openStarted(MiddleQRcodeScanActivity.class).get();

        ZXingView zxing = scan.findViewById(R.id.zxingview);
        // A code on this app's own host with competition-detail and id=4 routes to the match
        // screen with matchId 4.
        QrCodes.show(zxing, HttpManager.Companion.getInstance().getMHost() + "competition-detail?id=4");
        assertEquals(4, Screens.routed("/match/main/aty", "xyz.zenrino.match.ui.activity.MatchMainActivity").getInt("matchId"));
        // The scanner closes itself once it has routed.
        assertTrue(scan.isFinishing());
    }

    /**
     * Returns the first ImageButton child of the toolbar, which the test takes to be the
     * navigation icon; a toolbar with no such child fails the test with an AssertionError.
     */
    static View navButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
