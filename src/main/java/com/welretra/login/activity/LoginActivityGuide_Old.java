/*
 * Deprecated guide screen that inflates LoginActivityGuideBinding and places LoginFragmentGuide
 * into the ll_LinearLayout container through the base class showFragment. It registers as a click
 * listener, but its switch has only a default branch.
 */
package com.welretra.login.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.welretra.base.activity.base.BaseActivity;
import com.welretra.login.R;
import com.welretra.login.databinding.LoginActivityGuideBinding;
import com.welretra.login.fragment.LoginFragmentGuide;

/**
 * @Description:引导界面
 */
@Deprecated
public class LoginActivityGuide_Old extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as a field because getLayout hands its root to the base class as the screen's content.
     */
    private LoginActivityGuideBinding loginActivityGuideBinding;

    @Override
    public Object getLayout() {
        loginActivityGuideBinding = LoginActivityGuideBinding.inflate(LayoutInflater.from(this));
        return loginActivityGuideBinding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Relies on the layout from getLayout being in place, since the container id comes from
        // it.
        showFragment(R.id.ll_LinearLayout, LoginFragmentGuide.class);
    }

    @Override
    public void listener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
