/*
 * Runs the same view-model-and-binding setup as the activity, split across the fragment lifecycle.
 * onCreate injects routed arguments and fetches the view model. onCreateView inflates the layout,
 * initialises the view model with the context, binds both and toasts non-empty messages.
 */
package xyz.zenrino.libcommon.base.mvvm

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvvm.vm.BaseViewModel

abstract class BaseFragment : Fragment() {

    protected var mViewModel: BaseViewModel? = null

    protected var mBinder: ViewDataBinding? = null

    protected abstract fun getViewModel(): BaseViewModel?

    protected abstract fun bind(bind: ViewDataBinding, vm: BaseViewModel)

    protected abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // getViewModel is asked only while the field is still null, so an already assigned view
        // model is kept.
        if (mViewModel == null) {
            mViewModel = getViewModel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinder = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        if (mViewModel != null) {
            // The return value of initResource is ignored here. mViewModel stays the object from
            // getViewModel.
            mViewModel!!.initResource(context!!)
        }
        // bind needs a non-null view model, so a null from getViewModel throws at this point.
        bind(mBinder!!, mViewModel!!)
        // Observing with the view lifecycle as owner removes the observer when the view is
        // destroyed.
        mViewModel!!.mMessage!!.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        // The binding was inflated with attach false, so its root is returned for the framework to
        // attach.
        return mBinder!!.root
    }
}
