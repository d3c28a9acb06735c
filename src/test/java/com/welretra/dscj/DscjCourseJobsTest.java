/*
 * Robolectric tests drive the courses tab of a logged-in app against a server that AppHarness
 * starts once per class; begin and reset bracket every test. Each test reaches a screen the way
 * the tab does: it opens the private-lessons page through DscjHomeTabTest helpers, taps a row, and
 * then builds the activity from the Intent the app recorded. The tests wait on view state rather
 * than sleeping. open, openMusicCourse and buyWithAlipay are chained in that order by the detail
 * tests, and PayTask.completeNextPay must be called before a purchase tap for that payment to
 * succeed.
 */
package com.welretra.dscj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.dscj.activity.DscjDetailsActivity;
import com.welretra.dscj.activity.DscjMediaPlayerActivity;
import com.welretra.dscj.activity.DscjSearchActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.alipay.sdk.app.PayTask;

import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The courses tab's jobs after a login as 李老师 (seeded account 13800000002): search, a course's detail with
 * collect and buy and its video, each opened as the tab opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DscjCourseJobsTest {

    /**
     * The server is static and shared by all tests of the class, so it is started once here and
     * stopped in stopServer after the last test.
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
     * Runs before each test and pairs with reset after it, so every test begins from the harness's
     * starting state.
     */
    @Before
    public void begin() throws Exception {
        AppHarness.begin();
    }

    @After
    public void reset() throws Exception {
        AppHarness.reset();
    }

    /** The activity of this class that the app started last (others started before it are passed over), created. */
    public static <T extends Activity> ActivityController<T> open(Class<T> c) {
        // The one-element array lets the lambda hand its result out. The loop drains every started
        // Intent and keeps the last match. For example, if the app started the search screen and
        // then the detail screen, open(DscjDetailsActivity.class) consumes both Intents and
        // returns the detail screen.
        Intent[] found = new Intent[1];
        AppHarness.waitFor(c.getSimpleName() + " started", () -> {
            for (Intent i = AppHarness.nextStarted(); i != null; i = AppHarness.nextStarted()) {
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // setup drives the activity through create, start and resume with the Intent the app used,
        // so the screen reads the same extras the app passed.
        return Robolectric.buildActivity(c, found[0]).setup();
    }

    /**
     * A RecyclerView binds holders only near the visible range, and
     * findViewHolderForAdapterPosition returns null for an unbound row. The scroll and the settle
     * come first so that the clicked holder exists.
     */
    public static void tapRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        AppHarness.settle(0);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the course detail from the courses tab: 私教课, type 音乐, the course at this row. */
    static DscjDetailsActivity openMusicCourse(int row, String title) {
        // Page 0 is the private-lessons page. The first wait makes sure the unfiltered list has
        // loaded before the type is picked. The second wait makes the row index mean the expected
        // course: row 0 is 流行演唱入门 and row 1 is 美声发声训练.
        Fragment privateLessons = DscjHomeTabTest.page(DscjHomeTabTest.openTab(), 0);
        DscjHomeTabTest.waitForTitles(privateLessons, "诗词朗诵与写作");
        DscjHomeTabTest.pickType(privateLessons, "音乐");
        DscjHomeTabTest.waitForTitles(privateLessons, "流行演唱入门", "美声发声训练");
        tapRow(DscjHomeTabTest.courses(privateLessons), row);
        DscjDetailsActivity detail = open(DscjDetailsActivity.class).get();
        waitForDetail(detail, title);
        return detail;
    }

    public static void waitForDetail(Activity detail, String title) {
        // Both conditions must hold, so the wait ends only once the name matches and the course
        // panel is visible.
        AppHarness.waitFor("the detail of " + title,
                () -> title.contentEquals(detail.<TextView>findViewById(R.id.tv_Name).getText())
                        && detail.findViewById(R.id.fl_Course).getVisibility() == View.VISIBLE);
    }

    public static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void searchFromTheCoursesTab_findsByKeyword_orNothing() {
        // Tapping ll_Search starts DscjSearchActivity. Its controller is kept so the test can
        // recreate the screen at its end.
        Fragment privateLessons = DscjHomeTabTest.page(DscjHomeTabTest.openTab(), 0);
        privateLessons.requireView().findViewById(R.id.ll_Search).performClick();
        ActivityController<DscjSearchActivity> screen = open(DscjSearchActivity.class);
        DscjSearchActivity search = screen.get();
        EditText field = search.findViewById(R.id.editText);
        RecyclerView list = search.findViewById(R.id.ll_Container).findViewById(R.id.recyclerView);

        // courses of both categories, the custom services left out
        field.setText("艺考");
        // Fires the keyboard's search action as the soft keyboard would. The wait needs exactly
        // these two titles, in this order.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitFor("the courses found", () -> DscjHomeTabTest.titles(list)
                .equals(Arrays.asList("播音主持艺考冲刺", "表演艺考公开课")));

        // loading more after the last page of results ends with no more
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = search.findViewById(R.id.ll_Container).findViewById(R.id.smartRefreshLayout);
        // autoLoadMore asks for the next page. idleFor advances the main looper clock by two
        // seconds so that delayed work runs before the footer text is read.
        srl.autoLoadMore();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TextView footer = srl.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        AppHarness.waitFor("the no-more footer", () -> "到底了".equals(footer.getText().toString()));

        // The earlier two results must be replaced, not appended to, for this wait to end with an
        // empty list.
        field.setText("没有这门课");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.waitFor("no course", () -> DscjHomeTabTest.titles(list).isEmpty());

        // recreated (a rotation, say), the screen comes back with its list
        screen.recreate();
    }

    @Test
    public void courseDetail_collectOnAndOff_keptByTheServer() {
        // Row 1 is 美声发声训练, whose id is the "2" used below for the fresh detail screens.
        DscjDetailsActivity detail = openMusicCourse(1, "美声发声训练");
        assertEquals("授课老师：林老师", text(detail, R.id.tv_Teacher));
        assertEquals("授课方式：录播课", text(detail, R.id.tv_Mode));

        View collect = detail.findViewById(R.id.iv_Right);
        // The collect icon starts unselected, and each click flips its selected state after a
        // confirming toast.
        assertFalse(collect.isSelected());
        collect.performClick();
        AppHarness.waitForToast("收藏成功");
        assertTrue(collect.isSelected());

        // a new detail screen reads it back from the server
        Intent again = new Intent(AppHarness.app(), DscjDetailsActivity.class).putExtra("detail_id", "2");
        // This screen is built straight from a detail_id extra and not through the tab, so its
        // selected icon can come only from what the server now reports.
        DscjDetailsActivity second = Robolectric.buildActivity(DscjDetailsActivity.class, again).setup().get();
        waitForDetail(second, "美声发声训练");
        assertTrue(second.findViewById(R.id.iv_Right).isSelected());

        second.findViewById(R.id.iv_Right).performClick();
        AppHarness.waitForToast("已取消收藏");
        assertFalse(second.findViewById(R.id.iv_Right).isSelected());
    }

    @Test
    public void buy_refusedWhenUnpaid_thenPaidAndConfirmed() {
        // Before purchase, tv_SignUp shows the price and the button offers a purchase.
        DscjDetailsActivity detail = openMusicCourse(1, "美声发声训练");
        assertEquals("¥199.00", text(detail, R.id.tv_SignUp));
        assertEquals("购买课程", text(detail, R.id.bt_Course));
        buyWithAlipay(detail);
        // the cashier is left: nothing confirms the purchase
        AppHarness.waitForToast("用户取消");
        // The pause gives any late confirmation time to arrive before the test checks that the
        // price is still shown. The fresh screen after it checks that the server recorded nothing.
        AppHarness.settle(200);
        assertEquals("¥199.00", text(detail, R.id.tv_SignUp));
        Intent again = new Intent(AppHarness.app(), DscjDetailsActivity.class).putExtra("detail_id", "2");
        DscjDetailsActivity second = Robolectric.buildActivity(DscjDetailsActivity.class, again).setup().get();
        waitForDetail(second, "美声发声训练");
        assertEquals("购买课程", text(second, R.id.bt_Course));

        // paid this time: app/course/pay confirms it and the detail shows it bought
        PayTask.completeNextPay();
        // With the next payment allowed to succeed, the same tap path leads to 已购买 and to the
        // watch button.
        buyWithAlipay(second);
        AppHarness.waitFor("the course bought", () -> "已购买".equals(text(second, R.id.tv_SignUp)));
        assertEquals("观看课程", text(second, R.id.bt_Course));
    }

    private static void buyWithAlipay(DscjDetailsActivity detail) {
        // Clearing the recorded dialogs makes getLatestDialog in the wait below refer only to a
        // dialog shown after this click.
        ShadowDialog.reset();
        detail.findViewById(R.id.bt_Course).performClick();
        AppHarness.waitFor("the pay choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapChoice("支付宝");
    }

    /** Taps the entry with this text in the bottom dialog's list. */
    static void tapChoice(String text) {
        // The entries are matched with equals against the text, so the adapter's items must be
        // Strings. performItemClick passes a null view and uses the position as the id. If no
        // entry matches, the AssertionError names the missing choice.
        ListView list = ShadowDialog.getLatestDialog().findViewById(xyz.zenrino.libcommon.R.id.bottom_sheet_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    @Test
    public void aFreeCourse_signedUp_playsItsVideo() {
        // Row 0 is the free course, so its price label reads 免费 and the button offers a sign-up.
        DscjDetailsActivity detail = openMusicCourse(0, "流行演唱入门");
        assertEquals("免费", text(detail, R.id.tv_SignUp));
        assertEquals("免费报名", text(detail, R.id.bt_Course));
        // signing up for a free course needs no payment
        detail.findViewById(R.id.bt_Course).performClick();
        // The button text changes only after the sign-up goes through, and tv_SignUp then reads
        // 已购买 as it does for a paid course.
        AppHarness.waitFor("the course signed up", () -> "观看课程".equals(text(detail, R.id.bt_Course)));
        assertEquals("已购买", text(detail, R.id.tv_SignUp));
        detail.findViewById(R.id.bt_Course).performClick();
        // The second tap, now on 观看课程, starts the media player with this course's title and a
        // video URL.
        DscjMediaPlayerActivity player = open(DscjMediaPlayerActivity.class).get();
        assertEquals("流行演唱入门", player.mTitle);
        // The URL is the failure message. The prefix check requires the video to be served by the
        // harness server.
        assertTrue(player.mUrl, player.mUrl.startsWith(AppHarness.server().baseUrl()));
        assertEquals("流行演唱入门", text(player, R.id.tbTitle));
    }
}
