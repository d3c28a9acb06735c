/*
 * Drives the star screens in Robolectric against a server the harness starts once per class, with
 * begin and reset wrapping each test. Each test enters the way a user would, through a home grid
 * row, a hot-content row or an ARouter route, then takes the activity that was started with
 * Screens.openStarted and waits on the harness until its data arrive. The static helpers read row
 * titles and text views, reach a course row's buy button and drive the pay channel dialog.
 * teacherFromTheHomeFeed returns the profile screen's controller rather than the activity, so a
 * test can recreate that screen later.
 */
package com.welretra.xingguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.welretra.middle.Screens;
import com.welretra.middle.activity.MiddleMainTabActivity;
import com.welretra.xingguang.activity.XingGuangDSActivity;
import com.welretra.xingguang.activity.XingGuangDSDetailsActivity;
import com.welretra.xingguang.activity.XingGuangSelfIntroductionActivity;
import com.welretra.xingguang.activity.XingGuangYYActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.welretra.xingguang.fragment.XingGuangCourseListFragment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The star programme from the home feed after a login: the three star lists, the ambassadors, a
 * teacher's profile with the teacher's courses and buying one.
 */
@RunWith(RobolectricTestRunner.class)
public class XingGuangJobsTest {

    /**
     * Runs once for the whole class, so every test here talks to the same server process, which
     * stopServer shuts down after the last test.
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
     * Per-test setup is left to the harness, paired with reset after each test so one test's
     * screens do not leak into the next.
     */
    @Before
    public void begin() throws Exception {
        AppHarness.begin();
    }

    @After
    public void reset() throws Exception {
        AppHarness.reset();
    }

    /** The titles of the list's rows, once it shows n rows. */
    static List<String> titles(RecyclerView rv, int n) {
        // The wait needs the count to equal n exactly, so rows are read only once the adapter
        // holds all of them and not while a page is still loading.
        AppHarness.waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each row's title is read from its tv_Title view; the cast assumes that view is a
            // TextView.
            l.add(((TextView) Screens.row(rv, i).itemView.findViewById(R.id.tv_Title)).getText().toString());
        }
        return l;
    }

    static String text(View v) {
        // Casts without a check, so passing a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) v).getText().toString();
    }

    @Test
    public void starLists_fromTheHomeGrid_eachTabListsItsType_andARowOpensTheProfile() {
        // get() hands back the activity itself; the controller is not kept because this screen is
        // never recreated here.
        MiddleMainTabActivity main = Screens.openMain(Screens.PLAYER).get();
        Screens.tapRow(Screens.home(main).findViewById(com.welretra.middle.R.id.recyclerViewCategory), 1); // 星光熠熠
        // The tap only records a started intent; openStarted builds and starts the activity it
        // names.
        XingGuangYYActivity yy = Screens.openStarted(XingGuangYYActivity.class).get();
        assertEquals("星光熠熠", text(yy.findViewById(R.id.tv_text_bar)));

        ViewPager vp = yy.findViewById(R.id.viewPager);
        // The outer index matches the pager's page index, 0 to 2, and each page is expected to
        // show exactly these two titles in this order.
        List<List<String>> byType = Arrays.asList(Arrays.asList("李老师", "陈评委"), // 评委星球
                Arrays.asList("林老师", "周老师"), // 教师星球
                Arrays.asList("小歌星", "舞蹈小新星")); // 希望星球
        for (int i = 0; i < 3; i++) {
            // Passing false switches pages without a smooth scroll, and settle(0) then lets the
            // queued main-thread work run before the page's view is read.
            vp.setCurrentItem(i, false);
            AppHarness.settle(0);
            // getView is non-null only if getItem returns the fragment the pager has already shown
            // for page i.
            View page = ((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(i).getView();
            assertEquals(byType.get(i), titles(page.findViewById(R.id.recyclerView), 2));
        }

        // Page 1 is the teachers' page in the expected titles above, so row 0 here is the first
        // teacher.
        View teachers = ((androidx.fragment.app.FragmentStatePagerAdapter) vp.getAdapter()).getItem(1).getView();
        Screens.tapRow(teachers.findViewById(R.id.recyclerView), 0);
        Intent profile = Screens.started(XingGuangSelfIntroductionActivity.class);
        // The profile screen receives its kind and id as string extras, not ints, so the
        // comparisons use "1" and "3".
        assertEquals("1", profile.getStringExtra("type"));
        assertEquals("3", profile.getStringExtra("detail_id"));
    }

    @Test
    public void ambassadors_listedByTheirRoute_andARowOpensTheAmbassadorsProfile() {
        // Logs in without opening the main screen, since the ambassadors screen is reached by
        // route alone.
        Screens.login(Screens.PLAYER);
        // the home grid's 星光大使 branch navigates here; the grid leaves its icon out
        ARouter.getInstance().build("/xingguang/xgds/aty").navigation();
        XingGuangDSActivity ds = Screens.openStarted(XingGuangDSActivity.class).get();
        RecyclerView rv = ds.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("王主办", "小星星"), titles(rv, 2));

        Screens.tapRow(rv, 0);
        XingGuangDSDetailsActivity details = Screens.openStarted(XingGuangDSDetailsActivity.class).get();
        // The details load after the screen starts, so the name is awaited before the other fields
        // are checked, which fill in with the same data.
        AppHarness.waitFor("the ambassador", () -> "王主办".equals(text(details.findViewById(R.id.tv_Name))));
        assertEquals("星光大使证书 No.0001", text(details.findViewById(R.id.tv_Honor)));
        assertEquals("星光大使，推广艺术教育。", text(details.findViewById(R.id.tv_BriefIntroduction)));
        // Only the rich-text field is trimmed, so whitespace around its rendered text is ignored
        // while the other fields must match exactly.
        assertEquals("王主办的星光大使主页", text(details.findViewById(R.id.tv_RichText)).trim());
    }

    /** 林老师 (a teacher, the third of the home feed's stars) and the courses: 1 free, 2 bought by 张晓明, 5, 6, 8. */
    static ActivityController<XingGuangSelfIntroductionActivity> teacherFromTheHomeFeed() {
        // Opens the main screen as PLAYER and goes straight to its home tab view.
        View home = Screens.home(Screens.openMain(Screens.PLAYER).get());
        ViewGroup hot = home.findViewById(com.welretra.middle.R.id.hotContentView);
        // Child 1 of the hot-content container holds the hot teachers list, and row 2 in it is the
        // teacher the profile checks expect.
        Screens.tapRow(hot.getChildAt(1).findViewById(com.welretra.middle.R.id.recyclerView), 2);
        return Screens.openStarted(XingGuangSelfIntroductionActivity.class);
    }

    static TextView buyButton(RecyclerView courses, int position) {
        // The id comes from the libcommon module's resources, so the course rows use that module's
        // layout and not this one's.
        return Screens.row(courses, position).itemView.findViewById(xyz.zenrino.libcommon.R.id.list_item_buy_btn);
    }

    @Test
    public void teacherProfile_fromTheHotTeachers_showsTheCourses_freeTakenAtOnce_paidOnlyOncePaid() {
        ActivityController<XingGuangSelfIntroductionActivity> screen = teacherFromTheHomeFeed();
        XingGuangSelfIntroductionActivity a = screen.get();
        // Waiting on the name makes sure the profile request has finished before the area and
        // introductions are compared.
        AppHarness.waitFor("the profile", () -> "林老师".equals(text(a.findViewById(R.id.tv_Name))));
        assertEquals("北京市北京市海淀区", text(a.findViewById(R.id.tv_Area)));
        assertEquals("林老师的简介", text(a.findViewById(R.id.tv_BriefIntroduction)));
        assertEquals("林老师的详细介绍", text(a.findViewById(R.id.tv_RichText)).trim());

        // Tapping the course entry hides it at once, which the next line checks before settling,
        // and puts the course list into ll_Container.
        a.findViewById(R.id.ll_Course).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_Course).getVisibility());
        AppHarness.settle(0);
        // The lookup is scoped to ll_Container so it finds the course list and not another view
        // with the same id.
        RecyclerView courses = a.findViewById(R.id.ll_Container).findViewById(R.id.recyclerView);
        // Five courses are expected, the ones listed in the helper's comment, with row 0 free and
        // row 1 already owned.
        AppHarness.waitFor("the courses", () -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 5);
        assertEquals("购买", text(buyButton(courses, 0)));
        assertEquals("已购买", text(buyButton(courses, 1)));
        assertFalse(buyButton(courses, 1).isEnabled());

        // 流行演唱入门 costs nothing: it is taken without a payment, and the list shows it bought
        buyButton(courses, 0).performClick();
        // A free course needs no pay dialog: the click alone flips the row's label once the
        // request comes back.
        AppHarness.waitFor("the free course bought", () -> "已购买".equals(text(buyButton(courses, 0))));

        // 诗词朗诵与写作 through Alipay: cancelled (the pay service's default) it stays unbought, paid it is bought
        buyWithAlipay(courses, 2);
        AppHarness.waitForToast("用户取消");
        // The short settle gives a late refresh of the list time to run, so the unchanged label is
        // checked after it and not before.
        AppHarness.settle(200);
        assertEquals("购买", text(buyButton(courses, 2)));
        // Only the next payment is made to complete, so the retry below succeeds while the first
        // attempt above was cancelled.
        PayTask.completeNextPay();
        buyWithAlipay(courses, 2);
        AppHarness.waitFor("the paid course bought", () -> "已购买".equals(text(buyButton(courses, 2))));

        // recreated (a rotation, say), the restored course list shows the teacher's courses again
        screen.recreate();
        // After recreate the old views belong to the destroyed activity, so the list is looked up
        // again through the restored XingGuangCourseListFragment.
        RecyclerView again = screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof XingGuangCourseListFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        AppHarness.waitFor("the courses again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 5);
    }

    static void buyWithAlipay(RecyclerView courses, int position) {
        // Earlier toasts are cleared so that the cancel toast awaited after this purchase can only
        // come from it.
        ShadowToast.reset();
        // The current dialog is remembered so the wait below can tell, by identity, when the pay
        // channel dialog has replaced it.
        Dialog before = ShadowDialog.getLatestDialog();
        buyButton(courses, position).performClick();
        AppHarness.waitFor("the pay channel dialog", () -> ShadowDialog.getLatestDialog() != before);
        ListView channels = ShadowDialog.getLatestDialog().findViewById(xyz.zenrino.libcommon.R.id.bottom_sheet_list);
        // Clicks the first channel; getChildAt(0) needs the dialog's list to be laid out already,
        // or it returns null.
        channels.performItemClick(channels.getChildAt(0), 0, 0); // 支付宝
    }
}
