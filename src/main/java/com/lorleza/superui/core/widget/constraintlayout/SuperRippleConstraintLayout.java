/*
 * A ConstraintLayout that paints itself with a SuperRippleDrawable holding corner radii, stroke,
 * solid or gradient fill and ripple colours. The constructors route through init, which reads XML
 * attributes into the drawable and then builds it and installs it as background or foreground. The
 * public setters only change the drawable's settings; the view shows them once buid(boolean)
 * builds and installs a fresh drawable. With no attributes, as in the code-only constructor,
 * nothing is installed until buid is called.
 */
package com.lorleza.superui.core.widget.constraintlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorleza.superui.R;
import com.lorleza.superui.SuperUIManager;
import com.lorleza.superui.core.enums.Gradient;
import com.lorleza.superui.core.other.drawable.SuperRippleDrawable;

/**
 * 带波纹效果的布局控件：
 * 自定义：边框颜色、边框大小、四个圆角、背景色
 * 渐变：起始颜色、结束颜色、渐变类型、渐变方向
 * 波纹：波纹颜色、蒙版颜色
 * 点击状态：透明度
 */
public class SuperRippleConstraintLayout extends ConstraintLayout {

    /**
     * Created by init in every constructor, so it is non-null afterwards; every setter and buid
     * share this one instance.
     */
    private SuperRippleDrawable superRippleDrawable;

    public SuperRippleConstraintLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SuperRippleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SuperRippleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * When attrs is null only the empty drawable is created and the current background is left
     * untouched.
     */
    private void init(Context context, AttributeSet attrs) {
        superRippleDrawable = new SuperRippleDrawable();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperRippleConstraintLayout);
            // A default of 0 means "not set": later branches test for non-zero, so a fully
            // transparent colour (0x00000000) is treated the same as an absent one.
            int 填充颜色 = typedArray.getColor(R.styleable.SuperRippleConstraintLayout_zqy_solid_color, 0);
            int 边框颜色 = typedArray.getColor(R.styleable.SuperRippleConstraintLayout_zqy_stroke_color, 0);
            int 渐变开始颜色 = typedArray.getColor(R.styleable.SuperRippleConstraintLayout_zqy_start_color, 0);
            int 渐变结束颜色 = typedArray.getColor(R.styleable.SuperRippleConstraintLayout_zqy_end_color, 0);
            int 渐变模式 = typedArray.getInt(R.styleable.SuperRippleConstraintLayout_zqy_gradient, Gradient.LINEAR_GRADIENT.ordinal());
            int 渐变方向 = typedArray.getInt(R.styleable.SuperRippleConstraintLayout_zqy_orientation, GradientDrawable.Orientation.LEFT_RIGHT.ordinal());
            int 边框宽度 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleConstraintLayout_zqy_stroke_width, 0);
            // The overall radius defaults to the _5sdp dimension, so the four per-corner
            // attributes below only take effect when that default is non-positive or the layout
            // sets zqy_radius to 0.
            int 四圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleConstraintLayout_zqy_radius, (int) SuperUIManager.getApplication().getResources().getDimension(R.dimen._5sdp));
            int 左上圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleConstraintLayout_zqy_top_left_radius, 0);
            int 右上圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleConstraintLayout_zqy_top_right_radius, 0);
            int 左下圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleConstraintLayout_zqy_bottom_left_radius, 0);
            int 右下圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleConstraintLayout_zqy_bottom_right_radius, 0);
            int 正常波纹颜色 = typedArray.getColor(R.styleable.SuperRippleConstraintLayout_zqy_ripple_color, 0);
            int mask = typedArray.getColor(R.styleable.SuperRippleLinearLayout_zqy_mask_color, 0);
            boolean 是否前背景 = typedArray.getBoolean(R.styleable.SuperRippleConstraintLayout_zqy_is_foreground, false);
            // All values are read into locals first, so the TypedArray can be recycled before the
            // drawable is configured.
            typedArray.recycle();
            // An overall radius above zero takes precedence. For example, radius 8px with top-left
            // 20px gives four 8px corners.
            if (四圆角 > 0) {
                superRippleDrawable.setRadius(四圆角);//设置四个圆角
            } else {
                superRippleDrawable.setRadius(左上圆角, 右上圆角, 左下圆角, 右下圆角);
            }
            superRippleDrawable.setStrokeColorState(边框宽度, 边框颜色);
            // Matches the stored int to an enum ordinal. An unmatched value such as 99 keeps
            // LINEAR_GRADIENT, because the loop never assigns.
            Gradient gradient = Gradient.LINEAR_GRADIENT;
            for (Gradient value : Gradient.values()) {
                if (渐变模式 == value.ordinal()) {
                    gradient = value;
                    break;
                }
            }
            // Same lookup for the direction. An out-of-range value keeps LEFT_RIGHT.
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            for (GradientDrawable.Orientation value : GradientDrawable.Orientation.values()) {
                if (渐变方向 == value.ordinal()) {
                    orientation = value;
                    break;
                }
            }
            // Gradient colours win over the solid colour. A solid colour is passed as both start
            // and end, giving a uniform fill with the chosen mode and direction.
            if (渐变开始颜色 != 0 || 渐变结束颜色 != 0) {
                superRippleDrawable.setGradient(渐变开始颜色, 渐变结束颜色, gradient, orientation);
            } else if (填充颜色 != 0) {
                superRippleDrawable.setGradient(填充颜色, 填充颜色, gradient, orientation);
            }
            // No ripple is configured unless a ripple colour is given. The mask colour only
            // selects the two-argument overload.
            if (正常波纹颜色 != 0) {
                if (mask != 0) {
                    superRippleDrawable.setRipple(正常波纹颜色, mask);
                } else {
                    superRippleDrawable.setRipple(正常波纹颜色);
                }
            }
            // View.setForeground exists only from API 23 (M). Below that, or when not requested,
            // the drawable goes to the background instead.
            if (是否前背景 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setForeground(superRippleDrawable.buid());
            } else {
                setBackground(superRippleDrawable.buid());
            }
        }
    }

    /**
     * 设置点击时的透明度,0-1,1为不透明
     */
    public void setClickAlpha(float clickAlpha) {
        // Like the other setters, this only updates the drawable's settings. Call buid to apply
        // it.
        this.superRippleDrawable.setClickAlpha(clickAlpha);
    }

    /**
     * 设置四个圆角
     */
    public void setRadius(int radius) {
        // Any non-positive radius, such as -4, becomes four square 0 corners.
        if (radius > 0) {
            this.superRippleDrawable.setRadius(radius, radius, radius, radius);
        } else {
            this.superRippleDrawable.setRadius(0.0F, 0.0F, 0.0F, 0.0F);
        }

    }

    /**
     * 设置四个圆角
     *
     * @param radiusTopLeft     左上角圆角
     * @param radiusTopRight    右上角圆角
     * @param radiusBottomLeft  左下角圆角
     * @param radiusBottomRight 右下角圆角
     */
    public void setRadius(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        // Each corner below 1 is set to 0. For example, (-3, 6, 0, 2) becomes (0, 6, 0, 2).
        this.superRippleDrawable.setRadius(radiusTopLeft < 1 ? 0.0F : radiusTopLeft, radiusTopRight < 1 ? 0.0F : radiusTopRight, radiusBottomLeft < 1 ? 0.0F : radiusBottomLeft, radiusBottomRight < 1 ? 0.0F : radiusBottomRight);
    }

    /**
     * 设置背景色状态
     *
     * @param normalSolidColor 背景色
     */
    public void setSolidColorState(int normalSolidColor) {
        // Uses the same colour for both arguments, so the fill looks identical in every state.
        this.setSolidColorState(normalSolidColor, normalSolidColor);
    }

    /**
     * 设置背景色状态
     *
     * @param normalSolidColor 背景色
     * @param clickSolidColor  点击时背景颜色
     */
    public void setSolidColorState(int normalSolidColor, int clickSolidColor) {
        // The two colours are handed to setGradient as the start and end of a linear left-to-right
        // gradient.
        this.superRippleDrawable.setGradient(normalSolidColor, clickSolidColor, Gradient.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * 设置边框色状态
     *
     * @param strokeWidth       边框大小
     * @param normalStrokeColor 边框颜色
     */
    public void setStrokeColorState(int strokeWidth, int normalStrokeColor) {
        this.superRippleDrawable.setStrokeColorState(strokeWidth, normalStrokeColor);
    }

    /**
     * 设置渐变色
     *
     * @param starColor 渐变开始颜色
     * @param endColor  渐变结束颜色
     */
    public void setGradient(int starColor, int endColor) {
        // Falls back to a linear left-to-right gradient, matching the defaults init uses.
        this.setGradient(starColor, endColor, Gradient.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * 设置渐变色
     *
     * @param starColor   渐变开始颜色
     * @param endColor    渐变结束颜色
     * @param gradient    渐变模式
     * @param orientation 渐变方向
     */
    public void setGradient(int starColor, int endColor, Gradient gradient, GradientDrawable.Orientation orientation) {
        this.superRippleDrawable.setGradient(starColor, endColor, gradient, orientation);
    }

    /**
     * 将背景改成波纹效果
     *
     * @param rippleColor 波纹颜色
     */
    public void setRipple(int rippleColor) {
        this.superRippleDrawable.setRipple(rippleColor);
    }

    /**
     * 将背景改成波纹效果
     *
     * @param rippleColor 波纹颜色
     * @param maskColor   蒙版颜色
     */
    public void setRipple(int rippleColor, int maskColor) {
        this.superRippleDrawable.setRipple(rippleColor, maskColor);
    }

    /**
     * 更新背景
     *
     * @param is_foreground true 将背景效果设置到前背景，只有安卓6.0及以上才有此效果
     */
    public void buid(boolean is_foreground) {
        // Each call builds the drawable from its current settings and replaces the installed
        // background or foreground. The foreground path applies only on API 23 and above.
        if (is_foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setForeground(superRippleDrawable.buid());
        } else {
            this.setBackground(superRippleDrawable.buid());
        }
    }


}
