/*
 * Drives the SmartRefreshLayout of BarSmartRefreshListActivity under Robolectric through
 * pull-to-refresh and load-more. Each test starts a gesture with autoRefresh or autoLoadMore and
 * lets the main looper run. It then ends the request the way the list screens do, through
 * onFinish, and reads the layout state, the counters and the empty hint. loadMoreEnabled is static
 * so it can be set before the screen is built. The After method restores it so that one test
 * cannot turn load-more off for the next.
 */
package com.welretra.base.activity.base.bar.barrefreshlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.R;
import com.welretra.base.activity.simple.BarSmartRefreshListActivity;
import com.welretra.base.enums.FinishStatus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseBarListActivityTest {

    /** A list screen with its own RecyclerView (no list fragment), counting the gestures it gets. */
    public static class ListScreen extends BarSmartRefreshListActivity {
        static boolean loadMoreEnabled = true;
        final List<String> rows = new ArrayList<>();
        /**
         * Each counter rises after super, so it counts only gestures the base class has already
         * handled.
         */
        int refreshes, loads;

        @Override
        public Fragment getListFragment() {
            return null;
        }

        @Override
        public boolean isEnableLoadMore() {
            return loadMoreEnabled;
        }

        @Override
        public void initData() {
            super.initData();
            // The adapter is set after super.initData, on the recycler view the base class
            // provides. Its rows come from the rows list that the tests fill.
            getRecyclerView().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(rows.get(position));
                }

                @Override
                public int getItemCount() {
                    return rows.size();
                }
            });
        }

        /** As the list screens end a request (MineECertListActivity.onFinish). */
        void onFinish(FinishStatus status) {
            switch (status) {
                case REFRESH:
                    refreshFinish();
                    break;
                case LOAD_MORE:
                    loadFinish();
                    break;
                case LOAD_NO_MORE:
                    // LOAD_NO_MORE goes straight to the layout, which marks the list as ended so
                    // further load-more is refused.
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    break;
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            refreshes++;
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            loads++;
        }
    }

    @After
    public void enableLoadMoreAgain() {
        ListScreen.loadMoreEnabled = true;
    }

    private static void settle() {
        // Two seconds of looper time let posted and delayed layout work run, so state reads see
        // the settled result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void refreshEndsWithTheEmptyHintOrWithTheRows() {
        ListScreen s = Robolectric.buildActivity(ListScreen.class).setup().get();
        SmartRefreshLayout srl = s.getSmartRefreshLayout();
        View missing = s.findViewById(R.id.base_list_missing_tv);

        // autoRefresh returns true when it starts a refresh, and a zero delay starts it at once.
        assertTrue(srl.autoRefresh(0));
        settle();
        assertEquals(1, s.refreshes);
        // The layout stays Refreshing until the test ends the request, so the spinner waits on
        // onFinish rather than on a timer.
        assertEquals(RefreshState.Refreshing, srl.getState());
        s.onFinish(FinishStatus.REFRESH);
        settle();
        assertEquals(RefreshState.None, srl.getState());
        // With no rows, the end of a refresh shows the empty hint.
        assertEquals(View.VISIBLE, missing.getVisibility());

        assertTrue(srl.autoRefresh(0));
        settle();
        // A new refresh hides the hint before any row arrives, and adding a row before finishing
        // keeps it hidden.
        assertEquals(View.GONE, missing.getVisibility());
        s.rows.add("第一行");
        s.getRecyclerView().getAdapter().notifyDataSetChanged();
        s.onFinish(FinishStatus.REFRESH);
        settle();
        assertEquals(2, s.refreshes);
        assertEquals(View.GONE, missing.getVisibility());
    }

    @Test
    public void loadMoreStopsAtNoMoreDataUntilTheNextRefresh() {
        ListScreen s = Robolectric.buildActivity(ListScreen.class).setup().get();
        SmartRefreshLayout srl = s.getSmartRefreshLayout();
        s.rows.add("第一行");

        assertTrue(srl.autoLoadMore(0));
        settle();
        assertEquals(1, s.loads);
        s.onFinish(FinishStatus.LOAD_MORE);
        settle();
        assertEquals(RefreshState.None, srl.getState());

        s.onFinish(FinishStatus.LOAD_NO_MORE);
        settle();
        // After no-more-data, autoLoadMore refuses and onLoadMore is not called again.
        assertFalse(srl.autoLoadMore(0));
        settle();
        assertEquals(1, s.loads);

        assertTrue(srl.autoRefresh(0));
        settle();
        // A refresh ended through onFinishRefreshAndLoadMore clears the no-more-data mark, so
        // load-more works again and the count reaches two.
        s.onFinishRefreshAndLoadMore(0);
        settle();
        assertEquals(RefreshState.None, srl.getState());
        assertTrue(srl.autoLoadMore(0));
        settle();
        assertEquals(2, s.loads);
    }

    @Test
    public void disabledLoadMoreNeverLoads() {
        ListScreen.loadMoreEnabled = false;
        ListScreen s = Robolectric.buildActivity(ListScreen.class).setup().get();
        // With load-more off, autoLoadMore refuses from the start, while refresh still works.
        assertFalse(s.getSmartRefreshLayout().autoLoadMore(0));
        settle();
        assertEquals(0, s.loads);
        assertTrue(s.getSmartRefreshLayout().autoRefresh(0));
        settle();
        assertEquals(1, s.refreshes);
    }
}
