/*
 * Robolectric tests that drive the team screens from a login onward, against a server that
 * AppHarness starts once for the class, with begin and reset wrapped around each test. The static
 * helpers open the team home through the main screen's grid, read list rows by binding them, tap a
 * province in the region drawer and step the drawer's slide by hand. Each test then clicks through
 * real views and waits on AppHarness until lists, texts or toasts show the expected result.
 * openTeams must come first in every test, since the other helpers and screens start from the
 * activity it returns.
 */
package xyz.zenrino.moduleteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welretra.middle.Screens;
import com.welretra.middle.activity.MiddleMainTabActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import xyz.zenrino.libcommon.action.Config;
import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.base.mvp.adapter.GridGroupAdapter;
import xyz.zenrino.libcommon.bean.FilterBean;
import xyz.zenrino.moduleteam.ui.activity.TeamAlbumActivity;
import xyz.zenrino.moduleteam.ui.activity.TeamDetailActivity;
import xyz.zenrino.moduleteam.ui.activity.TeamHomeActivity;
import xyz.zenrino.moduleteam.ui.activity.TeamSearchActivity;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * Teams from the home grid's 缤纷TEAM after a login: my teams and all teams with the region drawer,
 * the search, a team's detail with joining and the day's punch-in, and the team's album with an upload.
 * Seed: 阳光合唱团 (北京, 张晓明 a member, one picture), 街舞社 (上海, no member), 书法协会 (广东).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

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
        // JUnit runs this after every test, even one that fails, so the next test's begin always
        // follows a reset.
        AppHarness.reset();
    }

    /** Logs in, opens 缤纷TEAM in the home grid; the user's details (for joining) are loaded. */
    static TeamHomeActivity openTeams(String mobile) {
        MiddleMainTabActivity main = Screens.openMain(mobile).get();
        // Polls Config until it holds the number just logged in with, so a later join on the
        // detail screen finds the user's details instead of racing their load.
        AppHarness.waitFor("the user's details", () -> mobile.equals(Config.INSTANCE.getSUserPhone()));
        // Position 5 of the home category grid is the 缤纷TEAM entry that starts TeamHomeActivity.
        Screens.tapRow(Screens.home(main).findViewById(com.welretra.middle.R.id.recyclerViewCategory), 5);
        return Screens.openStarted(TeamHomeActivity.class).get();
    }

    static RecyclerView page(TeamHomeActivity a, int index) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        // The tests use index 0 as the my-teams page and 1 as the all-teams page; requireView
        // throws IllegalStateException if that fragment has no view yet.
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(index).requireView().findViewById(R.id.recyclerView);
    }

    /** The team names the list shows, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static List<String> titles(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Each position is bound into a fresh holder, so every item is read whether or not its row
        // is laid out; a null adapter yields an empty list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            l.add(((TextView) vh.itemView.findViewById(R.id.list_item_title_tv)).getText().toString());
        }
        return l;
    }

    static void waitForTitles(RecyclerView rv, String... expected) {
        // Matches only the exact names in the exact order, so waitForTitles(rv) with no names
        // waits for an empty list.
        AppHarness.waitFor("the teams " + Arrays.toString(expected), () -> titles(rv).equals(Arrays.asList(expected)));
    }

    /** Taps the province in the region drawer. */
    static void pickProvince(View drawer, String name) {
        RecyclerView rv = drawer.findViewById(R.id.ll_cen).findViewById(R.id.base_list_rv);
        List<FilterBean> data = ((GridGroupAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // The drawer grid mixes several groups, so a row counts as a province only when its
            // group is 省; the first match is tapped.
            if ("省".equals(data.get(i).getGroup()) && name.equals(data.get(i).getContent())) {
                Screens.tapRow(rv, i);
                return;
            }
        }
        // Fails the test with the missing name rather than leaving the filter unchanged.
        throw new AssertionError("no province " + name);
    }

    /** The drawer slides on draw frames, which nothing draws here: its frames are stepped by hand. */
    static void slide(DrawerLayout d) {
        // 40 steps of 20 ms advance the main looper by 800 ms in all, and each computeScroll moves
        // the drawer one frame toward its open or closed end.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            d.computeScroll();
        }
    }

    static String text(Activity a, int id) {
        // The id must name a TextView, or the cast throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void teams_mineAndAll_narrowedByTheRegionDrawer_andARowOpensTheTeam() {
        TeamHomeActivity a = openTeams(Screens.PLAYER);
        RecyclerView mine = page(a, 0);
        RecyclerView all = page(a, 1);
        waitForTitles(mine, "阳光合唱团");
        waitForTitles(all, "阳光合唱团", "街舞社", "书法协会");

        // The region drawer builds its list from this map, so picking a province before it fills
        // would find no rows.
        AppHarness.waitFor("the region tree", () -> !DictAction.INSTANCE.getProvinceMap().isEmpty());
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        Toolbar bar = a.findViewById(R.id.toolbar);
        // The settings menu item opens the region drawer; performIdentifierAction returns true
        // only if the item was found and handled.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.menu_team_setting, 0));
        slide(drawer);
        assertTrue("the region drawer opens", drawer.isDrawerOpen(Gravity.RIGHT));
        pickProvince(drawer, "上海市");
        // Confirming the pick filters both pages: all teams keeps only the Shanghai team and my
        // teams empties, since the member's team is in Beijing.
        a.findViewById(R.id.tv_Determine).performClick();
        waitForTitles(all, "街舞社");
        waitForTitles(mine);
        slide(drawer);
        // Confirming also closes the drawer, which needs another run of stepped frames before it
        // reports closed.
        assertTrue("the drawer closes", !drawer.isDrawerOpen(Gravity.RIGHT));

        // Reset clears the region, so both pages list what they listed before the filter.
        a.findViewById(R.id.tv_Reset).performClick();
        waitForTitles(all, "阳光合唱团", "街舞社", "书法协会");
        waitForTitles(mine, "阳光合唱团");

        Screens.tapRow(all, 2);
        // Row 2 of all teams is 书法协会, whose id the detail screen receives as the string "3".
        assertEquals("3", Screens.started(TeamDetailActivity.class).getStringExtra("detail_id"));
    }

    @Test
    public void search_byNameOrLeader() {
        TeamHomeActivity home = openTeams(Screens.PLAYER);
        home.findViewById(R.id.ll_Search).performClick();
        ActivityController<TeamSearchActivity> screen = Screens.openStarted(TeamSearchActivity.class);
        TeamSearchActivity s = screen.get();
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        waitForTitles(rv, "阳光合唱团", "街舞社", "书法协会");

        ((TextView) s.findViewById(R.id.editText)).setText(" 街舞 ");
        s.findViewById(R.id.iv_SearchLab).performClick();
        waitForTitles(rv, "街舞社");
        ((TextView) s.findViewById(R.id.editText)).setText("钱老"); // 书法协会's leader
        s.findViewById(R.id.iv_SearchLab).performClick();
        waitForTitles(rv, "书法协会");

        // recreated (a rotation, say), the restored list lists the teams again
        waitForTitles(screen.recreate().get().findViewById(R.id.recyclerView), "阳光合唱团", "街舞社", "书法协会");
    }

    @Test
    public void teamDetail_punchInNeedsJoining_joinOnce_punchInOnceADay() {
        // 赵微信 is in no team: 街舞社 from the list of all teams
        TeamHomeActivity home = openTeams("13800000004");
        RecyclerView all = page(home, 1);
        waitForTitles(all, "阳光合唱团", "街舞社", "书法协会");
        Screens.tapRow(all, 1);
        TeamDetailActivity a = Screens.openStarted(TeamDetailActivity.class).get();
        AppHarness.waitFor("the team", () -> "街舞社".equals(text(a, R.id.toolbar_title)));
        assertEquals("未加入", text(a, R.id.team_detail_state_tv));
        assertEquals("共0人", text(a, R.id.team_detail_num_tv));

        // Punching in before joining is refused with a toast and changes nothing.
        a.findViewById(R.id.team_detail_date_btn).performClick();
        AppHarness.waitForToast("请先加入社团");

        a.findViewById(R.id.team_detail_join_btn).performClick();
        AppHarness.waitForToast("加入成功");
        AppHarness.waitFor("joined", () -> "已加入".equals(text(a, R.id.team_detail_state_tv)));
        assertEquals("共1人", text(a, R.id.team_detail_num_tv));
        // A second join only answers that the user is already in, and the count stays at 共1人.
        a.findViewById(R.id.team_detail_join_btn).performClick();
        AppHarness.waitForToast("您已加入该社团");

        // After joining, the punch-in succeeds, the button reads 已打卡 and today's count shows 1人.
        a.findViewById(R.id.team_detail_date_btn).performClick();
        AppHarness.waitForToast("打卡成功");
        AppHarness.waitFor("punched in", () -> "已打卡".equals(text(a, R.id.team_detail_date_btn)));
        assertEquals("1人", text(a, R.id.team_detail_time_today));
        // A second punch-in the same day is refused.
        a.findViewById(R.id.team_detail_date_btn).performClick();
        AppHarness.waitForToast("今天已经打过卡了");
    }

    @Test
    public void album_fromTheTeamDetail_listsThePictures_andAnUploadIsAdded() throws Exception {
        TeamHomeActivity home = openTeams(Screens.PLAYER);
        RecyclerView mine = page(home, 0);
        waitForTitles(mine, "阳光合唱团");
        Screens.tapRow(mine, 0);
        TeamDetailActivity detail = Screens.openStarted(TeamDetailActivity.class).get();
        AppHarness.waitFor("the team", () -> "阳光合唱团".equals(text(detail, R.id.toolbar_title)));
        detail.findViewById(R.id.team_detail_album_fab).performClick();

        TeamAlbumActivity album = Screens.openStarted(TeamAlbumActivity.class).get();
        RecyclerView grid = album.findViewById(R.id.base_list_rv);
        // The seed gives this team one picture, so the grid starts with one item.
        AppHarness.waitFor("the team's picture", () -> grid.getAdapter().getItemCount() == 1);

        // The upload menu item opens a picker through an ACTION_PICK intent, which the next line
        // retrieves.
        shadowOf(album).clickMenuItem(R.id.menu_common_upload);
        Intent pick = Screens.startedAction(Intent.ACTION_PICK);
        File png = new File(album.getCacheDir(), "team-photo.png");
        // A small file in the app's cache directory is returned below as the picked image.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Delivers the picker's result as RESULT_OK with the file's URI, as if the user had chosen
        // it.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The grid grows from one item to two once the upload is added.
        AppHarness.waitFor("the uploaded picture", () -> grid.getAdapter().getItemCount() == 2);
    }
}
