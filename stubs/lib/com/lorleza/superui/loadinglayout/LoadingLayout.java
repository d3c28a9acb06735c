package com.lorleza.superui.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for com.lorleza.superui.loadinglayout.LoadingLayout (the superui library, served by no
 * registry). A FrameLayout around content that shows the state setStatus gives, with the codes of
 * com.welretra.base.enums.LoadingStatus: 0 success shows the content (the starting state), 4
 * loading shows a centred progress bar instead, and 1 empty, 2 error and 3 no network hide the
 * content (the screen shows its own message for those).
 */
public class LoadingLayout extends FrameLayout {

    private static final int SUCCESS = 0;
    private static final int LOADING = 4;

    private ProgressBar progressBar;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStatus(int status) {
        if (status == LOADING && progressBar == null) {
            progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == progressBar) {
                child.setVisibility(status == LOADING ? VISIBLE : GONE);
            } else {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
    }
}
