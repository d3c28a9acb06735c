/*
 * Switches the pager's touch paging on one flag and its one-argument page change on another, so
 * code can still change pages while the user cannot swipe.
 */
package xyz.zenrino.libcommon.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off (setScroll(false)) and whose setCurrentItem(item)
 * animates or jumps as set by setSmooth.
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var mScroll = true
    /**
     * False by default: setCurrentItem(item) jumps without animation.
     */
    private var mSmooth = false

    fun setScroll(scroll: Boolean) {
        mScroll = scroll
    }

    fun setSmooth(smooth: Boolean) {
        mSmooth = smooth
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, mSmooth)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When swiping is off, super is never asked, so the gesture stays with the child views and
        // no drag starts.
        return mScroll && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return mScroll && super.onTouchEvent(ev)
    }
}
