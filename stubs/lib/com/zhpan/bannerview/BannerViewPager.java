// Stand-in for BannerViewPager (com.zhpan.bannerview, not served by any registry):
// a ViewPager2 that shows the items given to create() through the adapter, turns the page every interval when auto
// play is on (not while the user drags), loops past the last item when allowed, keeps the indicator view on the
// current page and reports page clicks and page changes with the position among the items.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private BaseBannerAdapter<T, ? extends BaseViewHolder<T>> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private IndicatorView mIndicatorView;

    private int mInterval = 3000;
    private boolean mCanLoop = true;
    private boolean mAutoPlay;
    private boolean mPlaying;

    private int mIndicatorVisibility = VISIBLE;
    private int mIndicatorSliderRadius = -1;
    private int mIndicatorHeight = -1;
    private int mIndicatorNormalWidth = -1;
    private int mIndicatorCheckedWidth = -1;
    private int mIndicatorNormalColor = 0x80FFFFFF;
    private int mIndicatorCheckedColor = 0xFFFFFFFF;
    private int mIndicatorGravity;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getListSize();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mAdapter.getItemCount()) {
                    // not looping (or at the very end of the rounds): back to the first page
                    mViewPager.setCurrentItem(mAdapter.isLooping() ? startItem() : 0, false);
                } else {
                    mViewPager.setCurrentItem(next);
                }
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mAdapter == null || mAdapter.getListSize() == 0) {
                    return;
                }
                int real = mAdapter.getRealPosition(position);
                for (ViewPager2.OnPageChangeCallback c : mCallbacks) {
                    c.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mAdapter == null || mAdapter.getListSize() == 0) {
                    return;
                }
                int real = mAdapter.getRealPosition(position);
                if (mIndicatorView != null) {
                    mIndicatorView.setCurrentPosition(real);
                }
                for (ViewPager2.OnPageChangeCallback c : mCallbacks) {
                    c.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback c : mCallbacks) {
                    c.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    /** the stand-in's indicator moves its checked slider at once, whatever the mode */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        if (mIndicatorView != null) {
            mIndicatorView.setVisibility(visibility);
        }
        return this;
    }

    /** the stand-in's indicator draws rounded sliders, whatever the style */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        mIndicatorSliderRadius = radius;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorNormalWidth = normalWidth;
        mIndicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorNormalColor = normalColor;
        mIndicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        mIndicatorView = indicatorView;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T, ? extends BaseViewHolder<T>> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    /** shows the items, from the first one */
    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        stopLoop();
        mAdapter.setData(data, mCanLoop);
        mAdapter.setPageClickListener(mOnPageClickListener);
        if (mViewPager.getAdapter() != mAdapter) {
            mViewPager.setAdapter(mAdapter);
        }
        // Without setIndicatorView no indicator is shown here; the library's banner adds an
        // indicator of its own in that case.
        if (mIndicatorView != null) {
            mIndicatorView.setVisibility(mIndicatorVisibility);
            mIndicatorView.setIndicatorOptions(mIndicatorGravity,
                    mIndicatorNormalColor, mIndicatorCheckedColor, mIndicatorNormalWidth, mIndicatorCheckedWidth,
                    mIndicatorHeight, mIndicatorSliderRadius);
            mIndicatorView.setPageSize(mAdapter.getListSize());
            mIndicatorView.setCurrentPosition(0);
        }
        mViewPager.setCurrentItem(startItem(), false);
        startLoop();
    }

    /** the first item of the middle round when looping, else the first item */
    private int startItem() {
        return mAdapter.isLooping() ? mAdapter.getListSize() * (BaseBannerAdapter.LOOP_ROUNDS / 2) : 0;
    }

    public int getCurrentItem() {
        return mAdapter == null ? 0 : mAdapter.getRealPosition(mViewPager.getCurrentItem());
    }

    private void startLoop() {
        if (!mPlaying && mAutoPlay && mAdapter != null && mAdapter.getListSize() > 1 && isAttachedToWindow()) {
            mPlaying = true;
            mHandler.postDelayed(mNextPage, mInterval);
        }
    }

    private void stopLoop() {
        mPlaying = false;
        mHandler.removeCallbacks(mNextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
