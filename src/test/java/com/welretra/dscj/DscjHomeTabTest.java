package com.welretra.dscj;

import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welretra.dscj.adapter.CategoryAdapter;
import com.welretra.dscj.fragment.DscjHomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.base.mvp.adapter.GridGroupAdapter;
import xyz.zenrino.libcommon.bean.FilterBean;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The courses tab (/dscj/home/fgt) as the main screen builds it, after a login: one page per course
 * category, each listing the courses of the course type picked in its bar, and the region drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class DscjHomeTabTest {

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

    /** Logs in with a seeded account on the password screen, which loads the dictionaries and regions. */
    public static void login(String mobile) {
        com.welretra.login.activity.LoginActivityPassword login =
                Robolectric.buildActivity(com.welretra.login.activity.LoginActivityPassword.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_login_phone)).setText(mobile);
        ((TextView) login.findViewById(R.id.ed_Password)).setText("abc123");
        // The agreement is ticked before submit, as every login in these tests does.
        login.findViewById(R.id.iv_CheckTheAgreement).performClick();
        login.findViewById(R.id.fl_Submit).performClick();
        // Waits for the app to route to the main screen after the login.
        AppHarness.waitForRoute("/middle/main_page/aty", "com.welretra.middle.activity.MiddleMainTabActivity");
        // The region tree arrives after the login routes on, so the drawer tests wait for it here.
        AppHarness.waitFor("the region tree", () -> !DictAction.INSTANCE.getProvinceMap().isEmpty());
    }

    /** Logs in as 李老师 and opens the tab on the main screen the login opens. */
    static Fragment openTab() {
        return openTab("13800000002");
    }

    /** Logs in with the seeded account and opens the tab on the main screen the login opens. */
    public static Fragment openTab(String mobile) {
        login(mobile);

        // the main screen the login opens, on its tab 2
        com.welretra.middle.activity.MiddleMainTabActivity main =
                Robolectric.buildActivity(com.welretra.middle.activity.MiddleMainTabActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(com.welretra.middle.R.id.middle_home_vp)).setCurrentItem(2);
        // Robolectric only records started activities, so the main screen is built here. Settling
        // lets the pager create the fragment of tab 2 before the fragment manager is searched.
        AppHarness.settle(0);
        Fragment tab = null;
        // If more than one fragment matches, the last one is kept; if none matches, the assert
        // below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.welretra.dscj.fragment.DscjHomeFragment) {
                tab = f;
            }
        }
        assertNotNull("/dscj/home/fgt on the main screen", tab);
        return tab;
    }

    public static Fragment page(Fragment tab, int index) {
        ViewPager vp = tab.requireView().findViewById(R.id.viewPager);
        // Index 0 is the 私教课 page and index 1 is the 艺考课 page, as the tests use them.
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(index);
    }

    public static RecyclerView courses(Fragment page) {
        return page.requireView().findViewById(R.id.ll_Container).findViewById(R.id.recyclerView);
    }

    /** The course titles the page lists, each row bound as the list binds it; empty before the list exists. */
    @SuppressWarnings("unchecked")
    static List<String> titles(Fragment page) {
        // getView() is null until the page is created. An empty list is returned then, so waitFor
        // keeps polling instead of throwing.
        return titles(page.getView() == null ? null : courses(page));
    }

    /** The course titles the list shows, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static List<String> titles(RecyclerView rv) {
        // There is no adapter until the list is set up, which also reads as no titles.
        if (rv == null || rv.getAdapter() == null) {
            return Collections.emptyList();
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is bound into a fresh holder, so rows off screen are read too, without any
            // layout pass.
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            titles.add(((TextView) vh.itemView.findViewById(R.id.list_item_title_tv)).getText().toString());
        }
        return titles;
    }

    public static void waitForTitles(Fragment page, String... expected) {
        // With no titles given, this waits for an empty list.
        AppHarness.waitFor("the courses " + Arrays.toString(expected), () -> titles(page).equals(Arrays.asList(expected)));
    }

    /** Taps the course type with this name in the page's bar. */
    static void pickType(Fragment page, String name) {
        RecyclerView bar = page.requireView().findViewById(R.id.recyclerViewSearchCategory);
        CategoryAdapter adapter = (CategoryAdapter) bar.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (name.equals(adapter.getData(i).getText())) {
                // The row must be laid out before it can be clicked; see tapRow.
                bar.scrollToPosition(i);
                AppHarness.settle(0);
                bar.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no course type " + name);
    }

    /** Taps the province in the region drawer. */
    static void pickProvince(Fragment tab, String name) {
        RecyclerView rv = tab.requireView().findViewById(R.id.ll_cen).findViewById(R.id.base_list_rv);
        List<FilterBean> data = ((GridGroupAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Only entries of the "省" group are matched, so a same-named entry in another group is
            // never clicked.
            if ("省".equals(data.get(i).getGroup()) && name.equals(data.get(i).getContent())) {
                rv.scrollToPosition(i);
                AppHarness.settle(0);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no province " + name);
    }

    /** The drawer slides on draw frames, which nothing draws here: its frames are stepped by hand. */
    static void slide(DrawerLayout d) {
        // Runs 40 frames of 20 ms, 800 ms of looper time. The drawer asserts that follow depend on
        // the slide having finished.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Advancing the looper alone does not move the drawer; computeScroll steps its
            // scroller.
            d.computeScroll();
        }
    }

    @Test
    public void coursesListedByCategory() {
        Fragment tab = openTab();
        assertTrue(tab instanceof DscjHomeFragment);

        // 私教课: the bar holds the course types, the list starts on 文学
        Fragment privateLessons = page(tab, 0);
        AppHarness.waitFor("the course types", () -> ((RecyclerView) privateLessons.requireView()
                .findViewById(R.id.recyclerViewSearchCategory)).getAdapter().getItemCount() == 8);
        waitForTitles(privateLessons, "诗词朗诵与写作");
        pickType(privateLessons, "音乐");
        waitForTitles(privateLessons, "流行演唱入门", "美声发声训练");

        // 艺考课
        ((ViewPager) tab.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        Fragment artExam = page(tab, 1);
        waitForTitles(artExam, "播音主持艺考冲刺");
        pickType(artExam, "戏剧");
        waitForTitles(artExam, "表演艺考公开课");
    }

    @Test
    public void regionFromTheDrawer_narrowsEveryPage_resetWidensThem() {
        Fragment tab = openTab();
        Fragment privateLessons = page(tab, 0);
        Fragment artExam = page(tab, 1);
        waitForTitles(privateLessons, "诗词朗诵与写作");
        waitForTitles(artExam, "播音主持艺考冲刺");
        // Narrowing to one course first makes the region filter's effect visible as an empty list.
        pickType(privateLessons, "绘画");
        waitForTitles(privateLessons, "儿童绘画启蒙");

        DrawerLayout drawer = tab.requireView().findViewById(R.id.drawerLayout);
        tab.requireView().findViewById(R.id.ll_RightBT).performClick();
        slide(drawer);
        assertTrue("the region drawer opens", drawer.isDrawerOpen(android.view.Gravity.RIGHT));
        pickProvince(tab, "北京市");
        tab.requireView().findViewById(R.id.tv_Determine).performClick();

        // the Shanghai course goes, the Beijing one stays
        waitForTitles(privateLessons);
        waitForTitles(artExam, "播音主持艺考冲刺");
        // Confirming also closes the drawer; its frames are stepped again.
        slide(drawer);
        assertFalse("the drawer closes", drawer.isDrawerOpen(android.view.Gravity.RIGHT));

        tab.requireView().findViewById(R.id.tv_Reset).performClick();
        // Reset drops the region but keeps the type picked in the bar.
        waitForTitles(privateLessons, "儿童绘画启蒙");
    }
}
