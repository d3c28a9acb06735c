/*
 * Shows two guide images in a banner. Its jump action opens the phone login screen and closes the
 * activity hosting this fragment.
 */
package com.welretra.login.fragment;

import android.content.Intent;
import android.view.View;

import com.welretra.base.fragment.BaseFragment;
import com.welretra.login.R;
import com.welretra.login.activity.LoginActivityPhone;
import com.welretra.login.databinding.LoginFragmentUserGuideBinding;

import java.util.Arrays;

/**
 * 引导页: the guide pages of the old splash (LoginActivityGuide_Old); "skip" or "start" opens the phone login and
 * closes the splash.
 */
public class LoginFragmentGuide extends BaseFragment {

    private LoginFragmentUserGuideBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.login_fragment_user_guide;
    }

    @Override
    public void initView(View mRootView) {
        // Binds the existing root view; the banner is filled in initData.
        binding = LoginFragmentUserGuideBinding.bind(mRootView);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void initData() {
        // Exactly two images, in this order.
        binding.sgb.setSource(Arrays.asList(R.mipmap.login_guide_1, R.mipmap.login_guide_2));
    }

    @Override
    public void listener() {
        binding.sgb.setOnJumpClickListener(new com.welretra.base.widget.banner.SimpleGuideBanner.OnJumpClickListener() {
            @Override
            public void onJumpClick() {
                // Starts phone login first, then finishes the host activity so back does not
                // return to the guide.
                startActivity(new Intent(getContext(), LoginActivityPhone.class));
                requireActivity().finish();
            }
        });
    }
}
