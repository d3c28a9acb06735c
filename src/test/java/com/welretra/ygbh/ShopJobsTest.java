/*
 * Exercises the shop screens in Robolectric: categories and products, search, product detail, buy
 * now, the cart, placing and paying an order, and the shipping-address list and editor. Most tests
 * start with openShop, which logs in, taps the shop tile and waits for the product list.
 * openDetail and buyNow carry on to the detail and place-order screens, and pick chooses from
 * whichever bottom list dialog the screen opened last. The server keeps its data between tests, so
 * a test that adds to a cart or to the addresses uses its own seeded account. Payment is checked
 * both through the server's recorded pay-info id and through the screen's toasts.
 */
package com.welretra.ygbh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.welretra.middle.activity.MiddleMainTabActivity;
import com.welretra.middle.Screens;
import com.welretra.mine.activity.MineShoppingCartActivity;
import com.welretra.ygbh.activity.YgbhDetailActivity;
import com.welretra.ygbh.activity.YgbhEditAddressActivity;
import com.welretra.ygbh.activity.YgbhHomeActivity;
import com.welretra.ygbh.activity.YgbhListActivity;
import com.welretra.ygbh.activity.YgbhPlaceOrderActivity;
import com.welretra.ygbh.activity.YgbhSearchActivity;
import com.welretra.ygbh.activity.YgbhShippingAddressActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import xyz.zenrino.welretra.testing.AppHarness;

/**
 * The shop (月光宝盒, com.welretra.ygbh) jobs, from the home grid's entry after a real login against the
 * server stand-in. Each test logs in its own account, as the stand-in's state lives through the class.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /** 李老师, 王主办, 赵微信, 林老师: no shipping address and an empty cart in the seed */
    private static final String TEACHER = "13800000002";
    /**
     * Each of the four accounts is used by a single test, so no test sees cart items or addresses
     * another one added.
     */
    private static final String HOST = "13800000003";
    private static final String WECHAT_USER = "13800000004";
    private static final String TEACHER2 = "13800000005";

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

    /** Logs in, opens the main screen and taps 月光宝盒 in the home grid; the shop's lists have loaded. */
    private static YgbhHomeActivity openShop(String mobile) {
        MiddleMainTabActivity main = Screens.openMain(mobile).get();
        // Position 6 in the home grid is the shop's tile.
        Screens.tapRow(Screens.home(main).findViewById(R.id.recyclerViewCategory), 6);
        YgbhHomeActivity home = Screens.openStarted(YgbhHomeActivity.class).get();
        // Six products is the full seeded catalogue, so returning means the shop's product list
        // has finished loading.
        AppHarness.waitFor("the shop's products", () -> Screens.count(products(home)) == 6);
        return home;
    }

    private static RecyclerView products(YgbhHomeActivity home) {
        // Searching inside allProductsView picks that section's list and not another recyclerView
        // on the same screen.
        return home.findViewById(R.id.allProductsView).findViewById(R.id.recyclerView);
    }

    /** From the shop home: the product's detail, loaded. */
    private static YgbhDetailActivity openDetail(YgbhHomeActivity home, int row, String name) {
        Screens.tapRow(products(home), row);
        YgbhDetailActivity d = Screens.openStarted(YgbhDetailActivity.class).get();
        // The toolbar title turns into the product's name only once the detail has loaded, so it
        // serves as the readiness check.
        AppHarness.waitFor("the detail", () -> name.equals(text(d, R.id.toolbar_title)));
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // Same as the Activity overload but looks inside a row's view, which is how list rows are
        // read.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks the item of the bottom list dialog that the screen shows after the one given. */
    private static void pick(Dialog before, int position) {
        // A dialog counts only if it differs from before and is showing, so a dialog still left
        // over from an earlier step is never picked.
        AppHarness.waitFor("the bottom list", () -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.bottom_sheet_list);
        // No item view is passed, and position is passed as the id as well; the count picker uses
        // this to pick a count.
        list.performItemClick(null, position, position);
    }

    /** Buys the product now (count picked first if above 1): the place-order screen it opens, reviewed. */
    private static YgbhPlaceOrderActivity buyNow(YgbhDetailActivity d, int count) {
        // A count of 1 is the detail screen's default, so the picker is opened only for larger
        // counts.
        if (count > 1) {
            Dialog before = ShadowDialog.getLatestDialog();
            d.findViewById(R.id.ybgh_detail_count_tv).performClick();
            // The picker's items start at a count of 1, so the count is at index count - 1: a
            // count of 2 picks item 1 and the label reads "x2".
            pick(before, count - 1);
            assertEquals("x" + count, text(d, R.id.ybgh_detail_count_tv));
        }
        d.findViewById(R.id.ybgh_detail_buy_btn).performClick();
        YgbhPlaceOrderActivity p = Screens.openStarted(YgbhPlaceOrderActivity.class).get();
        // The review is ready once ll_Order has at least one order row added to it.
        AppHarness.waitFor("the order review", () -> ((ViewGroup) p.findViewById(R.id.ll_Order)).getChildCount() > 0);
        return p;
    }

    @Test
    public void shopHome_typesAndProducts_andACategoryList() {
        YgbhHomeActivity home = openShop(Screens.PLAYER);
        assertEquals("月光宝盒", text(home, R.id.tv_text_bar));
        RecyclerView types = home.findViewById(R.id.recyclerViewCategory);
        // Four categories is the seeded number; row 1 is expected to be the category named in the
        // assertion below.
        AppHarness.waitFor("the categories", () -> types.getAdapter().getItemCount() == 4);

        Screens.tapRow(types, 1);
        ActivityController<YgbhListActivity> screen = Screens.openStarted(YgbhListActivity.class);
        YgbhListActivity list = screen.get();
        assertEquals("乐器", text(list, R.id.tv_text_bar));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        AppHarness.waitFor("the category's products", () -> Screens.count(rv) == 2);
        Screens.tapRow(rv, 1);
        // The category's second product carries detail_id "4", passed as a string extra.
        assertEquals("4", Screens.started(YgbhDetailActivity.class).getStringExtra("detail_id"));

        // recreated (a rotation, say), the restored list shows the category's products again
        RecyclerView again = screen.recreate().get().findViewById(R.id.recyclerView);
        AppHarness.waitFor("the category's products again", () -> Screens.count(again) == 2);
    }

    @Test
    public void search_byKeyword_opensTheProduct() {
        YgbhHomeActivity home = openShop(Screens.PLAYER);
        home.findViewById(R.id.ll_Search).performClick();
        YgbhSearchActivity s = Screens.openStarted(YgbhSearchActivity.class).get();
        ((TextView) s.findViewById(R.id.editText)).setText(" 尤克里里 ");
        s.findViewById(R.id.iv_SearchLab).performClick();
        RecyclerView rv = s.findViewById(R.id.recyclerView);
        AppHarness.waitFor("the results", () -> Screens.count(rv) == 1);
        Screens.tapRow(rv, 0);
        assertEquals("3", Screens.started(YgbhDetailActivity.class).getStringExtra("detail_id"));
    }

    @Test
    public void detail_collect_cart_andBuyNow_needsAnAddressForGoodsToShip() {
        // Row 2 of the shop's products is the product whose name the toolbar is matched against.
        YgbhDetailActivity d = openDetail(openShop(TEACHER), 2, "入门尤克里里");
        assertEquals("￥259.00", text(d, R.id.ygbh_detail_price_tv));

        // Tapping the like button toggles it, and each state change is confirmed by its own toast
        // and a new label.
        d.findViewById(R.id.ygbh_detail_like_btn).performClick();
        AppHarness.waitForToast("收藏成功");
        assertEquals("已收藏", text(d, R.id.ygbh_detail_like_btn));
        d.findViewById(R.id.ygbh_detail_like_btn).performClick();
        AppHarness.waitForToast("已取消收藏");
        assertEquals("收藏", text(d, R.id.ygbh_detail_like_btn));

        d.findViewById(R.id.ygbh_detail_add_shopping_btn).performClick();
        AppHarness.waitForToast("已加入购物车");

        // The order screen shows the product price plus freight even before an address is chosen.
        YgbhPlaceOrderActivity p = buyNow(d, 1);
        assertEquals("合计：￥269.00", text(p, R.id.tv_Money)); // 259 + the supplier's freight 10
        p.findViewById(R.id.tv_Submit).performClick();
        // This account has no shipping address in the seed, so submitting is refused with a prompt
        // to choose one.
        AppHarness.waitForToast("请选择收货地址");
    }

    @Test
    public void placeOrder_totalOfCountAndFreight_unpaidWhenThePayIsCancelled_thenPaid() {
        YgbhPlaceOrderActivity p = buyNow(openDetail(openShop(Screens.PLAYER), 2, "入门尤克里里"), 2);
        // Freight is added once per order, not per item: 518 plus 10 here, against 259 plus 10 for
        // a single item.
        assertEquals("合计：￥528.00", text(p, R.id.tv_Money)); // 2 x 259 + freight 10
        // The address container may first hold a row without tv_Name, so the lookup is checked for
        // null before the name is read.
        AppHarness.waitFor("the default address", () -> {
            View shown = ((ViewGroup) p.findViewById(R.id.ll_AddressContainer)).getChildAt(0);
            return shown != null && shown.findViewById(R.id.tv_Name) != null && "张晓明".equals(text(shown, R.id.tv_Name));
        });

        // The last pay-info id is taken before submitting so the wait below can spot the record
        // this submit creates.
        Integer lastPay = AppHarness.server().lastPayInfoId();
        Dialog before = ShadowDialog.getLatestDialog();
        p.findViewById(R.id.tv_Submit).performClick();
        pick(before, 0); // 支付宝
        // Waits until the server has recorded a different pay-info id, showing that a payment
        // order was created for this submit.
        AppHarness.waitFor("the payment order", () -> AppHarness.server().lastPayInfoId() != null
                && !AppHarness.server().lastPayInfoId().equals(lastPay));
        // Alipay's stand-in cancels: the order stays unpaid and the screen stays
        AppHarness.waitForToast("用户取消");
        // After a cancelled payment the screen stays open, so the same order can be paid again.
        assertFalse(p.isFinishing());
        Integer firstPay = AppHarness.server().lastPayInfoId();

        // paying again pays the same order, once the payment goes through
        PayTask.completeNextPay();
        before = ShadowDialog.getLatestDialog();
        p.findViewById(R.id.tv_Submit).performClick();
        pick(before, 0);
        AppHarness.waitForToast("支付成功");
        assertTrue(p.isFinishing());
        // The second attempt adds exactly one more pay-info record, so its id is the first
        // attempt's plus one.
        assertEquals(firstPay + 1, (int) AppHarness.server().lastPayInfoId());
        // A further paid notification for the same record returns false, showing the order was
        // marked paid only once.
        assertFalse("paid once", AppHarness.server().notifyPaid(AppHarness.server().lastPayInfoId()));
    }

    @Test
    public void placeOrder_fromTheCart_reviewsItsSelectedItems() {
        YgbhDetailActivity d = openDetail(openShop(WECHAT_USER), 2, "入门尤克里里");
        d.findViewById(R.id.ygbh_detail_add_shopping_btn).performClick();
        AppHarness.waitForToast("已加入购物车");
        // The detail's bottom button opens the cart screen.
        d.findViewById(R.id.bottom_btn).performClick();
        MineShoppingCartActivity cart = Screens.openStarted(MineShoppingCartActivity.class).get();
        // The cart total equals one item's price, since this account's cart was empty before the
        // add above.
        AppHarness.waitFor("the cart", () -> "259.00".equals(text(cart, R.id.mine_shopping_total)));
        cart.findViewById(R.id.mine_shopping_buy_btn).performClick();
        YgbhPlaceOrderActivity p = Screens.openStarted(YgbhPlaceOrderActivity.class).get();
        // The cart's review adds the same freight of 10 to the 259 in the cart.
        AppHarness.waitFor("the cart's review", () -> "合计：￥269.00".equals(text(p, R.id.tv_Money)));
    }

    @Test
    public void addresses_addFromPlaceOrder_emptyFieldsRefused_andTheChosenOneReturned() {
        // Row 0 of the shop's products is a goods product; this account has no address, so the
        // container starts without one.
        YgbhPlaceOrderActivity p = buyNow(openDetail(openShop(TEACHER2), 0, "星光帆布袋"), 1);
        p.findViewById(R.id.ll_AddressContainer).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The array lets the lambda store the captured intent, since a lambda can only use
        // effectively final locals.
        AppHarness.waitFor("the address list", () -> (started[0] = shadowOf(p).getNextStartedActivityForResult()) != null);
        assertEquals(RequestCode.SHIPPING_ADDRESS_ACTIVITY, started[0].requestCode);
        Intent toList = started[0].intent;
        // The list is built from the captured intent by hand, and given a calling activity so that
        // it has a caller to return its choice to.
        ActivityController<YgbhShippingAddressActivity> listC = Robolectric.buildActivity(YgbhShippingAddressActivity.class, toList);
        shadowOf(listC.get()).setCallingActivity(new ComponentName(p, YgbhPlaceOrderActivity.class));
        YgbhShippingAddressActivity list = listC.setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);

        addAddress(list, "林一", "13900000001", "文一路1号", false);
        // The new address is expected only after a pause and resume, so the list is cycled before
        // its row count is awaited.
        listC.pause().resume();
        AppHarness.waitFor("the first address", () -> Screens.count(rv) == 1);
        // The first address becomes the default even though it was saved with the default switch
        // off.
        assertEquals("[默认地址]", text(Screens.row(rv, 0).itemView, R.id.tv_Tag)); // the first is the default
        addAddress(list, "林二", "13900000002", "文二路2号", false);
        listC.pause().resume();
        AppHarness.waitFor("the second address", () -> Screens.count(rv) == 2);

        // Opened for a result, tapping a row sets the result code and an intent carrying the
        // chosen address as a string extra.
        Screens.tapRow(rv, 1);
        assertEquals(ResultCode.SHIPPING_ADDRESS_ACTIVITY, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertNotNull(result.getStringExtra(ResultKey.SELECT_ADDRESS));
        // Delivering the result hands the choice back to the place-order screen, as the system
        // would when the list closes.
        shadowOf(p).receiveResult(toList, ResultCode.SHIPPING_ADDRESS_ACTIVITY, result);
        // the list is asked again: until it answers the container may hold the no-address row
        AppHarness.waitFor("the chosen address", () -> {
            View row = ((ViewGroup) p.findViewById(R.id.ll_AddressContainer)).getChildAt(0);
            return row != null && row.findViewById(R.id.tv_Name) != null && "林二".equals(text(row, R.id.tv_Name));
        });
    }

    /** Adds an address on the edit screen the list's add button opens; saving empty fields is refused first. */
    private static void addAddress(YgbhShippingAddressActivity list, String name, String phone, String street,
                                   boolean isDefault) {
        // The add button opens the edit screen, and openStarted builds the activity from that
        // started intent.
        list.findViewById(R.id.tv_AddAddress).performClick();
        YgbhEditAddressActivity e = Screens.openStarted(YgbhEditAddressActivity.class).get();
        // With every field empty, saving asks for the receiver's name first.
        e.findViewById(R.id.tv_SaveAddress).performClick();
        AppHarness.waitForToast("请输入收货人");
        ((TextView) e.findViewById(R.id.et_Name)).setText(name);
        ((TextView) e.findViewById(R.id.et_Phone)).setText(phone);
        // With the name and phone filled in, saving now asks for the street address, so the checks
        // run in field order.
        e.findViewById(R.id.tv_SaveAddress).performClick();
        AppHarness.waitForToast("请输入详细地址");
        ((TextView) e.findViewById(R.id.et_Address)).setText(street);
        ((android.widget.CompoundButton) e.findViewById(R.id.sb_SetDefaultAddress)).setChecked(isDefault);
        e.findViewById(R.id.tv_SaveAddress).performClick();
        AppHarness.waitForToast("添加地址成功");
        // A successful save finishes the edit screen, returning to the list.
        assertTrue(e.isFinishing());
    }

    @Test
    public void addresses_defaultSwitch_editAndDelete() {
        Screens.login(HOST);
        // The route starts the address list directly, without a calling activity, unlike the list
        // opened from place order.
        ARouter.getInstance().build("/ygbh/shipping_address/aty").navigation();
        ActivityController<YgbhShippingAddressActivity> listC = Robolectric.buildActivity(YgbhShippingAddressActivity.class,
                Screens.started(YgbhShippingAddressActivity.class)).setup();
        YgbhShippingAddressActivity list = listC.get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        addAddress(list, "李一", "13900000011", "文三路3号", false);
        // The second address is saved as the default, which should take the default away from the
        // first.
        addAddress(list, "李二", "13900000012", "文四路4号", true);
        listC.pause().resume();
        AppHarness.waitFor("both addresses", () -> Screens.count(rv) == 2);
        // the new default comes first, the old one lost it
        assertEquals("李二", text(Screens.row(rv, 0).itemView, R.id.tv_Name));
        assertEquals("[设为默认地址]", text(Screens.row(rv, 1).itemView, R.id.tv_Tag));

        // Unlike the list opened from place order, tapping a row here makes it the default, and
        // the confirmation toast follows.
        Screens.tapRow(rv, 1);
        AppHarness.waitForToast("设置默认成功");
        listC.pause().resume();
        // The default row moves to the top, so the list's order flips once it reloads on resume.
        AppHarness.waitFor("李一 the default", () -> "李一".equals(text(Screens.row(rv, 0).itemView, R.id.tv_Name)));
        assertEquals("[默认地址]", text(Screens.row(rv, 0).itemView, R.id.tv_Tag));

        // After the swap, row 1 is the other address, the one that lost the default and is edited
        // here.
        Screens.row(rv, 1).itemView.findViewById(R.id.tv_Edit).performClick();
        YgbhEditAddressActivity e = Screens.openStarted(YgbhEditAddressActivity.class).get();
        AppHarness.waitFor("the address to edit", () -> "李二".equals(text(e, R.id.et_Name)));
        ((TextView) e.findViewById(R.id.et_Address)).setText("文五路5号");
        e.findViewById(R.id.tv_SaveAddress).performClick();
        AppHarness.waitForToast("保存地址成功");
        listC.pause().resume();
        // The shown address only ends with the street, since other text comes before it in the
        // row.
        AppHarness.waitFor("the edited address", () -> text(Screens.row(rv, 1).itemView, R.id.tv_Address).endsWith("文五路5号"));

        Screens.row(rv, 1).itemView.findViewById(R.id.tv_Delete).performClick();
        AppHarness.waitForToast("删除地址成功");
        // A delete updates the list without a pause and resume, dropping its count from two to
        // one.
        AppHarness.waitFor("one address left", () -> Screens.count(rv) == 1);
    }
}
