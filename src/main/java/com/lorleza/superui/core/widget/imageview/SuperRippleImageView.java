/*
 * An image view whose shape, border, fill or gradient, and ripple all come from one
 * SuperRippleDrawable that the view owns. Each constructor creates that drawable. When XML
 * attributes are present, it also reads radius, stroke, color, gradient and ripple values into the
 * drawable and installs the built result. The public setters forward to the held drawable, and
 * buid builds it again and installs the new result on the view.
 */
package com.lorleza.superui.core.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorleza.superui.R;
import com.lorleza.superui.SuperUIManager;
import com.lorleza.superui.core.enums.Gradient;
import com.lorleza.superui.core.other.drawable.SuperRippleDrawable;

public class SuperRippleImageView extends AppCompatImageView {

    /**
     * Created first in init, so the setters can use it even for views made in code without
     * attributes.
     */
    private SuperRippleDrawable superRippleDrawable;

    public SuperRippleImageView(Context context) {
        super(context);
        init(context, null);
    }

    public SuperRippleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SuperRippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Shared by every constructor. With null attrs it returns right after creating the drawable,
     * so nothing is installed until the caller configures it and calls buid.
     */
    private void init(Context context, AttributeSet attrs) {

        superRippleDrawable = new SuperRippleDrawable();

        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperRippleImageView);
        int 填充颜色 = typedArray.getColor(R.styleable.SuperRippleImageView_zqy_solid_color, 0);
        int 边框颜色 = typedArray.getColor(R.styleable.SuperRippleImageView_zqy_stroke_color, 0);
        int 渐变开始颜色 = typedArray.getColor(R.styleable.SuperRippleImageView_zqy_start_color, 0);
        int 渐变结束颜色 = typedArray.getColor(R.styleable.SuperRippleImageView_zqy_end_color, 0);
        int 渐变模式 = typedArray.getInt(R.styleable.SuperRippleImageView_zqy_gradient, Gradient.LINEAR_GRADIENT.ordinal());
        int 渐变方向 = typedArray.getInt(R.styleable.SuperRippleImageView_zqy_orientation, GradientDrawable.Orientation.LEFT_RIGHT.ordinal());
        int 边框宽度 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleImageView_zqy_stroke_width, 0);
        // The uniform radius defaults to the _5sdp dimension rather than zero, so the per-corner
        // radii take effect only when this value resolves to zero or less.
        int 四圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleImageView_zqy_radius, (int) SuperUIManager.getApplication().getResources().getDimension(R.dimen._5sdp));
        int 左上圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleImageView_zqy_top_left_radius, 0);
        int 右上圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleImageView_zqy_top_right_radius, 0);
        int 左下圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleImageView_zqy_bottom_left_radius, 0);
        int 右下圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleImageView_zqy_bottom_right_radius, 0);
        int 正常波纹颜色 = typedArray.getColor(R.styleable.SuperRippleImageView_zqy_ripple_color, 0);
        int mask = typedArray.getColor(R.styleable.SuperRippleLinearLayout_zqy_mask_color, 0);
        boolean 是否前背景 = typedArray.getBoolean(R.styleable.SuperRippleImageView_zqy_is_foreground, true);
        // Recycled only after all values are read, because the TypedArray must not be used after
        // recycling.
        typedArray.recycle();

        // Example: zqy_radius of 8px with a top-left radius of 4px gives 8 on all corners. A
        // zqy_radius of 0 with the same top-left gives corners 4, 0, 0, 0.
        if (四圆角 > 0) {
            superRippleDrawable.setRadius(四圆角);
        } else {
            superRippleDrawable.setRadius((float) 左上圆角,
                    (float) 右上圆角,
                    (float) 左下圆角,
                    (float) 右下圆角);
        }

        superRippleDrawable.setStrokeColorState(边框宽度, 边框颜色);

        // The stored int is matched against enum ordinals. An int matching no ordinal keeps the
        // linear default, and the orientation loop below falls back to LEFT_RIGHT in the same way.
        Gradient gradient = Gradient.LINEAR_GRADIENT;
        for (Gradient value : Gradient.values()) {
            if (渐变模式 == value.ordinal()) {
                gradient = value;
                break;
            }
        }
        GradientDrawable.Orientation ori = GradientDrawable.Orientation.LEFT_RIGHT;
        for (GradientDrawable.Orientation value : GradientDrawable.Orientation.values()) {
            if (渐变方向 == value.ordinal()) {
                ori = value;
                break;
            }
        }
        // A color of 0 counts as unset. With neither gradient color set, a nonzero solid color is
        // passed as both ends, giving a flat fill. If either gradient color is set, both are
        // passed, so setting only the start sends 0 as the end color.
        if (渐变开始颜色 == 0 && 渐变结束颜色 == 0) {
            if (填充颜色 != 0) {
                superRippleDrawable.setGradient(填充颜色, 填充颜色, gradient, ori);
            }
        } else {
            superRippleDrawable.setGradient(渐变开始颜色, 渐变结束颜色, gradient, ori);
        }

        /*波纹颜色*/
        if (正常波纹颜色 != 0) {
            // A mask color of 0 selects the single-argument ripple.
            if (mask == 0) {
                superRippleDrawable.setRipple(正常波纹颜色);
            } else {
                superRippleDrawable.setRipple(正常波纹颜色, mask);
            }
        }

        // setForeground is only available from API 23. Below that, or when zqy_is_foreground is
        // false, the drawable replaces the view's background instead.
        if (是否前背景 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(superRippleDrawable.buid());
        } else {
            setBackground(superRippleDrawable.buid());
        }
    }

    public void setClickAlpha(float clickAlpha) {
        superRippleDrawable.setClickAlpha(clickAlpha);
    }

    /**
     * Any radius of zero or less clears all four corners, e.g. -3 gives 0, 0, 0, 0.
     */
    public void setRadius(int radius) {
        if (radius > 0) {
            superRippleDrawable.setRadius(radius, radius, radius, radius);
        } else {
            superRippleDrawable.setRadius(0, 0, 0, 0);
        }
    }

    /**
     * Each corner below 1 is clamped to 0 on its own, e.g. (6, -2, 0, 4) becomes (6, 0, 0, 4). The
     * argument order is top-left, top-right, bottom-left, bottom-right.
     */
    public void setRadius(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        superRippleDrawable.setRadius(radiusTopLeft < 1 ? 0 : radiusTopLeft,
                radiusTopRight < 1 ? 0 : radiusTopRight,
                radiusBottomLeft < 1 ? 0 : radiusBottomLeft,
                radiusBottomRight < 1 ? 0 : radiusBottomRight);
    }

    public void setSolidColorState(int normalSolidColor) {
        setSolidColorState(normalSolidColor, normalSolidColor);
    }

    /**
     * Hands the two colors to the drawable as gradient start and end, using a linear left-to-right
     * gradient.
     */
    public void setSolidColorState(int normalSolidColor, int clickSolidColor) {
        superRippleDrawable.setGradient(normalSolidColor, clickSolidColor, Gradient.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    public void setStrokeColorState(int strokeWidth, int normalStrokeColor) {
        superRippleDrawable.setStrokeColorState(strokeWidth, normalStrokeColor);
    }

    public void setGradient(int starColor, int endColor) {
        setGradient(starColor, endColor, Gradient.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    public void setGradient(int starColor, int endColor, Gradient gradient, GradientDrawable.Orientation orientation) {
        superRippleDrawable.setGradient(starColor, endColor, gradient, orientation);
    }

    public void setRipple(int rippleColor) {
        superRippleDrawable.setRipple(rippleColor);
    }

    public void setRipple(int rippleColor, int maskColor) {
        superRippleDrawable.setRipple(rippleColor, maskColor);
    }

    /**
     * Installs the build the same way init does: as foreground only when requested and on API 23
     * or higher, otherwise as background.
     */
    public void buid(boolean is_foreground) {

        if (is_foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(superRippleDrawable.buid());
        } else {
            setBackground(superRippleDrawable.buid());
        }
    }
}
