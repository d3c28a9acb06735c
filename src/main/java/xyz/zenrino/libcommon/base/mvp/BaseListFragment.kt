package xyz.zenrino.libcommon.base.mvp

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter

/**
 * Description: Fragment-列表MVP (SwipeRefreshLayout). Pull-down calls onRefresh when refresh is
 * enabled; reaching the end of the list calls onLoad when scrolling is enabled.
 */
abstract class BaseListFragment<M, T : ViewBinding>(layoutRes: Int) : BaseFragment(layoutRes) {

    /**
     * Null until initView runs, and still null if neither the getter nor the layout supplies the
     * view.
     */
    var mListSrl: SwipeRefreshLayout? = null

    var mListRv: RecyclerView? = null

    abstract fun isEnableRefresh(): Boolean

    abstract fun isEnableScroll(): Boolean

    abstract fun getListSwipeRefreshLayout(): SwipeRefreshLayout?

    abstract fun getListRecyclerView(): RecyclerView?

    abstract fun getLayoutManager(): RecyclerView.LayoutManager?

    abstract fun getAdapter(): BaseListAdapter<M, T>

    /**
     * A null getter falls back to the base_list_rv / base_list_srl views of the layout.
     */
    override fun initView() {
        mListRv = getListRecyclerView() ?: mLayout?.findViewById(R.id.base_list_rv)
        mListSrl = getListSwipeRefreshLayout() ?: mLayout?.findViewById(R.id.base_list_srl)

        if (mListRv?.layoutManager == null)
            mListRv?.layoutManager = getLayoutManager()
        if (mListRv?.adapter == null)
            mListRv?.adapter = getAdapter()

        // Unless refresh is enabled, the layout is disabled and pulling down does nothing.
        mListSrl?.isEnabled = isEnableRefresh()
        if (isEnableRefresh()) {
            mListSrl?.setOnRefreshListener { onRefresh() }
        }
        if (isEnableScroll()) {
            mListRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Settled at the bottom: nothing more to scroll down to.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        // Gives no page number; the subclass tracks which page comes next.
                        // Settling at the bottom again calls this again.
                        onLoad()
                    }
                }
            })
        }
    }

    /**
     * The spinner keeps turning until refreshFinish() is called.
     */
    open fun onRefresh() {}

    open fun onLoad() {}

    /**
     * Stops the pull-down spinner; call it when onRefresh's work ends.
     */
    protected fun refreshFinish() {
        mListSrl?.isRefreshing = false
    }
}
