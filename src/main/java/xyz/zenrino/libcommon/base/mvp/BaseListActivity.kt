package xyz.zenrino.libcommon.base.mvp

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter

/**
 * Description: Activity-列表MVP (SwipeRefreshLayout). Pull-down calls onRefresh when refresh is
 * enabled; reaching the end of the list asks for the page after the last one loaded when
 * scrolling is enabled.
 */
abstract class BaseListActivity<M, T : ViewBinding> : BaseActivity() {

    var mListSrl: SwipeRefreshLayout? = null

    var mListRv: RecyclerView? = null

    /**
     * Page index of the last onLoad call.
     */
    protected var mCurPage = 0

    abstract fun isEnableRefresh(): Boolean

    abstract fun isEnableScroll(): Boolean

    abstract fun getListSwipeRefreshLayout(): SwipeRefreshLayout

    abstract fun getListRecyclerView(): RecyclerView

    abstract fun getLayoutManager(): RecyclerView.LayoutManager?

    abstract fun getAdapter(): BaseListAdapter<M, T>

    override fun initView() {
        mListRv = getListRecyclerView()
        mListSrl = getListSwipeRefreshLayout()

        // A layout manager or adapter that is already set is kept; the getters are used only when
        // none is set.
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
                    // Idle and unable to scroll further down means the list is at the bottom. This
                    // fires every time scrolling settles there.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        // mCurPage moves only when a subclass calls super.onLoad. Starting from 0,
                        // the first call asks for page 1; after page 2 it asks for 3.
                        onLoad(mCurPage + 1)
                    }
                }
            })
        }
    }

    override fun deinitView() {}

    /**
     * Nothing to reload by default, so the spinner is stopped at once.
     */
    open fun onRefresh() {
        mListSrl?.isRefreshing = false
    }

    /**
     * Subclasses load page curPage (0 is the first) and call super to record it.
     */
    open fun onLoad(curPage: Int) {
        mCurPage = curPage
    }
}
