package com.welretra.base.activity.base.bar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welretra.base.R;
import com.welretra.base.activity.base.BaseActivity;

/**
 * Screen with the base_toolbar bar: its title view is mTvTextBar, and its navigation (back) button
 * calls onNavigationBackClick. Subclasses call super.initView() and super.listener().
 */
public abstract class BaseBarActivity extends BaseActivity {

    protected Toolbar mToolbar;

    protected TextView mTvTextBar;

    @Override
    public void initView() {
        // The layout must contain toolbar and tv_text_bar. A missing toolbar makes listener()
        // throw.
        mToolbar = findViewById(R.id.toolbar);
        mTvTextBar = findViewById(R.id.tv_text_bar);
    }

    @Override
    public void listener() {
        // This needs mToolbar, so initView (super included) must have run first.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationBackClick(v);
            }
        });
    }

    /**
     * 返回按钮
     */
    public void onNavigationBackClick(View v) {
        // The default back action closes the screen; override it to change that.
        finish();
    }
}
