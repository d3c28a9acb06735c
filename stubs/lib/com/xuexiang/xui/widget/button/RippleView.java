// Stand-in for XUI's RippleView (com.xuexiang.xui, not served by any registry):
// a RelativeLayout (used as a list item's root) that draws a spreading circle from where it is touched.
// setRippleColor takes a colour resource id, as the app passes one.
package com.xuexiang.xui.widget.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public class RippleView extends RelativeLayout {
    private static final long DURATION = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRippleColor = Color.WHITE;
    private int mRippleAlpha = 90;
    private float mX;
    private float mY;
    private float mRadius;
    private ValueAnimator mAnimator;

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        // The ripple attributes in the layout are not read here, so colour, alpha and duration
        // keep their defaults unless set in code; the library's RippleView reads them from the
        // attributes.
        super(context, attrs);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRippleColor(int rippleColorRes) {
        mRippleColor = ContextCompat.getColor(getContext(), rippleColorRes);
    }

    public void setRippleAlpha(int rippleAlpha) {
        mRippleAlpha = rippleAlpha;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            startRipple(event.getX(), event.getY());
        }
        return super.dispatchTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mX = x;
        mY = y;
        float maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        mAnimator = ValueAnimator.ofFloat(0f, maxRadius);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            mRadius = animation.getAnimatedFraction() >= 1f ? 0f : (Float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mRadius > 0 && mRippleAlpha > 0) {
            mPaint.setColor(mRippleColor);
            mPaint.setAlpha(mRippleAlpha * Color.alpha(mRippleColor) / 255);
            canvas.drawCircle(mX, mY, mRadius, mPaint);
        }
    }
}
