/*
 * Builds a text view whose background or foreground is a drawable assembled by a
 * SuperRippleDrawable builder, from XML attributes or setter calls. init reads the styled
 * attributes and passes corner radii, stroke, gradient or solid fill, pressed alpha, text colors
 * and ripple to the builder, then installs the built drawable. The public setters forward to the
 * same builder, and buid installs its result. When the view is created without attributes, nothing
 * is installed until buid is called.
 */
package com.lorleza.superui.core.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorleza.superui.R;
import com.lorleza.superui.SuperUIManager;
import com.lorleza.superui.core.enums.Gradient;
import com.lorleza.superui.core.other.drawable.SuperRippleDrawable;

/**
 * 只支持涟漪效果的TextView
 */
public class SuperRippleTextView extends AppCompatTextView {

    /**
     * Created in init, so it is non-null once a constructor returns; shared by init and every
     * setter.
     */
    private SuperRippleDrawable superRippleDrawable;

    /**
     * With no attributes, init only creates an empty builder and installs no drawable, so callers
     * configure the builder through the setters and then call buid.
     */
    public SuperRippleTextView(Context context) {
        super(context);
        init(context, null);
    }

    public SuperRippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SuperRippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        superRippleDrawable = new SuperRippleDrawable();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperRippleTextView);
            // A color of 0 stands for unset throughout, so a fully transparent color cannot be
            // chosen here; the other defaults are pressed alpha 0.7, gray text and a 5sdp corner
            // radius.
            float 按下时透明度 = typedArray.getFloat(R.styleable.SuperRippleTextView_zqy_click_alpha, 0.7f);
            int 填充颜色 = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_solid_color, 0);
            int 边框颜色 = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_stroke_color, 0);
            int 渐变开始颜色 = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_start_color, 0);
            int 渐变结束颜色 = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_end_color, 0);
            int 字体颜色 = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_text_color, Color.GRAY);
            int 按下时字体颜色 = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_click_text_color, 0);
            int 渐变模式 = typedArray.getInt(R.styleable.SuperRippleTextView_zqy_gradient, Gradient.LINEAR_GRADIENT.ordinal());
            int 渐变方向 = typedArray.getInt(R.styleable.SuperRippleTextView_zqy_orientation, GradientDrawable.Orientation.LEFT_RIGHT.ordinal());
            int 边框宽度 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleTextView_zqy_stroke_width, 0);
            // The default radius is read from the application's resources through SuperUIManager,
            // not from the view's context.
            int 四圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleTextView_zqy_radius, (int) SuperUIManager.getApplication().getResources().getDimension(R.dimen._5sdp));
            int 左上圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleTextView_zqy_top_left_radius, 0);
            int 右上圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleTextView_zqy_top_right_radius, 0);
            int 左下圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleTextView_zqy_bottom_left_radius, 0);
            int 右下圆角 = typedArray.getDimensionPixelSize(R.styleable.SuperRippleTextView_zqy_bottom_right_radius, 0);
            int 正常波纹颜色 = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_ripple_color, 0);
            int mask = typedArray.getColor(R.styleable.SuperRippleTextView_zqy_mask_color, 0);
            boolean 是否前背景 = typedArray.getBoolean(R.styleable.SuperRippleTextView_zqy_is_foreground, false);
            typedArray.recycle();
            // A positive uniform radius wins. Because its default is 5sdp, the per-corner radii
            // only apply when zqy_radius is set to 0 or less, e.g. zqy_radius="0dp" with
            // zqy_top_left_radius="8dp".
            if (四圆角 > 0) {
                superRippleDrawable.setRadius(四圆角);
            } else {
                superRippleDrawable.setRadius(左上圆角, 右上圆角, 左下圆角, 右下圆角);
            }
            superRippleDrawable.setStrokeColorState(边框宽度, 边框颜色);
            // The integer attribute is matched to the enum constant at the same ordinal; a value
            // with no match stays LINEAR_GRADIENT.
            Gradient gradient = Gradient.LINEAR_GRADIENT;
            for (Gradient value : Gradient.values()) {
                if (渐变模式 == value.ordinal()) {
                    gradient = value;
                    break;
                }
            }
            // The same ordinal lookup is applied to the orientation; a value with no match keeps
            // LEFT_RIGHT.
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            for (GradientDrawable.Orientation value : GradientDrawable.Orientation.values()) {
                if (渐变方向 == value.ordinal()) {
                    orientation = value;
                    break;
                }
            }
            // Gradient colors take precedence over the solid color, and either one being non-zero
            // is enough, so a missing end color is passed as 0. A solid color is passed as both
            // ends, giving a flat fill. When all three are 0, no fill is set.
            if (渐变开始颜色 != 0 || 渐变结束颜色 != 0) {
                superRippleDrawable.setGradient(渐变开始颜色, 渐变结束颜色, gradient, orientation);
            } else if (填充颜色 != 0) {
                superRippleDrawable.setGradient(填充颜色, 填充颜色, gradient, orientation);
            }
            superRippleDrawable.setClickAlpha(按下时透明度);
            // With no pressed text color, the normal color is used for both states, so the text
            // does not change when pressed.
            if (按下时字体颜色 == 0) {
                superRippleDrawable.setTextColorState(this, 字体颜色, 字体颜色);
            } else {
                superRippleDrawable.setTextColorState(this, 字体颜色, 按下时字体颜色);
            }
            // A ripple is added only for a non-zero ripple color, and the mask color is used only
            // when it is also non-zero.
            if (正常波纹颜色 != 0) {
                if (mask == 0) {
                    superRippleDrawable.setRipple(正常波纹颜色);
                } else {
                    superRippleDrawable.setRipple(正常波纹颜色, mask);
                }
            }
            // setForeground on a View needs API 23 (M), so on older devices the drawable becomes
            // the background even when zqy_is_foreground is true.
            if (是否前背景 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setForeground(superRippleDrawable.buid());
            } else {
                setBackground(superRippleDrawable.buid());
            }
        }
    }

    public void setClickAlpha(float clickAlpha) {
        superRippleDrawable.setClickAlpha(clickAlpha);
    }

    /**
     * A radius of 0 or less sets all four corners to 0, so the shape has square corners.
     */
    public void setRadius(int radius) {
        if (radius > 0) {
            superRippleDrawable.setRadius(radius, radius, radius, radius);
        } else {
            superRippleDrawable.setRadius(0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    /**
     * Each corner below 1 becomes 0, e.g. (-3, 8, 0, 12) becomes (0, 8, 0, 12).
     */
    public void setRadius(int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        superRippleDrawable.setRadius(radiusTopLeft < 1 ? 0.0f : radiusTopLeft,
                radiusTopRight < 1 ? 0.0f : radiusTopRight,
                radiusBottomLeft < 1 ? 0.0f : radiusBottomLeft,
                radiusBottomRight < 1 ? 0.0f : radiusBottomRight);
    }

    public void setSolidColorState(int normalSolidColor) {
        setSolidColorState(normalSolidColor, normalSolidColor);
    }

    /**
     * The two colors become the start and end of a linear left-to-right gradient, so the
     * one-argument overload gives a flat fill.
     */
    public void setSolidColorState(int normalSolidColor, int clickSolidColor) {
        superRippleDrawable.setGradient(normalSolidColor, clickSolidColor, Gradient.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    public void setStrokeColorState(int strokeWidth, int normalStrokeColor) {
        superRippleDrawable.setStrokeColorState(strokeWidth, normalStrokeColor);
    }

    /**
     * Uses a linear gradient running left to right.
     */
    public void setGradient(int starColor, int endColor) {
        setGradient(starColor, endColor, Gradient.LINEAR_GRADIENT, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    public void setGradient(int starColor, int endColor, Gradient gradient, GradientDrawable.Orientation orientation) {
        superRippleDrawable.setGradient(starColor, endColor, gradient, orientation);
    }

    public void setTextColorState(int normalTextColor) {
        setTextColorState(normalTextColor, normalTextColor);
    }

    /**
     * Passes this view to the builder together with the colors for the normal and pressed states.
     */
    public void setTextColorState(int normalTextColor, int clickTextColor) {
        superRippleDrawable.setTextColorState(this, normalTextColor, clickTextColor);
    }

    /**
     * 波纹颜色
     */
    public void setRipple(int rippleColor) {
        superRippleDrawable.setRipple(rippleColor);
    }

    /**
     * 波纹颜色和波纹遮罩层的颜色
     */
    public void setRipple(int rippleColor, int maskColor) {
        superRippleDrawable.setRipple(rippleColor, maskColor);
    }

    /**
     * Builds the drawable from the builder's current state. As in init, it becomes the foreground
     * only on API 23 and above, and the background otherwise.
     */
    public void buid(boolean is_foreground) {
        if (is_foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(superRippleDrawable.buid());
        } else {
            setBackground(superRippleDrawable.buid());
        }
    }
}
