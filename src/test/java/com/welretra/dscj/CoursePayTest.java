package com.welretra.dscj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.zenrino.welretra.testing.AppHarness;
import xyz.zenrino.welretra.wxapi.WXPayEntryActivity;

/**
 * The pay services (/srv/pay/ali, /srv/pay/wechat) through a paid job: buying a course on the courses tab. A payment
 * ends cancelled unless the test makes it succeed; a paid one is confirmed to the server (app/course/pay) and the
 * course then shows bought.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class; begin and reset set and clear state around each test.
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

    /** The private lessons page of the courses tab, listing the courses of the type (the server keeps what is bought). */
    static Fragment coursesPage(String type, String course) {
        // Waits for the first type's list before picking, so the pick acts on a loaded page.
        Fragment page = DscjHomeTabTest.page(DscjHomeTabTest.openTab(), 0);
        DscjHomeTabTest.waitForTitles(page, "诗词朗诵与写作");
        DscjHomeTabTest.pickType(page, type);
        DscjHomeTabTest.waitForTitles(page, course);
        return page;
    }

    /** The buy button of the first course row, bound as the list binds it. */
    static TextView buyButton(Fragment page) {
        RecyclerView rv = DscjHomeTabTest.courses(page);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // A freshly bound holder reflects the adapter's current data, whatever row is on screen.
        RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(vh, 0);
        return vh.itemView.findViewById(R.id.list_item_buy_btn);
    }

    /** Taps 购买 and picks the pay channel in the bottom dialog (0 支付宝, 1 微信). */
    static void buy(Fragment page, int channel) {
        // Clears earlier toasts so waitForToast sees only this buy's.
        ShadowToast.reset();
        // Compared by identity so the wait ends on a new dialog, not one left from an earlier buy.
        Dialog before = ShadowDialog.getLatestDialog();
        buyButton(page).performClick();
        AppHarness.waitFor("the pay channel dialog", () -> ShadowDialog.getLatestDialog() != before);
        ListView channels = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_list);
        // channel serves as both the row index and the id passed.
        channels.performItemClick(channels.getChildAt(channel), channel, channel);
    }

    static void waitForBought(Fragment page) {
        AppHarness.waitFor("the course bought", () -> "已购买".equals(buyButton(page).getText().toString()));
    }

    @Test
    public void alipay_cancelledUnlessTheTestPays_thenConfirmed() {
        Fragment page = coursesPage("文学", "诗词朗诵与写作");
        buy(page, 0);
        // Without completeNextPay the payment ends cancelled, so the course stays unbought.
        AppHarness.waitForToast("用户取消");
        assertEquals("购买", buyButton(page).getText().toString());

        // Lets the next Alipay payment succeed; it is then confirmed to the server.
        PayTask.completeNextPay();
        buy(page, 0);
        waitForBought(page);
    }

    @Test
    public void wechat_answersThroughItsEntryActivity_cancelledUnlessTheTestPays() {
        Fragment page = coursesPage("绘画", "儿童绘画启蒙");
        buy(page, 1);
        WXPayEntryActivity entry = openEntry();
        // The entry activity closes right after posting the answer.
        assertTrue(entry.isFinishing());
        // Gives the cancelled answer time to reach the page; the button must still read 购买.
        AppHarness.settle(200);
        assertEquals("购买", buyButton(page).getText().toString());

        // Lets the next WeChat payment succeed.
        WXAPIFactory.completeNextPay();
        buy(page, 1);
        openEntry();
        waitForBought(page);
    }

    /** WeChat answers by starting the app's wxapi.WXPayEntryActivity: opened with the Intent it sent. */
    static WXPayEntryActivity openEntry() {
        // An array so the lambda can set the result.
        Intent[] found = new Intent[1];
        AppHarness.waitFor("WeChat's answer", () -> {
            // Drains started intents until the entry activity's shows up; the others are skipped.
            for (Intent i = AppHarness.nextStarted(); i != null && found[0] == null; i = AppHarness.nextStarted()) {
                if (i.getComponent() != null && WXPayEntryActivity.class.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        // Started with WeChat's own Intent, so handleIntent sees the answer.
        return Robolectric.buildActivity(WXPayEntryActivity.class, found[0]).setup().get();
    }
}
