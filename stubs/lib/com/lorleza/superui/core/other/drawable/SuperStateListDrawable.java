package com.lorleza.superui.core.other.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Stand-in for com.lorleza.superui.core.other.drawable.SuperStateListDrawable (the superui
 * library, served by no registry). A builder for a rounded solid background; with the click
 * effect on (the default) the pressed state shows it at 70% alpha, with it off every state looks
 * the same.
 */
public class SuperStateListDrawable {

    private static final int PRESSED_ALPHA = 178;

    private boolean clickEffect = true;
    private int solidColor;
    private int radius;

    public SuperStateListDrawable setClickEffect(boolean clickEffect) {
        this.clickEffect = clickEffect;
        return this;
    }

    public SuperStateListDrawable setSolidColorState(int normalSolidColor) {
        this.solidColor = normalSolidColor;
        return this;
    }

    public SuperStateListDrawable setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public Drawable buid() {
        StateListDrawable states = new StateListDrawable();
        if (clickEffect) {
            GradientDrawable pressed = shape();
            pressed.setAlpha(PRESSED_ALPHA);
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        states.addState(new int[]{}, shape());
        return states;
    }

    private GradientDrawable shape() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(solidColor);
        return drawable;
    }
}
