/*
 * Base fragment that lists BasePersonBean items in a vertical list with refresh and load-more
 * turned on. PersonAdapter reports item, up, down and delete actions through a listener, which
 * forwards each one with its position to an open no-op hook. Delete is the exception. It first
 * shows a message dialog and calls onItemDel only when the user confirms. Cancelling does nothing.
 */
package xyz.zenrino.libcommon.base.mvp.ui.list

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.functions.Action

import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BaseSmartListFragment
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.base.mvp.adapter.PersonAdapter
import xyz.zenrino.libcommon.bean.BasePersonBean
import xyz.zenrino.libcommon.utils.DialogUtil

abstract class BasePersonFragment(@LayoutRes layoutId:Int) : BaseSmartListFragment<BasePersonBean, ViewBinding>(layoutId) {

    /**
     * Built on first access, so the callbacks are bound to this fragment instance.
     */
    protected val mAdapter: PersonAdapter by lazy {
        PersonAdapter(object : PersonAdapter.OnItemListener {
            override fun onItemClick(b: BasePersonBean, pos: Int) {
                this@BasePersonFragment.onItemClick(b,pos)
            }

            override fun onUpClick(b: BasePersonBean, pos: Int) {
                this@BasePersonFragment.onUpClick(b,pos)
            }

            override fun onDownClick(b: BasePersonBean, pos: Int) {
                this@BasePersonFragment.onDownClick(b,pos)
            }

            // context!! throws if this runs while the fragment is detached. The first Action, the
            // cancel button, is empty. Only the second Action, the OK button, forwards the bean
            // and position to the hook.
            override fun onItemDel(b: BasePersonBean, pos: Int) {
                // Ask for confirmation before deleting
                DialogUtil.showMsgDialog(context!!,getString(R.string.common_delete_tip),getString(R.string.common_cancel),getString(R.string.common_ok),Action { },Action{this@BasePersonFragment.onItemDel(b,pos)})
            }
        })
    }

    /**
     * Built lazily from the fragment's context, so it must not be touched before the fragment is
     * attached.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    override fun isEnableRefresh(): Boolean {
        return true
    }

    override fun isEnableLoad(): Boolean {
        return true
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return mLayoutManager
    }

    override fun getAdapter(): BaseListAdapter<BasePersonBean, ViewBinding> {
        return mAdapter
    }

    /**
     * Both views come back null here, leaving it to the parent class to find them.
     */
    override fun getListRecyclerView(): RecyclerView? = null

    override fun getListSwipeRefreshLayout(): SmartRefreshLayout? = null

    open fun onItemClick(b:BasePersonBean, pos:Int){

    }

    open fun onUpClick(b:BasePersonBean, pos:Int){

    }

    open fun onDownClick(b:BasePersonBean, pos:Int){

    }

    /**
     * This is reached only after the dialog is confirmed. It is empty by default, so a subclass
     * must override it to actually remove anything.
     */
    open fun onItemDel(b:BasePersonBean,pos:Int){

    }
}
