package xyz.zenrino.libcommon.base.mvvm.vm

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import xyz.zenrino.libcommon.base.mvvm.adapter.BaseListAdapter

/**
 * Binding adapters of layout_base_list_mvvm: the view model's list goes into the list's adapter
 * and its refresh flag drives the pull-down spinner.
 */
object BinderHelper {

    /**
     * Unchecked casts: the list's items must be of the adapter's item type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @BindingAdapter("updateBindListData")
    fun setUpdateBindListData(rv: RecyclerView, list: ObservableArrayList<*>?) {
        val adapter = rv.adapter
        // A null list, or an adapter of another type, leaves the adapter's data unchanged.
        if (list != null && adapter is BaseListAdapter<*, *>) {
            (adapter as BaseListAdapter<Any?, *>).setData(list as ObservableArrayList<Any?>)
        }
    }

    @JvmStatic
    @BindingAdapter("updateRefresh")
    fun setUpdateRefresh(srl: SwipeRefreshLayout, refreshing: Boolean?) {
        // A null flag, as before the value is bound, counts as not refreshing.
        srl.isRefreshing = refreshing == true
    }
}
