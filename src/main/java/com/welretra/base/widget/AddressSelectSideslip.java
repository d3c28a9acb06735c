/*
 * Builds a vertical panel from its data-binding layout and places a region picker fragment into
 * the ll_cen container inside it. The reset and confirm buttons are forwarded to one optional
 * listener, and confirm passes the picker's current province, city and district/county entries.
 */
package com.welretra.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.welretra.base.R;
import com.welretra.base.databinding.BaseAddressSelectSideslipLayoutBinding;
import com.welretra.base.fragment.BaseAddressSelectFragment;
import com.welretra.base.model.LocationFilterBean;

/**
 * Side drawer content for picking a province, city and district/county (BaseAddressSelectFragment
 * in the middle), with reset and confirm buttons. The fragment is added once this view is in the
 * activity's view tree.
 */
public class AddressSelectSideslip extends LinearLayout {

    /**
     * Created with the view, so each panel has its own picker, and both buttons read its selection
     * state.
     */
    private final BaseAddressSelectFragment fragment = new BaseAddressSelectFragment();

    private OnOperatingListener onOperatingListener;

    public AddressSelectSideslip(Context context, FragmentManager fragmentManager) {
        super(context);
        setOrientation(VERTICAL);
        BaseAddressSelectSideslipLayoutBinding binding =
                BaseAddressSelectSideslipLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The commit runs later, so this view must be attached by then or the fragment manager
        // cannot find the container id.
        fragmentManager.beginTransaction().add(R.id.ll_cen, fragment).commitAllowingStateLoss();

        binding.tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is cleared before the listener runs, so onReset already sees the
                // reset state.
                fragment.reset();
                if (onOperatingListener != null) {
                    onOperatingListener.onReset(v);
                }
            }
        });
        binding.tvDetermine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's map is keyed by the level labels 省, 市 and 区/县.
                if (onOperatingListener != null) {
                    // A level not chosen is null.
                    onOperatingListener.onConfirm(v, fragment.getLocationMap().get("省"),
                            fragment.getLocationMap().get("市"), fragment.getLocationMap().get("区/县"));
                }
            }
        });
    }

    /**
     * Passing null turns both button callbacks off again.
     */
    public void setOnOperatingListener(OnOperatingListener onOperatingListener) {
        this.onOperatingListener = onOperatingListener;
    }

    public interface OnOperatingListener {
        /**
         * 重置
         */
        void onReset(View view);

        /**
         * 确定
         */
        void onConfirm(View view, LocationFilterBean provinceBean, LocationFilterBean cityBean, LocationFilterBean countyBean);
    }
}
