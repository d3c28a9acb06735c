package com.lorleza.superui.core.widget.framelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for com.lorleza.superui.core.widget.framelayout.SuperFrameLayout (the superui library,
 * served by no registry). The code only lays it out from XML, so it is a plain FrameLayout; it
 * reads no XML attributes of its own.
 */
public class SuperFrameLayout extends FrameLayout {

    public SuperFrameLayout(Context context) {
        super(context);
    }

    public SuperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
