package xyz.zenrino.libcommon.base.mvp

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * MVP fragment whose view is inflated from the layout given to the constructor. initView runs at
 * the end of onViewCreated, so subclasses that look up views before calling super find them
 * ready; deinitView runs when the view is destroyed.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Set only between onViewCreated and onDestroyView, and null outside that span.
     */
    protected var mLayout: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLayout = view
        initView()
    }

    override fun onDestroyView() {
        deinitView()
        // Cleared after deinitView, so deinitView can still reach the view and the destroyed view
        // is not held.
        mLayout = null
        super.onDestroyView()
    }

    open fun initView() {}

    open fun deinitView() {}

    /** Callable from any thread: the toast is made on the main thread. */
    fun showToast(msg: String) {
        // requireActivity throws when the fragment is not attached, so call this only while
        // attached.
        val activity = requireActivity()
        activity.runOnUiThread { Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show() }
    }
}
