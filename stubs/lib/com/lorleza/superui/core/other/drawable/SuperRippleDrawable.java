package com.lorleza.superui.core.other.drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.lorleza.superui.core.enums.Gradient;

/**
 * Stand-in for com.lorleza.superui.core.other.drawable.SuperRippleDrawable (the superui library,
 * served by no registry). Collects corner radii, stroke, fill (a two-colour linear, radial or sweep
 * gradient; equal colours give a solid fill; a radial one reaches from the centre to the farther
 * edge), the alpha shown while pressed and a ripple colour, and buid makes
 * the background from them: a rounded GradientDrawable, inside a pressed/normal StateListDrawable
 * when the click alpha is below 1, inside a RippleDrawable when a ripple colour is set (the
 * ripple is kept within the rounded shape, filled with the mask colour when one is given).
 * setTextColorState sets a pressed/normal text colour on the TextView at once.
 */
public class SuperRippleDrawable {

    private final float[] radii = new float[8];
    private int strokeWidth;
    private int strokeColor;
    private boolean hasFill;
    private int startColor;
    private int endColor;
    private Gradient gradient = Gradient.LINEAR_GRADIENT;
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private float clickAlpha = 1f;
    private int rippleColor;
    private int maskColor;

    public void setRadius(int radius) {
        setRadius(radius, radius, radius, radius);
    }

    public void setRadius(float radiusTopLeft, float radiusTopRight, float radiusBottomLeft, float radiusBottomRight) {
        // GradientDrawable wants the pairs clockwise: top left, top right, bottom right, bottom left.
        radii[0] = radii[1] = radiusTopLeft;
        radii[2] = radii[3] = radiusTopRight;
        radii[4] = radii[5] = radiusBottomRight;
        radii[6] = radii[7] = radiusBottomLeft;
    }

    public void setStrokeColorState(int strokeWidth, int normalStrokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = normalStrokeColor;
    }

    public void setGradient(int startColor, int endColor, Gradient gradient, GradientDrawable.Orientation orientation) {
        this.hasFill = true;
        this.startColor = startColor;
        this.endColor = endColor;
        this.gradient = gradient;
        this.orientation = orientation;
    }

    /**
     * 0 to 1; 1 (the default) leaves the pressed state unchanged.
     */
    public void setClickAlpha(float clickAlpha) {
        this.clickAlpha = clickAlpha;
    }

    public void setTextColorState(TextView textView, int normalTextColor, int clickTextColor) {
        textView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{clickTextColor, normalTextColor}));
    }

    public void setRipple(int rippleColor) {
        setRipple(rippleColor, 0);
    }

    public void setRipple(int rippleColor, int maskColor) {
        this.rippleColor = rippleColor;
        this.maskColor = maskColor;
    }

    public Drawable buid() {
        GradientDrawable normal = shape();
        Drawable content = normal;
        if (clickAlpha < 1f) {
            GradientDrawable pressed = shape();
            pressed.setAlpha(Math.round(Math.max(0f, clickAlpha) * 255));
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
            states.addState(new int[]{}, normal);
            content = states;
        }
        if (rippleColor != 0) {
            GradientDrawable mask = new GradientDrawable();
            mask.setCornerRadii(radii.clone());
            mask.setColor(maskColor != 0 ? maskColor : Color.WHITE);
            return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, mask);
        }
        return content;
    }

    private GradientDrawable shape() {
        GradientDrawable drawable = new GradientDrawable() {
            @Override
            protected void onBoundsChange(Rect r) {
                super.onBoundsChange(r);
                if (getGradientType() == RADIAL_GRADIENT) {
                    setGradientRadius(Math.max(r.width(), r.height()) / 2f);
                }
            }
        };
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii.clone());
        if (hasFill) {
            drawable.setGradientType(gradient == Gradient.RADIAL_GRADIENT ? GradientDrawable.RADIAL_GRADIENT
                    : gradient == Gradient.SWEEP_GRADIENT ? GradientDrawable.SWEEP_GRADIENT : GradientDrawable.LINEAR_GRADIENT);
            drawable.setOrientation(orientation);
            drawable.setColors(new int[]{startColor, endColor});
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
