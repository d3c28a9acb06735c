/*
 * Robolectric tests cover the custom services: the premium-service list and its purchase, the
 * custom-request form, and the competition-hosting form. Each is reached by opening the main
 * screen for Screens.PLAYER, tapping an item of the home tab's grid, and building the activity
 * that tap started. pick drives the BottomSheetDialog lists that select fields and pay choices
 * open. submitted checks the success dialog and confirms its OK button finishes the screen. The
 * forms are reached through their views' maps from category enum to field view, so tests either
 * pick values as a user would or set text directly.
 */
package com.welretra.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welretra.custom.activity.CustomGaodingDetailActivity;
import com.welretra.custom.activity.CustomGaodingHomeActivity;
import com.welretra.custom.activity.CustomMatchDetailActivity;
import com.welretra.custom.dialog.SubmitSuccessDialog;
import com.welretra.custom.enums.GaoDingCustomInputCategory;
import com.welretra.custom.enums.GaoDingCustomSelectCategory;
import com.welretra.custom.enums.MatchCustomInputCategory;
import com.welretra.custom.enums.MatchCustomSelectCategory;
import com.welretra.custom.widget.CustomGaoDingView;
import com.welretra.custom.widget.CustomMatchView;
import com.welretra.middle.activity.MiddleMainTabActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import xyz.zenrino.welretra.testing.AppHarness;

/** Custom services (com.welretra.custom), each opened from the home grid after a login. */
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
        // The same route as gridScreen, for tests that only need the activity.
        return gridScreen(item, c).get();
    }

    /** As fromGrid, but the screen's controller, for a test that recreates it. */
    private static <T extends android.app.Activity> ActivityController<T> gridScreen(int item, Class<T> c) {
        // The controller of the started screen is returned, so a caller can recreate it later.
        MiddleMainTabActivity main = Screens.openMain(Screens.PLAYER).get();
        Screens.tapRow(Screens.home(main).findViewById(R.id.recyclerViewCategory), item);
        return Screens.openStarted(c);
    }

    /** Picks the row of the bottom list that is showing. */
    private static void pick(String item) {
        // The wait accepts only a showing BottomSheetDialog, so an earlier dialog of another kind
        // cannot satisfy it. Rows are matched with equals on the adapter items. After the click,
        // pick waits for the dialog to close so that a following pick cannot find this one still
        // open.
        AppHarness.waitFor("the bottom list", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.bottom_sheet_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                AppHarness.waitFor("the bottom list closed", () -> !d.isShowing());
                return;
            }
        }
        throw new AssertionError("no " + item + " in the bottom list");
    }

    private static void submitted(android.app.Activity a) {
        // The success dialog's title must read 提交成功, and its OK button must finish the form
        // screen.
        AppHarness.waitFor("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof SubmitSuccessDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) d.findViewById(R.id.tv_Title)).getText().toString());
        d.findViewById(R.id.bt_Ok).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void premiumServices_listed_itemOpensTheCourse() {
        ActivityController<CustomGaodingHomeActivity> screen = gridScreen(2, CustomGaodingHomeActivity.class);
        CustomGaodingHomeActivity a = screen.get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Both premium services must be loaded before row 0 is inspected.
        AppHarness.waitFor("the premium services", () -> Screens.count(rv) == 2);
        RecyclerView.ViewHolder row = Screens.row(rv, 0);
        assertEquals("声乐一对一高定辅导", ((TextView) row.itemView.findViewById(R.id.list_item_title_tv)).getText().toString());
        // The price is shown with the full-width ￥ sign and two decimals.
        assertEquals("￥999.00", ((TextView) row.itemView.findViewById(R.id.list_item_buy_price)).getText().toString());
        assertEquals("购买", ((TextView) row.itemView.findViewById(R.id.list_item_buy_btn)).getText().toString());

        row.itemView.performClick();
        // Tapping a row routes to the course detail. Screens.routed returns the route's extras,
        // whose detail_id names the course behind this service.
        assertEquals("8", Screens.routed("/dscj/dscj_details/aty", "com.welretra.dscj.activity.DscjDetailsActivity")
                .getString("detail_id"));

        // recreated (a rotation, say), the restored list shows the services again
        RecyclerView again = screen.recreate().get().findViewById(R.id.recyclerView);
        // The recreated activity loads its own list, which must again hold both services.
        AppHarness.waitFor("the premium services again", () -> Screens.count(again) == 2);
    }

    @Test
    public void buy_cancelledLeavesItUnbought_paidItIsBought() throws Exception {
        CustomGaodingHomeActivity a = fromGrid(2, CustomGaodingHomeActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        AppHarness.waitFor("the premium services", () -> Screens.count(rv) == 2);

        // the pay services answer "cancelled" unless the test lets the next payment succeed
        Screens.row(rv, 0).itemView.findViewById(R.id.list_item_buy_btn).performClick();
        // With no successful payment scripted, the Alipay choice ends with 用户取消, and the button
        // still reads 购买.
        pick("支付宝");
        AppHarness.waitForToast("用户取消");
        assertEquals("购买", buyButton(rv).getText().toString());

        // After a successful payment, the row shows 已购买 and its button is disabled.
        PayTask.completeNextPay();
        buyButton(rv).performClick();
        pick("支付宝");
        AppHarness.waitFor("bought", () -> "已购买".equals(buyButton(rv).getText().toString()));
        assertTrue(!buyButton(rv).isEnabled());
        // the class's other tests find the premium services unbought again
        AppHarness.startServer();
    }

    @Test
    public void buy_onAPhoneWithADecimalComma_offersThePayment() {
        Locale before = Locale.getDefault();
        // The German locale writes decimals with a comma. The test checks that the pay choice
        // still opens and the payment flow reaches its cancel toast under it. The finally block
        // restores the default locale so later tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            CustomGaodingHomeActivity a = fromGrid(2, CustomGaodingHomeActivity.class);
            RecyclerView rv = a.findViewById(R.id.recyclerView);
            AppHarness.waitFor("the premium services", () -> Screens.count(rv) == 2);
            buyButton(rv).performClick();
            pick("支付宝");
            AppHarness.waitForToast("用户取消");
        } finally {
            Locale.setDefault(before);
        }
    }

    private static TextView buyButton(RecyclerView rv) {
        // Row 0 is the service every purchase test buys.
        return Screens.row(rv, 0).itemView.findViewById(R.id.list_item_buy_btn);
    }

    @Test
    public void customRequest_fromThePremiumServices() {
        CustomGaodingHomeActivity home = fromGrid(2, CustomGaodingHomeActivity.class);
        home.findViewById(R.id.ll_Custom).performClick();
        CustomGaodingDetailActivity a = Screens.openStarted(CustomGaodingDetailActivity.class).get();
        CustomGaoDingView form = (CustomGaoDingView) ((android.view.ViewGroup) a.findViewById(R.id.ll_Container)).getChildAt(0);
        // The labels are indexed by each category's ordinal, so the array needs one entry per
        // constant in declaration order. For example, the constant with ordinal 1 gets 声乐. The
        // click goes to the select view's grandparent, the row that opens the list.
        String[] choices = {"一对一辅导", "声乐", "线上", "考级辅导", "进阶"};
        for (GaoDingCustomSelectCategory c : GaoDingCustomSelectCategory.values()) {
            ((android.view.View) form.getSelectItemView().get(c).getParent().getParent()).performClick();
            pick(choices[c.ordinal()]);
            assertEquals(choices[c.ordinal()], form.getSelectItemView().get(c).getText().toString());
        }
        // The three input categories are the region, the schedule and the contact, which complete
        // the form so it submits.
        form.getInputItemView().get(GaoDingCustomInputCategory.CustomCategory1).setText("北京");
        form.getInputItemView().get(GaoDingCustomInputCategory.CustomCategory2).setText("每周一次");
        form.getInputItemView().get(GaoDingCustomInputCategory.CustomCategory3).setText("13800000001");
        a.findViewById(R.id.bt_Submit).performClick();
        submitted(a);
    }

    @Test
    public void everyFieldIsAskedFor() {
        CustomGaodingHomeActivity home = fromGrid(2, CustomGaodingHomeActivity.class);
        home.findViewById(R.id.ll_Custom).performClick();
        CustomGaodingDetailActivity a = Screens.openStarted(CustomGaodingDetailActivity.class).get();
        CustomGaoDingView form = (CustomGaoDingView) ((android.view.ViewGroup) a.findViewById(R.id.ll_Container)).getChildAt(0);
        // An empty form is refused one field at a time, in a fixed order: the service category,
        // then the service item (CustomCategory4), then the region, then the contact.
        // setSelectText fills the select fields without opening their lists.
        a.findViewById(R.id.bt_Submit).performClick();
        AppHarness.waitForToast("请选择您想定制的服务类别");
        for (GaoDingCustomSelectCategory c : GaoDingCustomSelectCategory.values()) {
            if (c != GaoDingCustomSelectCategory.CustomCategory4) {
                form.setSelectText(c, "线上");
            }
        }
        a.findViewById(R.id.bt_Submit).performClick();
        AppHarness.waitForToast("请选择您想定制的服务项目");
        form.setSelectText(GaoDingCustomSelectCategory.CustomCategory4, "课程定制");
        a.findViewById(R.id.bt_Submit).performClick();
        AppHarness.waitForToast("请输入您想定制的服务区域");
        form.getInputItemView().get(GaoDingCustomInputCategory.CustomCategory1).setText("上海");
        form.getInputItemView().get(GaoDingCustomInputCategory.CustomCategory2).setText("周六下午");
        a.findViewById(R.id.bt_Submit).performClick();
        AppHarness.waitForToast("请输入您的联系电话、邮箱、微信等信息");
        // The last submit lacks a contact, so no success dialog may appear.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof SubmitSuccessDialog));
    }

    @Test
    public void hostACompetition_requiredFieldsFirst() {
        CustomMatchDetailActivity a = fromGrid(3, CustomMatchDetailActivity.class);
        CustomMatchView form = (CustomMatchView) ((android.view.ViewGroup) a.findViewById(R.id.ll_Container)).getChildAt(0);
        // the starred rows of the view: 赛事名称, 办赛联系人, 联系电话
        a.findViewById(R.id.bt_Submit).performClick();
        // The starred fields are checked in order: the competition name (CustomCategory1), the
        // contact person (CustomCategory3), then the phone (CustomCategory4). Each toast names the
        // first field still empty.
        AppHarness.waitForToast("请输入赛事名称");
        form.getInputItemView().get(MatchCustomInputCategory.CustomCategory1).setText("少儿声乐邀请赛");
        a.findViewById(R.id.bt_Submit).performClick();
        AppHarness.waitForToast("请输入办赛联系人");
        form.getInputItemView().get(MatchCustomInputCategory.CustomCategory3).setText("王主办");
        a.findViewById(R.id.bt_Submit).performClick();
        AppHarness.waitForToast("请输入联系电话");
        form.getInputItemView().get(MatchCustomInputCategory.CustomCategory4).setText("13800000003");

        // the category comes from the competition type dictionary
        ((android.view.View) form.getSelectItemView().get(MatchCustomSelectCategory.CustomCategory2).getParent().getParent())
                .performClick();
        // 舞蹈 must be among the rows the list offers.
        pick("舞蹈");
        assertEquals("舞蹈", form.getSelectItemView().get(MatchCustomSelectCategory.CustomCategory2).getText().toString());
        // The first group of dynamic rows yields its first EditText, which is filled with a host
        // name before the final submit.
        EditText host = form.getDynamicItemViewChildAt().values().iterator().next().get(0);
        host.setText("示例文化中心");

        a.findViewById(R.id.bt_Submit).performClick();
        submitted(a);
    }
}
