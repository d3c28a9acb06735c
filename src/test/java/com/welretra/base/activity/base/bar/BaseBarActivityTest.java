/*
 * Checks, under Robolectric, the toolbar of BaseBarActivity and the search bar of
 * SearchBarSmartRefreshListActivity. BarScreen sets its title in initView, GuardedBarScreen counts
 * back clicks instead of closing, and SearchScreen records each search it receives. clickBack
 * finds the toolbar's navigation button as its first ImageButton child and clicks it, so the test
 * never needs an id for that button.
 */
package com.welretra.base.activity.base.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welretra.base.R;
import com.welretra.base.activity.simple.SearchBarSmartRefreshListActivity;
import com.welretra.base.databinding.BaseToolbarBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseBarActivityTest {

    /** A bar screen whose content is a binding's root holding the bar, like MineStarRuleActivity. */
    public static class BarScreen extends BaseBarActivity {
        @Override
        public Object getLayout() {
            return BaseToolbarBinding.inflate(getLayoutInflater()).getRoot();
        }

        @Override
        public void initView() {
            // super.initView runs first, and then the title goes onto the bar's text view, which
            // the first test reads back.
            super.initView();
            mTvTextBar.setText("用户规则");
        }

        @Override
        public void initData() {
        }
    }

    /** Overrides the back handler and stays open, as a screen that asks before leaving would. */
    public static class GuardedBarScreen extends BarScreen {
        int backs;

        @Override
        public void onNavigationBackClick(View v) {
            // There is no call to super, so the default close never runs and the screen stays
            // open.
            backs++;
        }
    }

    /** A search list screen hosting no list fragment, like TeamSearchActivity's layout. */
    public static class SearchScreen extends SearchBarSmartRefreshListActivity {
        final List<String> searches = new ArrayList<>();

        @Override
        public Fragment getListFragment() {
            // Returning null is accepted, and setup completes without a list fragment.
            return null;
        }

        @Override
        public void onSearch(String editTextString) {
            searches.add(editTextString);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
        }
    }

    private static void clickBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        // Failing loudly here stops a missing button from passing as a click that did nothing.
        throw new AssertionError("no back button on the toolbar");
    }

    @Test
    public void barShowsItsTitleAndBackClosesTheScreen() {
        BarScreen s = Robolectric.buildActivity(BarScreen.class).setup().get();
        assertEquals("用户规则", s.mTvTextBar.getText().toString());
        assertFalse(s.isFinishing());
        clickBack(s.findViewById(R.id.toolbar));
        // isFinishing turns true as soon as finish is called, so no looper idle is needed first.
        assertTrue(s.isFinishing());
    }

    @Test
    public void backGoesThroughTheOverridableHandler() {
        GuardedBarScreen s = Robolectric.buildActivity(GuardedBarScreen.class).setup().get();
        clickBack(s.findViewById(R.id.toolbar));
        assertEquals(1, s.backs);
        assertFalse(s.isFinishing());
    }

    @Test
    public void searchKeyAndIconSearchTheTrimmedTextAndClearEmptiesIt() {
        SearchScreen s = Robolectric.buildActivity(SearchScreen.class).setup().get();
        EditText editText = s.findViewById(R.id.editText);
        editText.setText("  街舞 ");
        editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        s.findViewById(R.id.iv_SearchLab).performClick();
        // The IME search action and the search icon both reach onSearch, each with the padding
        // trimmed, so "  街舞 " becomes "街舞".
        assertEquals(List.of("街舞", "街舞"), s.searches);

        s.findViewById(R.id.iv_xxSearch).performClick();
        assertEquals("", editText.getText().toString());
        // A DONE action on the emptied field adds no search, so the count stays at the two from
        // before.
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2, s.searches.size());

        clickBack(s.findViewById(R.id.toolbar));
        assertTrue(s.isFinishing());
    }
}
