/*
 * A compound LinearLayout that inflates ygbh_address_layout into itself and shows a shipping
 * address's name, phone and address. Each constructor runs init, which inflates the layout first
 * so that the TextView lookups can find their children; setData then fills those views.
 */
package com.welretra.ygbh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welretra.ygbh.R;
import com.welretra.ygbh.model.ShippingAddress;

public class AddressView extends LinearLayout {

    private TextView mTvName;
    private TextView mTvPhone;
    private TextView mTvAddress;

    public AddressView(Context context) {
        super(context);
        init();
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
        initData();
        listener();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search them.
        inflate(getContext(), R.layout.ygbh_address_layout, this);
        mTvName = findViewById(R.id.tv_Name);
        mTvPhone = findViewById(R.id.tv_Phone);
        mTvAddress = findViewById(R.id.tv_Address);
    }

    private void initData() {

    }

    private void listener() {

    }

    /**
     * A null address, or any null field, leaves that TextView's earlier text in place instead of
     * clearing it.
     */
    public void setData(ShippingAddress data) {
        if (data != null) {
            if (data.getName() != null) {
                mTvName.setText(data.getName());
            }
            if (data.getPhone() != null) {
                mTvPhone.setText(data.getPhone());
            }
            if (data.getAddress() != null) {
                mTvAddress.setText(data.getAddress());
            }
        }
    }
}
