package xyz.zenrino.match;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

import com.welretra.login.activity.LoginActivityPassword;
import com.welretra.middle.activity.MiddleMainTabActivity;

import xyz.zenrino.match.ui.activity.MatchMainActivity;
import xyz.zenrino.match.ui.fragment.DiscoverFragment;
import xyz.zenrino.welretra.testing.AppHarness;

/**
 * What the competition tests share: a password login on a seeded account, the competitions tab of the main screen
 * it opens, a tap on a competition there (/match/main/aty), and the screens the app then starts.
 */
final class Matches {
    /**
     * Mobiles of seeded accounts; login signs each of them in with the same password.
     */
    static final String PLAYER = "13800000001";
    static final String JUDGE = "13800000002";
    static final String HOST = "13800000003";
    /** 赵微信, the sponsor of 朗诵艺术节 */
    static final String SPONSOR = "13800000004";

    private Matches() {
    }

    static void login(String mobile) {
        // A fresh login screen each call, so nothing typed by an earlier login is left in its
        // fields.
        LoginActivityPassword login = Robolectric.buildActivity(LoginActivityPassword.class).setup().get();
        ((TextView) login.findViewById(R.id.ed_login_phone)).setText(mobile);
        ((TextView) login.findViewById(R.id.ed_Password)).setText("abc123");
        // The agreement is ticked before the submit click, in the order a user would do it.
        login.findViewById(R.id.iv_CheckTheAgreement).performClick();
        login.findViewById(R.id.fl_Submit).performClick();
        // passes over screens that an earlier login's main screen still opens (an invite it also heard)
        started(MiddleMainTabActivity.class);
    }

    /** Logs in, taps the competition on the competitions tab and opens the detail screen the app routes to. */
    static MatchMainActivity openMatch(String mobile, String title) {
        login(mobile);
        // the app asks for the overlay permission before it starts a competition; granted here
        ShadowSettings.setCanDrawOverlays(true);
        // A new main screen is built here; the one that login started is only used up by
        // started().
        MiddleMainTabActivity main = Robolectric.buildActivity(MiddleMainTabActivity.class).setup().get();
        ((ViewPager) main.findViewById(com.welretra.middle.R.id.middle_home_vp)).setCurrentItem(1);
        // settle(0) runs the main looper once, so the page's fragment is attached before the
        // search below.
        AppHarness.settle(0);
        Fragment tab = null;
        // If several DiscoverFragments are held, the last one listed is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment) {
                tab = f;
            }
        }
        assertNotNull("the competitions tab", tab);
        RecyclerView rv = tab.requireView().findViewById(R.id.match_discover_list_fl).findViewById(R.id.base_list_rv);
        // One-element array, so the lambda can hand back the row it found.
        View[] row = new View[1];
        // Polls until the list's data has arrived and a bound row shows the title.
        AppHarness.waitFor(title + " on the competitions tab", () -> (row[0] = row(rv, title)) != null);
        // The click goes to a holder bound off screen, so it runs whatever listener binding set,
        // with no layout needed.
        row[0].performClick();
        MatchMainActivity m = open(MatchMainActivity.class);
        // the detail and the user's role in the competition have arrived
        AppHarness.waitFor("the detail of " + title, () -> title.equals(m.getMMatchName()) && m.getMUserRole() != null);
        return m;
    }

    /** The row of the list showing the text, bound as the list binds it, or null. */
    static View row(RecyclerView rv, String text) {
        // Unchecked cast: the adapter's holder type is unknown here, and createViewHolder and
        // bindViewHolder need a matching one.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A new holder for every row instead of the list's children, which exist only after a
            // layout pass.
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            // Substring match on the joined texts: a row whose longer text contains the title also
            // matches, and the first such row is returned.
            if (texts(vh.itemView).contains(text)) {
                return vh.itemView;
            }
        }
        return null;
    }

    /** The texts shown under the view, one a line. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static RecyclerView list(View v) {
        return v.findViewById(R.id.base_list_rv);
    }

    /** The texts of every row of the list, bound as the list binds them. */
    static String rows(RecyclerView rv) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(vh, i);
            // '|' closes every row, so an empty list gives "" and rows "a" and "b" give
            // "a\n|b\n|".
            sb.append(texts(vh.itemView)).append("|");
        }
        return sb.toString();
    }

    /** Waits until the app starts an activity of the class (others started before it are passed over). */
    static Intent started(Class<? extends Activity> c) {
        Intent[] found = new Intent[1];
        AppHarness.waitFor(c.getSimpleName() + " started", () -> {
            // Started intents are used up in order until one matches; the ones before it are
            // dropped.
            for (Intent i = AppHarness.nextStarted(); i != null && found[0] == null; i = AppHarness.nextStarted()) {
                // Intents without a component, such as implicit ones, never match.
                if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the activity of the class with the Intent the app started it with. */
    static <T extends Activity> T open(Class<T> c) {
        // The started Intent is passed on, so its extras reach the new activity.
        return Robolectric.buildActivity(c, started(c)).setup().get();
    }

    /** Picks the item at the position in the bottom list dialog shown last. */
    static void pick(int position) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a bottom list", d);
        android.widget.ListView lv = d.findViewById(R.id.bottom_sheet_list);
        // The row view comes from the adapter, and the position doubles as the item id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        AppHarness.settle(0);
    }

    /** Lays the view out on a phone-sized screen, as a frame would. */
    static void layout(View v) {
        // Exact specs, so the result does not depend on any parent: match_parent children get the
        // full 1080 by 1920.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The fragment of the class that the activity holds (also inside a pager). */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        // The first match is returned; only the activity's own fragment manager is searched, not
        // child managers.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
        }
        throw new AssertionError("no " + c.getSimpleName());
    }
}
