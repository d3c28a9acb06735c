/*
 * Shows the premium-service list as a CustomGaoDingListFragment of type HOME inside ll_Container,
 * and routes taps on the llCustom bar to the request form at /custom/gaoding/detail/aty.
 */
package com.welretra.custom.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.welretra.base.activity.base.bar.BaseBarActivity;
import com.welretra.custom.R;
import com.welretra.custom.databinding.CustomGaodingHomeActivityBinding;
import com.welretra.custom.fragment.CustomGaoDingListFragment;

/**
 * 高定服务: the premium services list (CustomGaoDingListFragment, home type) and the 我要定制 bar that
 * opens the custom-service request form.
 */
@Route(path = "/custom/gaoding/home/aty")
public class CustomGaodingHomeActivity extends BaseBarActivity {

    private CustomGaodingHomeActivityBinding inflate;

    @Override
    public Object getLayout() {
        inflate = CustomGaodingHomeActivityBinding.inflate(LayoutInflater.from(this));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        mTvTextBar.setText("高定服务");
        // The fragment is placed after the title is set, and a new instance is created each time
        // initData runs.
        showFragment(R.id.ll_Container, new CustomGaoDingListFragment(CustomGaoDingListFragment.Type.HOME));
    }

    @Override
    public void listener() {
        super.listener();
        inflate.llCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the path alone with no extras, so the form opens empty.
                ARouter.getInstance().build("/custom/gaoding/detail/aty").navigation();
            }
        });
    }
}
