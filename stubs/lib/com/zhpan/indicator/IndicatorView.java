// Stand-in for IndicatorView (com.zhpan.indicator, not served by any registry):
// a row of rounded sliders, one per banner page, the current page's in the checked colour and width.
// The sliders are laid out by gravity (android.view.Gravity: start, end, or centred for anything else).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mPageSize;
    private int mCurrentPosition;
    private int mGravity = Gravity.CENTER;
    private int mNormalColor = 0x80FFFFFF;
    private int mCheckedColor = 0xFFFFFFFF;
    private float mNormalWidth;
    private float mCheckedWidth;
    private float mSliderHeight;
    private float mSliderRadius;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mNormalWidth = 8 * density;
        mCheckedWidth = 8 * density;
        mSliderHeight = 8 * density;
        mSliderRadius = 4 * density;
    }

    /** sizes below 0 keep the view's own */
    public void setIndicatorOptions(int gravity, int normalColor, int checkedColor,
                                    int normalWidth, int checkedWidth, int sliderHeight, int sliderRadius) {
        mGravity = gravity;
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        if (normalWidth >= 0) {
            mNormalWidth = normalWidth;
        }
        if (checkedWidth >= 0) {
            mCheckedWidth = checkedWidth;
        }
        if (sliderHeight >= 0) {
            mSliderHeight = sliderHeight;
        }
        if (sliderRadius >= 0) {
            mSliderRadius = sliderRadius;
        }
        requestLayout();
        invalidate();
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** the gap between two sliders is one normal slider width */
    private float contentWidth() {
        if (mPageSize == 0) {
            return 0;
        }
        return (mPageSize - 1) * mNormalWidth * 2 + mCheckedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(mSliderHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) {
            return;
        }
        float space = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth();
        float x = getPaddingLeft();
        int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.RIGHT) {
            x += space;
        } else if (horizontal != Gravity.LEFT) {
            x += space / 2;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mSliderHeight) / 2;
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrentPosition;
            float w = checked ? mCheckedWidth : mNormalWidth;
            mPaint.setColor(checked ? mCheckedColor : mNormalColor);
            mRect.set(x, top, x + w, top + mSliderHeight);
            canvas.drawRoundRect(mRect, mSliderRadius, mSliderRadius, mPaint);
            x += w + mNormalWidth;
        }
    }
}
