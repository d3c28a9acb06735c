/*
 * A compound LinearLayout for one supplier's section of an order. It holds the supplier name, a
 * vertical list of that supplier's OrderInfo items, and email and leave-message input rows. init
 * inflates ygbh_supplier_info_layout, sets up the RecyclerView with a PlaceOrderAdapter, and then
 * attaches a click listener to that adapter, so initData must run before listener. setData fills
 * the list and the name. The getters expose the adapter, the two edit fields and their container
 * rows, so callers can read the input or change those rows.
 */
package com.welretra.ygbh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.ygbh.R;
import com.welretra.ygbh.adapter.PlaceOrderAdapter;
import com.welretra.ygbh.model.OrderInfo;
import com.welretra.ygbh.model.SupplierInfo;
import com.lorleza.superui.core.other.adapter.impl.ItemListener;

public class SupplierInfoView extends LinearLayout {

    private RecyclerView mRecyclerView;
    private TextView mTvSupplierName;
    private AppCompatEditText mEtEmail;
    private AppCompatEditText mEtLeaveMessage;

    private LinearLayout mLlEmail;
    private LinearLayout mLlLeaveMessage;

    /**
     * Created in initData and returned by getPlaceOrderAdapter, so callers work with the same
     * instance that the list displays.
     */
    private PlaceOrderAdapter placeOrderAdapter;

    public SupplierInfoView(Context context) {
        super(context);
        init();
    }

    public SupplierInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SupplierInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
        initData();
        listener();
    }

    private void initView() {
        inflate(getContext(), R.layout.ygbh_supplier_info_layout, this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvSupplierName = findViewById(R.id.tv_SupplierName);
        mEtEmail = findViewById(R.id.et_Email);
        mEtLeaveMessage = findViewById(R.id.et_LeaveMessage);
        mLlEmail = findViewById(R.id.ll_email);
        mLlLeaveMessage = findViewById(R.id.ll_leaveMessage);
    }

    private void initData() {
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Items are stacked in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        placeOrderAdapter = new PlaceOrderAdapter();
        mRecyclerView.setAdapter(placeOrderAdapter);
    }

    private void listener() {
        placeOrderAdapter.setOnItemClickListener(new ItemListener.OnItemClickListener<OrderInfo>() {
            @Override
            public void onItemClick(View v, OrderInfo item, int position) {

            }
        });
    }

    /**
     * supplierInfo itself must not be null. A null order list or a null name leaves whatever was
     * shown before.
     */
    public void setData(SupplierInfo supplierInfo) {
        if (supplierInfo.getOrderInfoList() != null) {
            placeOrderAdapter.replaceAll(supplierInfo.getOrderInfoList());
        }
        if (supplierInfo.getSupplierName() != null) {
            mTvSupplierName.setText(supplierInfo.getSupplierName());
        }
    }

    public PlaceOrderAdapter getPlaceOrderAdapter() {
        return placeOrderAdapter;
    }


    public AppCompatEditText getEtEmail() {
        return mEtEmail;
    }

    public AppCompatEditText getEtLeaveMessage() {
        return mEtLeaveMessage;
    }

    /**
     * The container rows are exposed separately from the edit fields, so callers can act on a
     * whole row, such as changing its visibility.
     */
    public LinearLayout getmLlEmail() {
        return mLlEmail;
    }

    public LinearLayout getmLlLeaveMessage() {
        return mLlLeaveMessage;
    }
}
