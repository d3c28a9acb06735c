/*
 * Drives the order history of the seeded player from the mine tab. The first Alipay attempt from
 * the unpaid tab must end with the 用户取消 toast and leave the order in place. After
 * PayTask.completeNextPay() the second attempt must take the order off the unpaid tab, keep both
 * orders on the all-orders tab and leave neither row with a visible pay button. The class hooks
 * start and stop the server once for the class, and begin/reset wrap each test.
 */
package com.welretra.middle;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.welretra.middle.enums.MineItem;
import com.welretra.middle.fragment.MiddleMineFragment;
import com.welretra.mine.activity.MineHistoricalOrdersListActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The order history: the unpaid order paid through Alipay from the 待支付 tab (a server of its own, as the pay uses up
 * the seed's one unpaid order, which MineTabJobsTest cancels).
 */
@RunWith(RobolectricTestRunner.class)
public class MineOrderPayTest {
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
     * Taps the pay button of the unpaid list's first row, then clicks position 0 of the
     * bottom-sheet list in the most recently shown dialog, the one that tap opened.
     */
    static void payWithAlipay(RecyclerView unpaid) {
        // Screens.row lays the list out and asserts the holder exists, so an empty unpaid list
        // fails here.
        Screens.row(unpaid, 0).itemView.findViewById(R.id.tv_Pay).performClick();
        ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_list);
        // A null view and id 0 are enough for performItemClick, which runs the list's item click
        // listener for position 0.
        channels.performItemClick(null, 0, 0);
    }

    @Test
    public void unpaidOrder_cancelledPayment_thenPaid() {
        MiddleMineFragment mine = MineTabJobsTest.mineTab(Screens.PLAYER, "张晓明");
        MineHistoricalOrdersListActivity orders = MineTabJobsTest.tap(mine, MineItem.Item4, MineHistoricalOrdersListActivity.class);
        // Pager page 1 is the unpaid tab and page 0 holds all orders: the waits below expect 1 and
        // 2 rows.
        RecyclerView unpaid = MineTabJobsTest.pageList(orders, 1, R.id.recyclerView);
        RecyclerView all = MineTabJobsTest.pageList(orders, 0, R.id.recyclerView);
        // Both lists load asynchronously, so the test waits for the seeded counts before paying.
        AppHarness.waitFor("the unpaid order", () -> unpaid.getAdapter().getItemCount() == 1);
        AppHarness.waitFor("both orders", () -> all.getAdapter().getItemCount() == 2);

        payWithAlipay(unpaid);
        AppHarness.waitForToast("用户取消");
        // A cancelled payment must leave the order on the unpaid tab.
        assertEquals(1, unpaid.getAdapter().getItemCount());

        // Arms the next pay so that it completes rather than being cancelled.
        PayTask.completeNextPay();
        payWithAlipay(unpaid);
        // paid, not cancelled: off the unpaid tab, still among all orders, with no pay button left
        AppHarness.waitFor("the order paid", () -> unpaid.getAdapter().getItemCount() == 0);
        // Going through Screens.row lays each row out again, so the pay button's visibility
        // reflects the reloaded data.
        AppHarness.waitFor("all orders reloaded", () -> all.getAdapter().getItemCount() == 2
                && Screens.row(all, 0).itemView.findViewById(R.id.tv_Pay).getVisibility() != android.view.View.VISIBLE
                && Screens.row(all, 1).itemView.findViewById(R.id.tv_Pay).getVisibility() != android.view.View.VISIBLE);
    }
}
