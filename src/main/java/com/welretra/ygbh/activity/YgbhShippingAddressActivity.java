/*
 * Shows the user's shipping addresses in a list and lets them add, edit, delete, set the default
 * or, when started for a result, pick one. A ShopAddressPresenter bound in initData does the
 * server work. The activity asks it for the list on every onResume and after each successful
 * delete. Its onShopAddressList callback maps each ShopAddressListRes into a ShippingAddress and
 * replaces the adapter's rows. Row taps go either back to the caller or to the presenter, while
 * add and edit open the edit-address route; coming back from that screen triggers onResume and so
 * a reload.
 */
package com.welretra.ygbh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.activity.base.bar.barrefreshlist.BaseBarListActivity;
import com.welretra.ygbh.R;
import com.welretra.ygbh.ResultCode;
import com.welretra.ygbh.ResultKey;
import com.welretra.ygbh.adapter.ShippingAddressAdapter;
import com.welretra.ygbh.enums.EditAddressType;
import com.welretra.ygbh.model.ShippingAddress;
import com.welretra.ygbh.vp.ShopAddressContrast;
import com.welretra.ygbh.vp.ShopAddressPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lorleza.superui.core.other.divider.HorizontalDividerItemDecoration;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes;

@Route(path = "/ygbh/shipping_address/aty")
public class YgbhShippingAddressActivity extends BaseBarListActivity
        implements ShopAddressContrast.IView {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private SuperRippleTextView mTvAddAddress;


    /**
     * Created by bindPresenter from initData and released in onDestroy; onResume and every adapter
     * callback call it, so they depend on initData having run first.
     */
    private ShopAddressContrast.IPresenter iPresenter;

    private final int REQUEST_CODE = 101;

    /**
     * Built in initData; listener() registers its callbacks on it, so it must already exist when
     * listener() runs.
     */
    private ShippingAddressAdapter shippingAddressAdapter;


    @Override
    public void onNavigationBackClick(View v) {
        finish();
    }

    @Override
    public Object getLayout() {
        return R.layout.ygbh_shipping_address_activity;
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView = findViewById(R.id.recyclerView);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mTvAddAddress = findViewById(R.id.tv_AddAddress);
    }

    @Override
    public void initData() {
        super.initData();
        mTvTextBar.setText("收货地址");
        shippingAddressAdapter = new ShippingAddressAdapter();

        mRecyclerView.setAdapter(shippingAddressAdapter);
        bindPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up addresses added or edited on the edit-address
        // screen once the user returns.
        iPresenter.shopAddressList();
    }

    @Override
    public void listener() {
        super.listener();
        shippingAddressAdapter.setOnSelectListener(new ShippingAddressAdapter.OnSelectListener() {
            @Override
            public void onSelect(final View view, final ShippingAddress item, int position) {
                // getCallingActivity is non-null only when this activity was started with
                // startActivityForResult, so a plain launch takes the set-default branch below.
                if (getCallingActivity() != null) {
                    // opened by place order to choose the address of an order: hand it back
                    setResult(ResultCode.SHIPPING_ADDRESS_ACTIVITY, new Intent().putExtra(ResultKey.SELECT_ADDRESS, item.getId()));
                    finish();
                    return;
                }
                // The adapter has already flagged this row selected before this callback; the
                // original response object kept on the item is what goes to the presenter.
                iPresenter.shopAddressSetDefault(item.getAddressRes());
            }
        });

        shippingAddressAdapter.setOnEditAddressListener(new ShippingAddressAdapter.OnEditAddressListener() {
            @Override
            public void onEditAddress(View view, final ShippingAddress item, int position) {
                // Type2 with an address id opens the editor on an existing address; the add button
                // below uses Type1 and passes no id.
                ARouter.getInstance().build("/ygbh/edit_address/aty")
                        .withString("edit_address_type", String.valueOf(EditAddressType.Type2.getV()))
                        .withString("address_id", String.valueOf(item.getId()))
                        .navigation();
            }

            @Override
            public void onDeleteAddress(View view, final ShippingAddress item, int position) {
                // The row stays until onShopAddressDelete reports success and the list is fetched
                // again.
                iPresenter.shopAddressDelete(item.getId());
            }
        });

        mTvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/ygbh/edit_address/aty")
                        .withString("edit_address_type", String.valueOf(EditAddressType.Type1.getV()))
                        .navigation();
            }
        });
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A transparent paint with an 8sdp stroke width turns each divider into an empty gap of
        // that height, and showLastDivider adds the same gap after the final row.
        Paint paint = new Paint();
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen._8sdp));
        paint.setColor(Color.TRANSPARENT);
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(getContext())
                .paint(paint)
                .showLastDivider()
                .build();
        return horizontalDividerItemDecoration;
    }

    /**
     * Pull refresh and load-more are both off, so onRefresh and onLoadMore stay empty and rows
     * change only through onShopAddressList.
     */
    @Override
    public boolean isEnableRefresh() {
        return false;
    }

    @Override
    public boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public boolean isEnableOverScrollMode() {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onDestroy() {
        // Detaches this view from the presenter before the activity itself is torn down.
        unbindPresenter();
        super.onDestroy();
    }

    @Override
    public void onMsg(String msg) {
        Toast.makeText(YgbhShippingAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShopAddressAdd(boolean isOk) {
    }

    @Override
    public void onShopAddressEd(boolean b) {

    }

    @Override
    public void onShopAddressDelete(boolean b) {
        // A false result leaves the list as it is; only success shows the toast and fetches the
        // list again.
        if (b) {
            Toast.makeText(YgbhShippingAddressActivity.this, "删除地址成功", Toast.LENGTH_SHORT).show();
            iPresenter.shopAddressList();
        }
    }

    @Override
    public void onShopAddressList(ListBean<ShopAddressListRes> shopAddressListResListBean) {
        // A null response keeps the current rows, while a response with no records clears them
        // through replaceAll with an empty list.
        if (shopAddressListResListBean != null) {
            List<ShippingAddress> shippingAddressList = new ArrayList<>();
            List<ShopAddressListRes> shopAddressListRes = shopAddressListResListBean.getRecords();
            if (CollectionUtils.isNotEmpty(shopAddressListRes)) {
                for (ShopAddressListRes shopAddressListRe : shopAddressListRes) {
                    ShippingAddress shippingAddress = new ShippingAddress();
                    // The raw response is kept on the item so set-default can hand it back to the
                    // presenter.
                    shippingAddress.setAddressRes(shopAddressListRe);
                    shippingAddress.setId(String.valueOf(shopAddressListRe.getId()));
                    shippingAddress.setName(shopAddressListRe.getConsignee());
                    shippingAddress.setPhone(shopAddressListRe.getPhone());
                    // An address that already contains 省 is shown as stored; otherwise the area
                    // name is prepended, so area "A" with address "B" displays as "AB".
                    if (shopAddressListRe.getAddress().contains("省")) {
                        shippingAddress.setAddress(shopAddressListRe.getAddress());
                    } else {
                        shippingAddress.setAddress(shopAddressListRe.getAreaName() + shopAddressListRe.getAddress());
                    }
                    // Only records whose isDefault equals Default.是 start selected, which decides
                    // the icon and tag the adapter draws.
                    shippingAddress.setSelected(shopAddressListRe.getIsDefault() == ShopAddressListRes.Default.是);
                    shippingAddressList.add(shippingAddress);
                }
            }
            shippingAddressAdapter.replaceAll(shippingAddressList);
        }
    }

    @Override
    public void onShopAddressDetail(ShopAddressDetailRes shopAddressDetailRes) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void bindPresenter() {
        iPresenter = new ShopAddressPresenter();
        iPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        iPresenter.unbindView();
    }
}
