/*
 * Checkout screen driven by three presenters: MoonlightPresenter for the review and for placing
 * the order, ShopAddressPresenter for the address list, and PayPresenter for payment. onShopBuy
 * builds one SupplierInfoView per supplier and decides whether a shipping address is required.
 * onShopAddressList chooses the address to show. Submit places the order, and onShopOrderSubmit
 * stores it and starts pay. A free order is reported paid at once; otherwise the chosen method's
 * pay service runs, and on success payNotify is sent, where a result of 1 closes the screen.
 */
package com.welretra.ygbh.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lorleza.superutils.ToastUtil;
import com.welretra.base.activity.base.BaseActivity;
import com.welretra.base.enums.FinishStatus;
import com.welretra.ygbh.RequestCode;
import com.welretra.ygbh.ResultKey;
import com.welretra.ygbh.databinding.LayoutYgbhOrderPurchaseBinding;
import com.welretra.ygbh.databinding.YgbhNoAddressLayoutBinding;
import com.welretra.ygbh.databinding.YgbhPlaceOrderActivityBinding;
import com.welretra.ygbh.model.OrderInfo;
import com.welretra.ygbh.model.ShippingAddress;
import com.welretra.ygbh.model.SupplierInfo;
import com.welretra.ygbh.vp.MoonlightContrast;
import com.welretra.ygbh.vp.MoonlightPresenter;
import com.welretra.ygbh.vp.PayContrast;
import com.welretra.ygbh.vp.PayPresenter;
import com.welretra.ygbh.vp.ShopAddressContrast;
import com.welretra.ygbh.vp.ShopAddressPresenter;
import com.welretra.ygbh.widget.AddressView;
import com.welretra.ygbh.widget.SupplierInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.zenrino.libcommon.container.UserContainer;
import xyz.zenrino.libcommon.service.IPayService;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.PayNotifyReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListRes;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayReq;
import xyz.zenrino.libnet.http.bean.moonlight.ToolPayRes;

/**
 * 确认订单: the order review per supplier (from product detail's buy now in the extra shop_buy, else
 * the server's review of the cart's selected items), the shipping address (the default one; a tap
 * chooses another in the address list), the total to pay; submitting places the order and pays it
 * with Alipay or WeChat Pay.
 */
@Route(path = "/ygbh/place_order/aty")
public class YgbhPlaceOrderActivity extends BaseActivity
        implements MoonlightContrast.IView, ShopAddressContrast.IView, PayContrast.IView {

    private YgbhPlaceOrderActivityBinding mBinding;
    private MoonlightContrast.IPresenter iPresenter;
    private ShopAddressContrast.IPresenter iAddressPresenter;
    private PayContrast.IPresenter iPayPresenter;

    /**
     * Index i matches review.getSupplierItems().get(i); submit relies on this to pair each view's
     * e-mail and message with a supplier id.
     */
    private final List<SupplierInfoView> supplierViews = new ArrayList<>();
    /**
     * Null until onShopBuy runs; submit does nothing until then.
     */
    private ShopBuyRes review;
    /**
     * True when any item of any supplier is not virtual.
     */
    private boolean needAddress;
    private ShippingAddress address;
    /** the address chosen in the address list, else null for the default one */
    private String chosenAddressId;
    /** the order placed here; a second tap pays it rather than placing another */
    private ShopOrderSubmitRes order;
    /**
     * Set from the placed order and used by pay and payNotify.
     */
    private String orderId;
    /**
     * The label picked in the pay dialog; onToolPay chooses the pay service by comparing it.
     */
    private String payName;

    @Override
    public Object getLayout() {
        mBinding = YgbhPlaceOrderActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        bindPresenter();
        String shopBuy = getIntent().getStringExtra("shop_buy");
        // A buy-now review arrives as JSON and goes through the same handler as a server review.
        if (shopBuy != null) {
            onShopBuy(new Gson().fromJson(shopBuy, ShopBuyRes.class));
        } else {
            iPresenter.shopOrder();
        }
        // The address list is requested in both cases.
        iAddressPresenter.shopAddressList();
    }

    @Override
    public void listener() {
        mBinding.llAddressContainer.setOnClickListener(v -> ARouter.getInstance()
                .build("/ygbh/shipping_address/aty")
                .navigation(this, RequestCode.SHIPPING_ADDRESS_ACTIVITY));
        mBinding.tvSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCode.SHIPPING_ADDRESS_ACTIVITY) {
            // The choice is replaced only when one is returned; otherwise the earlier choice
            // stays.
            if (data != null && data.getStringExtra(ResultKey.SELECT_ADDRESS) != null) {
                chosenAddressId = data.getStringExtra(ResultKey.SELECT_ADDRESS);
            }
            // addresses may have been edited or deleted there
            iAddressPresenter.shopAddressList();
        }
    }

    private void submit() {
        if (review == null) {
            return;
        }
        // Once an order exists, tapping again only reopens payment and does not place a second
        // order.
        if (order != null) {
            pay(order);
            return;
        }
        // Addresses are required only for physical goods; an all-virtual order may go without one.
        if (needAddress && address == null) {
            ToastUtil.toast("请选择收货地址");
            return;
        }
        List<ShopOrderSubmitReq.SupplierItem> items = new ArrayList<>();
        for (int i = 0; i < supplierViews.size(); i++) {
            SupplierInfoView v = supplierViews.get(i);
            // Each supplier id is paired with the e-mail and message typed into that supplier's
            // view.
            items.add(new ShopOrderSubmitReq.SupplierItem(review.getSupplierItems().get(i).getSupplierId(),
                    String.valueOf(v.getEtEmail().getText()), String.valueOf(v.getEtLeaveMessage().getText())));
        }
        // The address id is null when no address is shown.
        iPresenter.shopOrderSubmit(new ShopOrderSubmitReq(address == null ? null : address.getId(), items));
    }

    @Override
    public void onShopBuy(ShopBuyRes res) {
        if (res == null) {
            return;
        }
        review = res;
        // Reset and then recomputed; one virtual item plus one physical item sets needAddress and
        // shows the e-mail field for the virtual item's supplier.
        needAddress = false;
        supplierViews.clear();
        // Cleared so that a repeated call does not stack views.
        mBinding.llOrder.removeAllViews();
        if (res.getSupplierItems() != null) {
            for (ShopBuyRes.SupplierItems supplier : res.getSupplierItems()) {
                List<OrderInfo> orderInfos = new ArrayList<>();
                boolean virtual = false;
                for (ShopBuyRes.OrderItems item : supplier.getOrderItems()) {
                    orderInfos.add(new OrderInfo(item.getProductImgUrl(), item.getProductName(),
                            String.format("%.2f", item.getPrice()), item.getQuantity()));
                    if (item.getVirtualFlag() == ShopBuyRes.OrderItems.VirtualFlag.是虚拟) {
                        virtual = true;
                    } else {
                        needAddress = true;
                    }
                }
                SupplierInfoView view = LayoutYgbhOrderPurchaseBinding.inflate(getLayoutInflater(), mBinding.llOrder, true).supplierInfoView;
                view.setData(new SupplierInfo(supplier.getSupplierName(), orderInfos));
                // the e-mail is where virtual goods are sent
                view.getmLlEmail().setVisibility(virtual ? android.view.View.VISIBLE : android.view.View.GONE);
                supplierViews.add(view);
            }
        }
        // The total to pay, shown with two decimals.
        mBinding.tvMoney.setText("合计：￥" + String.format("%.2f", res.getTotalRemainPrice()));
    }

    @Override
    public void onShopAddressList(ListBean<ShopAddressListRes> list) {
        ShopAddressListRes found = null;
        ShopAddressListRes byDefault = null;
        if (list != null && list.getRecords() != null) {
            for (ShopAddressListRes res : list.getRecords()) {
                // With no choice, String.valueOf(id) never equals null, so only the default can be
                // picked.
                if (String.valueOf(res.getId()).equals(chosenAddressId)) {
                    found = res;
                }
                // If several addresses are marked default, the last one in the list wins.
                if (res.getIsDefault() == ShopAddressListRes.Default.是) {
                    byDefault = res;
                }
            }
        }
        // the chosen one, else (none chosen, or deleted since) the default one
        if (found == null) {
            found = byDefault;
        }
        // Old views are removed first; when nothing matches, address becomes null and a
        // placeholder is shown.
        mBinding.llAddressContainer.removeAllViews();
        if (found == null) {
            address = null;
            YgbhNoAddressLayoutBinding.inflate(getLayoutInflater(), mBinding.llAddressContainer, true);
            return;
        }
        address = new ShippingAddress();
        address.setAddressRes(found);
        address.setId(String.valueOf(found.getId()));
        address.setName(found.getConsignee());
        address.setPhone(found.getPhone());
        // An address that already contains 省 is shown as is; otherwise areaName "XY" and street
        // "Z" give "XYZ".
        address.setAddress(found.getAddress().contains("省") ? found.getAddress() : found.getAreaName() + found.getAddress());
        AddressView addressView = new AddressView(getContext());
        addressView.setData(address);
        mBinding.llAddressContainer.addView(addressView);
    }

    @Override
    public void onShopOrderSubmit(ShopOrderSubmitRes res) {
        // order stays null, so the next tap places the order again.
        if (res == null) {
            ToastUtil.toast("下单失败");
            return;
        }
        order = res;
        orderId = res.getOrderId();
        pay(res);
    }

    private void pay(ShopOrderSubmitRes res) {
        // An exact comparison with zero: only a price of exactly 0 skips the pay dialog.
        if (res.getPayPrice() == 0) {
            // nothing to pay: reported paid with no pay info
            iPayPresenter.payNotify(new PayNotifyReq(orderId, "-1"));
            return;
        }
        // Position 0 pays with alipay and position 1 with wechat.
        String[] payNames = new String[]{"支付宝", "微信"};
        DialogUtil.INSTANCE.showBottomDialog(getContext(), payNames, pos -> {
            payName = payNames[pos];
            // Locale.US keeps a dot as the decimal mark, so 9.5 is sent as "9.50".
            iPayPresenter.toolPay(new ToolPayReq(String.format(Locale.US, "%.2f", res.getPayPrice()), pos == 0 ? "alipay" : "wechat",
                    null, null, orderId, "Android", UserContainer.getInstance().getUserId(getContext())));
        });
    }

    @Override
    public void onToolPay(ToolPayRes toolPayRes) {
        if (toolPayRes == null) {
            ToastUtil.toast("支付失败");
            return;
        }
        // The service route is picked from the label saved in the dialog.
        IPayService srv = (IPayService) ARouter.getInstance()
                .build("支付宝".equals(payName) ? "/srv/pay/ali" : "/srv/pay/wechat").navigation();
        // The callback is set before doPay so that the result is caught.
        srv.setCallback((success, msg) -> {
            if (success) {
                // Success reports the payment with the server's payInfoId; failure only shows a
                // toast, and the kept order lets a later tap retry payment.
                iPayPresenter.payNotify(new PayNotifyReq(orderId, toolPayRes.getPayInfoId()));
            } else {
                ToastUtil.toast(msg);
            }
        });
        srv.doPay(getActivity(), toolPayRes.getPayString());
    }

    @Override
    public void onPayNotify(Integer result) {
        // Any result other than 1, including null, leaves the screen open.
        if (result != null && result == 1) {
            ToastUtil.toast("支付成功");
            finish();
        }
    }

    /**
     * This callback and the empty ones below exist because the three interfaces require them.
     */
    @Override
    public void onShopProductList(ListBean<ShopProductListRes> res) {
    }

    @Override
    public void onNextShopProductList(ListBean<ShopProductListRes> res) {
    }

    @Override
    public void onCommodityDetail(CommodityDetailRes res) {
    }

    @Override
    public void onIsCollect(CommodityDetailRes.Collect res, boolean bool) {
    }

    @Override
    public void onIsJoinShoppingCart(boolean bool) {
    }

    @Override
    public void onShopAddressAdd(boolean bool) {
    }

    @Override
    public void onShopAddressEd(boolean bool) {
    }

    @Override
    public void onShopAddressDelete(boolean bool) {
    }

    @Override
    public void onShopAddressDetail(ShopAddressDetailRes res) {
    }

    @Override
    public void onFinish(FinishStatus status) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNetError(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void bindPresenter() {
        // Each of the three presenters is bound to this activity and unbound together in
        // unbindPresenter.
        iPresenter = new MoonlightPresenter();
        iPresenter.bindView(this);
        iAddressPresenter = new ShopAddressPresenter();
        iAddressPresenter.bindView(this);
        iPayPresenter = new PayPresenter();
        iPayPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
        iAddressPresenter.unbindView();
        iPayPresenter.unbindView();
    }

    @Override
    protected void onDestroy() {
        unbindPresenter();
        super.onDestroy();
    }
}
