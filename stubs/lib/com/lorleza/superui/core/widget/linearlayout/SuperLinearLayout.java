package com.lorleza.superui.core.widget.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for com.lorleza.superui.core.widget.linearlayout.SuperLinearLayout (the superui
 * library, served by no registry). The code only lays it out from XML and sets click listeners,
 * so it is a plain LinearLayout; it reads no XML attributes of its own.
 */
public class SuperLinearLayout extends LinearLayout {

    public SuperLinearLayout(Context context) {
        super(context);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
