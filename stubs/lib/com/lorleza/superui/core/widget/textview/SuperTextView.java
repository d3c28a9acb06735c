package com.lorleza.superui.core.widget.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorleza.superui.core.enums.Gradient;
import com.lorleza.superui.core.other.drawable.SuperRippleDrawable;

/**
 * Stand-in for com.lorleza.superui.core.widget.textview.SuperTextView (the superui library,
 * served by no registry). A TextView whose background and text colours the code sets: each
 * setter applies at once (the background through a SuperRippleDrawable). It reads no XML
 * attributes of its own.
 */
public class SuperTextView extends AppCompatTextView {

    private final SuperRippleDrawable superRippleDrawable = new SuperRippleDrawable();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSolidColorState(int normalSolidColor) {
        superRippleDrawable.setGradient(normalSolidColor, normalSolidColor, Gradient.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT);
        setBackground(superRippleDrawable.buid());
    }

    public void setTextColorState(int normalTextColor) {
        superRippleDrawable.setTextColorState(this, normalTextColor, normalTextColor);
    }
}
