/*
 * Drives the competitions tab inside the main screen that a password login opens. It checks the
 * list's titles against the seeded competitions as the search box, the filter drawer and load-more
 * change the query. Titles are read by creating and binding a holder for each adapter row.
 * waitForTitles polls until the bound titles equal the expected list exactly, order included.
 * Nothing is drawn under Robolectric, so the drawer's slide and the load-more animation are
 * advanced by stepping the main looper's clock by hand. The static helpers keep no per-test state.
 */
package xyz.zenrino.match;

import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.zenrino.libcommon.base.mvp.adapter.GridGroupAdapter;
import xyz.zenrino.libcommon.bean.FilterBean;
import xyz.zenrino.match.ui.fragment.DiscoverFragment;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The competitions tab (/match/discover/fgt) as the main screen builds it, after a login:
 * the list from the server stand-in, the search box, the filter drawer, the end of paging.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    /** the seeded competitions, latest sign-up first */
    static final List<String> ALL = Arrays.asList("书画作品展评", "2021少儿声乐大赛", "街舞挑战赛", "中国民族舞蹈大赛",
            "线上器乐邀请赛", "青少年钢琴公开赛", "朗诵艺术节");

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

    /** Logs in with a seeded account on the password screen, which loads the dictionaries, and opens the tab. */
    static Fragment openTab() {
        // The login screen is built alone. The route wait afterwards only observes that the main
        // screen was requested, so that screen is built separately below.
        com.welretra.login.activity.LoginActivityPassword login =
                Robolectric.buildActivity(com.welretra.login.activity.LoginActivityPassword.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_login_phone)).setText("13800000002");
        ((TextView) login.findViewById(R.id.ed_Password)).setText("abc123");
        login.findViewById(R.id.iv_CheckTheAgreement).performClick();
        login.findViewById(R.id.fl_Submit).performClick();
        AppHarness.waitForRoute("/middle/main_page/aty", "com.welretra.middle.activity.MiddleMainTabActivity");

        // the main screen the login opens, on its tab 1
        com.welretra.middle.activity.MiddleMainTabActivity main =
                Robolectric.buildActivity(com.welretra.middle.activity.MiddleMainTabActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(com.welretra.middle.R.id.middle_home_vp)).setCurrentItem(1);
        // Switching pages does not create the page's fragment at once; the settle lets the pager
        // attach it.
        AppHarness.settle(0);
        Fragment tab = null;
        // The last DiscoverFragment in the manager wins; if there is none, tab stays null and the
        // assertion fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof xyz.zenrino.match.ui.fragment.DiscoverFragment) {
                tab = f;
            }
        }
        assertNotNull("/match/discover/fgt on the main screen", tab);
        return tab;
    }

    static RecyclerView list(Fragment tab) {
        // The list is looked up inside its own container, because the drawer holds another
        // base_list_rv.
        return tab.requireView().findViewById(R.id.match_discover_list_fl).findViewById(R.id.base_list_rv);
    }

    /** The titles the list shows, each row bound as the list binds it. */
    static List<String> titles(RecyclerView rv) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            // Every row is expected to have the title view; a row type without it would throw
            // here.
            titles.add(((TextView) vh.itemView.findViewById(R.id.list_item_match_title_tv)).getText().toString());
        }
        return titles;
    }

    static void waitForTitles(RecyclerView rv, List<String> expected) {
        // The comparison is exact: both the order and the count of titles must match.
        AppHarness.waitFor("the list " + expected, () -> titles(rv).equals(expected));
    }

    /** The drawer's groups: 0 sign-up time, 1 match time, 2 status, 3 category; and its time options. */
    static String group(int i) {
        // Indexes past the array's end throw, so only 0 to 3 are valid for groups.
        return AppHarness.app().getResources().getStringArray(R.array.match_discover_filter_group_arr)[i];
    }

    static String time(int i) {
        return AppHarness.app().getResources().getStringArray(R.array.match_discover_filter_time_arr)[i];
    }

    /** Taps the drawer option with this text in the group. */
    static void pick(Fragment tab, String group, String option) {
        RecyclerView rv = tab.requireView().findViewById(R.id.match_drawer_fl).findViewById(R.id.base_list_rv);
        List<FilterBean> data = ((GridGroupAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            FilterBean b = data.get(i);
            // Only content rows are tapped, never group headers, and both the group and the option
            // text must match.
            if (b.getType() == FilterBean.Companion.getTYPE_CONTENT() && group.equals(b.getGroup()) && option.equals(b.getContent())) {
                // Scrolling and then settling lays the row out; without that,
                // findViewHolderForAdapterPosition returns null for an unplaced row.
                rv.scrollToPosition(i);
                AppHarness.settle(0);
                rv.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // Reached only when no content row matched the group and option.
        throw new AssertionError("no option " + group + "/" + option + " in the drawer");
    }

    /** Lets animations (load-more, the drawer's slide) run their course on the main looper's clock. */
    static void animate() {
        // Two seconds of looper time runs any posted work and animation that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The drawer slides on draw frames, which nothing draws here: its frames are stepped by hand. */
    static void slide(DrawerLayout d) {
        // 40 steps of 20 ms add up to 800 ms of clock. computeScroll on each step moves the
        // drawer's settle on by one frame.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            d.computeScroll();
        }
    }

    static DrawerLayout drawer(Fragment tab) {
        // The tab's root view is itself the DrawerLayout; any other root would fail this cast.
        return (DrawerLayout) tab.requireView();
    }

    @Test
    public void competitionsListed_andFilteredByCategory() {
        Fragment tab = openTab();
        assertTrue(tab instanceof DiscoverFragment);
        RecyclerView rv = list(tab);
        waitForTitles(rv, ALL);

        // The search text view opens the filter drawer rather than the search box.
        tab.requireView().findViewById(R.id.match_discover_search_tv).performClick();
        slide(drawer(tab));
        assertTrue("the filter drawer opens", drawer(tab).isDrawerOpen(GravityCompat.END));
        pick(tab, group(3), "舞蹈");
        // Picking an option changes nothing until the ok button applies the filter.
        tab.requireView().findViewById(R.id.match_drawer_ok_btn).performClick();

        waitForTitles(rv, Arrays.asList("街舞挑战赛", "中国民族舞蹈大赛"));
        // Applying the filter closes the drawer, and the close also needs its frames stepped.
        slide(drawer(tab));
        assertFalse("the drawer closes", drawer(tab).isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void statusAndSignUpTime_narrowTheList_resetClearsThem() {
        Fragment tab = openTab();
        RecyclerView rv = list(tab);
        waitForTitles(rv, ALL);

        pick(tab, group(2), "报名中");
        tab.requireView().findViewById(R.id.match_drawer_ok_btn).performClick();
        waitForTitles(rv, Arrays.asList("2021少儿声乐大赛", "中国民族舞蹈大赛"));

        // sign-up opened within the last week (time option 1)
        pick(tab, group(0), time(1));
        tab.requireView().findViewById(R.id.match_drawer_ok_btn).performClick();
        waitForTitles(rv, Arrays.asList("2021少儿声乐大赛"));

        // Reset clears the picks, and ok applies the cleared filter so the full list loads again.
        tab.requireView().findViewById(R.id.match_drawer_reset_btn).performClick();
        tab.requireView().findViewById(R.id.match_drawer_ok_btn).performClick();
        waitForTitles(rv, ALL);
    }

    @Test
    public void searchByName_thenAnEmptySearchShowsAllAgain() {
        Fragment tab = openTab();
        RecyclerView rv = list(tab);
        waitForTitles(rv, ALL);

        SearchView search = tab.requireView().findViewById(R.id.match_discover_search_view);
        // Passing true submits the query, which runs the search at once.
        search.setQuery("舞", true);
        waitForTitles(rv, Arrays.asList("街舞挑战赛", "中国民族舞蹈大赛"));

        // The empty query is not submitted here; the search button runs the search, and with no
        // query every competition returns.
        search.setQuery("", false);
        tab.requireView().findViewById(R.id.match_discover_search_btn).performClick();
        waitForTitles(rv, ALL);
    }

    @Test
    public void loadMoreAfterTheLastPage_endsWithNoMore() {
        Fragment tab = openTab();
        RecyclerView rv = list(tab);
        waitForTitles(rv, ALL);

        com.scwang.smart.refresh.layout.SmartRefreshLayout srl =
                tab.requireView().findViewById(R.id.match_discover_list_fl).findViewById(R.id.base_list_srl);
        // All seven competitions already came in the first page, so loading more finds nothing
        // new. The footer shows "到底了" and the titles stay unchanged.
        srl.autoLoadMore();
        animate();
        TextView footer = srl.getRefreshFooter().getView().findViewById(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title);
        AppHarness.waitFor("the no-more footer", () -> "到底了".equals(footer.getText().toString()));
        assertEquals(ALL, titles(rv));
    }
}
