package com.lorleza.superui.core.widget.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorleza.superui.core.other.drawable.SuperRippleDrawable;

/**
 * Stand-in for com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout (the superui
 * library, served by no registry). A LinearLayout with a ripple background, set up like the
 * SuperRipple* widgets in the tree: setRadius and setRipple collect the settings and buid puts
 * the drawable on the view (as foreground if asked and the device has API 23). It reads no XML
 * attributes of its own.
 */
public class SuperRippleLinearLayout extends LinearLayout {

    private final SuperRippleDrawable superRippleDrawable = new SuperRippleDrawable();

    public SuperRippleLinearLayout(Context context) {
        super(context);
    }

    public SuperRippleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperRippleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Zero or negative gives square corners.
     */
    public void setRadius(int radius) {
        superRippleDrawable.setRadius(Math.max(radius, 0));
    }

    public void setRipple(int rippleColor) {
        superRippleDrawable.setRipple(rippleColor);
    }

    public void buid(boolean is_foreground) {
        if (is_foreground && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setForeground(superRippleDrawable.buid());
        } else {
            setBackground(superRippleDrawable.buid());
        }
    }
}
