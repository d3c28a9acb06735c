/*
 * Supplies pull-to-refresh around the activity's layout: it finds a SmartRefreshLayout and a
 * FrameLayout host, and adds to the host a vertical LinearLayout that fills it and that subclasses
 * fill with content. initView must run first, because it finds both views, attaches the container
 * and then applies the subclass's isEnableRefresh flag. When refresh is on, a pull calls
 * onRefresh, and the subclass stops the spinner with refreshFinish.
 */
package xyz.zenrino.libcommon.base.mvp.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.LOG

abstract class BaseRefreshActivity : BaseActivity() {
    protected var mRsl: SmartRefreshLayout? = null
    protected var mParentView: LinearLayout? = null

    /**
     * Returns null, so initView uses the view found by R.id.base_refresh_srl.
     */
    protected val refreshLayout: SmartRefreshLayout?
        get() = null

    protected val refreshParentView: FrameLayout?
        get() = null

    override fun initView() {
        mRsl = refreshLayout ?: view.findViewById(R.id.base_refresh_srl)
        val rfl: FrameLayout = refreshParentView ?: view.findViewById(R.id.base_refresh_view)

        // A new container is created and added to the frame on each initView call.
        mParentView = LinearLayout(this@BaseRefreshActivity)
        mParentView!!.orientation = LinearLayout.VERTICAL
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mParentView!!.layoutParams = lp
        rfl.addView(mParentView)
        LOG.I("123", "rsl=$mRsl   parentView=$mParentView")

        enableRefresh(isEnableRefresh)
    }

    abstract val isEnableRefresh: Boolean

    /**
     * Passing false does nothing, so a header or listener set earlier stays in place.
     */
    protected fun enableRefresh(b: Boolean) {
        if (b) {
            LOG.I("123", mRsl.toString())
            mRsl?.setRefreshHeader(ClassicsHeader(this@BaseRefreshActivity))
            mRsl?.setOnRefreshListener {
                onRefresh()
            }
        }
    }

    abstract fun onRefresh()

    /**
     * Does nothing when mRsl is null.
     */
    protected fun refreshFinish() {
        mRsl?.finishRefresh()
    }
}
