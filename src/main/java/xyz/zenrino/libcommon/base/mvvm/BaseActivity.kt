/*
 * Gives activities a shared setup: on creation it injects routed arguments, inflates the layout
 * through data binding and gets the subclass's view model. It then hands both to bind and shows
 * each non-empty message the view model emits as a short toast.
 */
package xyz.zenrino.libcommon.base.mvvm

import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvvm.vm.BaseViewModel

abstract class BaseActivity: AppCompatActivity() {

    var mViewModel: BaseViewModel? = null
    var mBinder: ViewDataBinding? = null
    protected abstract fun getViewModel(): BaseViewModel

    protected abstract fun bind(bind: ViewDataBinding, vm: BaseViewModel)

    protected abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinder = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayout())
        // The field keeps what initResource returns, which is then passed to bind and observed.
        mViewModel = getViewModel().initResource(this)
        bind(mBinder!!, mViewModel!!)
        // The activity is the lifecycle owner here. The !! throws if the view model has no message
        // holder.
        mViewModel!!.mMessage!!.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
