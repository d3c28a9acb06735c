/*
 * Base fragment that shows a list of BaseActivitiesBean items in a vertical list with both
 * pull-to-refresh and load-more turned on. Clicks reported by ActivitiesAdapter go through a
 * listener to two open hooks, onItemClick and onItemBuyClick, which do nothing unless a subclass
 * overrides them.
 */
package xyz.zenrino.libcommon.base.mvp.ui.list

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import xyz.zenrino.libcommon.base.mvp.BaseSmartListFragment
import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.bean.BaseActivitiesBean

abstract class BaseActivitiesFragment(@LayoutRes layoutId:Int) : BaseSmartListFragment<BaseActivitiesBean, ViewBinding>(layoutId) {

    /**
     * Created on first access, so the listener is bound to this fragment instance. Each adapter
     * callback is forwarded to the matching open hook below.
     */
    protected val mAdapter: ActivitiesAdapter by lazy {
        ActivitiesAdapter(object : ActivitiesAdapter.OnItemListener {
            override fun onItemClick(b: BaseActivitiesBean) {
                this@BaseActivitiesFragment.onItemClick(b)
            }

            override fun onItemBuyClick(b: BaseActivitiesBean) {
                this@BaseActivitiesFragment.onItemBuyClick(b)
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

    override fun getAdapter(): BaseListAdapter<BaseActivitiesBean, ViewBinding> {
        return mAdapter
    }

    /**
     * Both views come back null here, leaving it to the parent class to find them.
     */
    override fun getListRecyclerView(): RecyclerView? = null

    override fun getListSwipeRefreshLayout(): SmartRefreshLayout? = null

    /**
     * Empty by default, so a click does nothing until a subclass overrides this.
     */
    open fun onItemClick(b:BaseActivitiesBean){

    }

    open fun onItemBuyClick(b:BaseActivitiesBean){

    }


}
