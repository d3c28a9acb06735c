package com.welretra.middle;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.custom.activity.CustomGaodingHomeActivity;
import com.welretra.middle.activity.MiddleMainTabActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xyz.zenrino.welretra.testing.AppHarness;

/** Custom services K1 (com.welretra.custom), each opened from the home grid after a login. */
@RunWith(RobolectricTestRunner.class)
public class CustomServicesTest {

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

    /** Taps the grid item (2 高定服务, 3 我要办赛) on the home tab of the main screen the login opens. */
    private static <T extends android.app.Activity> T fromGrid(int item, Class<T> c) {
        MiddleMainTabActivity main = Screens.openMain(Screens.PLAYER).get();
        Screens.tapRow(Screens.home(main).findViewById(R.id.recyclerViewCategory), item);
        return Screens.openStarted(c).get();
    }

    @Test
    public void K1_premiumServices_listed_itemOpensTheCourse() {
        CustomGaodingHomeActivity a = fromGrid(2, CustomGaodingHomeActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        AppHarness.waitFor("the premium services", () -> Screens.count(rv) == 2);
        RecyclerView.ViewHolder row = Screens.row(rv, 0);
        assertEquals("声乐一对一高定辅导", ((TextView) row.itemView.findViewById(R.id.list_item_title_tv)).getText().toString());
        assertEquals("￥999.00", ((TextView) row.itemView.findViewById(R.id.list_item_buy_price)).getText().toString());
        assertEquals("购买", ((TextView) row.itemView.findViewById(R.id.list_item_buy_btn)).getText().toString());

        row.itemView.performClick();
        assertEquals("8", Screens.routed("/dscj/dscj_details/aty", "com.welretra.dscj.activity.DscjDetailsActivity")
                .getString("detail_id"));
    }

}
