/*
 * Hosts a RecyclerView inside a SmartRefreshLayout with pull-to-refresh, load-more and a
 * placeholder TextView for empty or network-error states. initView finds the views, installs the
 * layout manager, adapter and divider, then attaches the header and footer listeners. Subclasses
 * start work with refreshBegin or loadBegin and end it with refreshFinish, loadFinish, loadNoMore
 * or onNetError, which show or hide the placeholder based on the adapter's item count. The footer
 * switches between a tall no-more-data style and its default, using layout params saved in
 * enableLoad.
 */
package xyz.zenrino.libcommon.base.mvp

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.utils.LOG

/**
 * Description: Fragment-列表MVP
 */
abstract class BaseSmartListFragment<M, T : ViewBinding> : BaseFragment {

    /**
     * The footer title's own layout params, saved in enableLoad so setDefaultFootHeight can
     * restore them after setCustomFootHeight replaces them with MATCH_PARENT.
     */
    var mFootLayoutParams: RelativeLayout.LayoutParams? = null

    constructor(layoutResId: Int) : super(layoutResId)


    /**
     * List
     */
    var mMissTv: TextView? = null

    public var mListSrl: SmartRefreshLayout? = null

    public var mListRv: RecyclerView? = null

    abstract fun isEnableRefresh(): Boolean

    abstract fun isEnableLoad(): Boolean

    abstract fun getListSwipeRefreshLayout(): SmartRefreshLayout?

    abstract fun getListRecyclerView(): RecyclerView?

    abstract fun getLayoutManager(): RecyclerView.LayoutManager?

    abstract fun getAdapter(): BaseListAdapter<M, T>

    override fun initView() {
        // Views returned by subclass overrides win, and null falls back to the base ids inside
        // mLayout.
        mListRv = getListRecyclerView() ?: mLayout?.findViewById(R.id.base_list_rv)
        mListSrl = getListSwipeRefreshLayout() ?: mLayout?.findViewById(R.id.base_list_srl)
        mMissTv = mLayout?.findViewById(R.id.base_list_missing_tv)

        // The layout manager and adapter are set only when absent, so ones a subclass already
        // installed are kept.
        if (mListRv?.layoutManager == null)
            mListRv?.layoutManager = getLayoutManager()
        if (mListRv?.adapter == null)
            mListRv?.adapter = getAdapter()
        if (isDividerEnable()) {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // Requires the fragment to be attached, since context is force-unwrapped.
            divider.setDrawable(context!!.getDrawable(R.drawable.divider)!!)
            mListRv?.addItemDecoration(divider)
        }

        // Both methods force-unwrap mListSrl when their flag is true, so a refresh layout must
        // have been found.
        enableRefresh(isEnableRefresh())
        enableLoad(isEnableLoad())
    }

    protected open fun isDividerEnable(): Boolean {
        return true
    }


    protected fun enableRefresh(enable: Boolean) {
        if (enable) {
            mListSrl!!.setRefreshHeader(ClassicsHeader(context))
            mListSrl!!.setOnRefreshListener { onRefresh() }
        }
    }

    protected fun enableLoad(enable: Boolean) {
        if (enable) {
            // Sets the library-wide no-more-data text, affecting every ClassicsFooter afterwards.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "到底了"
            mListSrl!!.setRefreshFooter(ClassicsFooter(context))
            mListSrl?.setEnableFooterFollowWhenNoMoreData(true)
            val v = mListSrl?.refreshFooter?.view as ClassicsFooter
            val tv = v.findViewById<TextView>(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)
            // The cast requires the title's layout params to be RelativeLayout params.
            mFootLayoutParams = tv.layoutParams as RelativeLayout.LayoutParams
            mListSrl!!.setOnLoadMoreListener { onLoad() }
        }
    }

    /**
     * When load-more is on, a refresh hides the placeholder and undoes the tall footer that
     * loadNoMore set.
     */
    protected open fun onRefresh() {
        if (isEnableLoad()) {
            mMissTv?.visibility = View.GONE
            setDefaultFootHeight()
        }
    }

    protected open fun onLoad() {}

    protected fun refreshBegin() {
        mListSrl?.autoRefresh()
    }

    protected fun refreshFinish() {
        mListSrl?.finishRefresh()
        val itemCount = mListRv?.adapter?.itemCount
        LOG.I("123","itemCount=$itemCount")
        // A null adapter counts as zero: 0 items calls onDataEmpty, and 5 items calls
        // clearErrorEmpty.
        if ((mListRv?.adapter?.itemCount ?: 0) == 0){
            onDataEmpty()
        }else{
            clearErrorEmpty()
        }


    }

    private fun setCustomFootHeight() {
        mListSrl?.setFooterHeight(CUSTOM_FOOT_H.toFloat())
        val v = mListSrl?.refreshFooter?.view as ClassicsFooter
        val tv = v.findViewById<TextView>(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)
        tv?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        tv?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        tv?.setPadding(0, 50, 0, 0)
    }

    private fun setDefaultFootHeight() {
        mListSrl?.setFooterHeight(DEFAULT_FOOT_H.toFloat())
        val v = mListSrl?.refreshFooter?.view as ClassicsFooter
        val tv = v.findViewById<TextView>(com.scwang.smart.refresh.footer.classics.R.id.srl_classics_title)
        tv?.gravity = Gravity.CENTER
        tv?.layoutParams = mFootLayoutParams
        tv?.setPadding(0, 0, 0, 0)
    }

    protected fun loadBegin() {
        mListSrl?.autoLoadMore()
    }

    protected fun loadFinish() {
        mListSrl?.finishLoadMore()
        // Unlike refreshFinish, an empty list here shows nothing new; a null adapter gives null !=
        // 0, which also clears the placeholder.
        if (mListRv?.adapter?.itemCount != 0) {
            clearErrorEmpty()
        }
    }

     protected fun loadNoMore() {
         // The footer grows to CUSTOM_FOOT_H with its title top-aligned and padded by 50 before
         // no-more-data is shown.
         setCustomFootHeight()
         mListSrl?.finishLoadMoreWithNoMoreData()
         if (mListRv?.adapter?.itemCount != 0) {
             clearErrorEmpty()
         }
     }

     /**
      * Stops both refresh and load, empties the list if it has items, then shows the error
      * placeholder; the toast appears only for a non-empty msg.
      */
     open fun onNetError(msg: String?) {
         mListSrl?.finishRefresh()
         mListSrl?.finishLoadMore()
         if (mListRv?.adapter?.itemCount != 0) {
             getAdapter().clear()
         }
         val drawable = resources.getDrawable(R.mipmap.common_bk_missing_qd)
         val minimumWidth = drawable.minimumWidth
         val minimumHeight = drawable.minimumHeight
         // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
         // minimum size.
         drawable.setBounds(0, 0, minimumWidth, minimumHeight)
         mMissTv?.setCompoundDrawables(null, drawable, null, null)
         mMissTv?.text = getString(R.string.common_error_net)
         mMissTv?.visibility = View.VISIBLE
         if (!msg.isNullOrEmpty()) showToast(msg)
     }

    /**
     * Like onNetError but with the empty-data icon and text, and it leaves the adapter's items
     * untouched.
     */
    open fun onDataEmpty() {
         mListSrl?.finishRefresh()
         mListSrl?.finishLoadMore()
         val drawable = resources.getDrawable(R.mipmap.common_icon_missing_qd)
         drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        LOG.I("123","missTv=$mMissTv")
         mMissTv?.setCompoundDrawables(null, drawable, null, null)
         mMissTv?.text = getString(R.string.common_data_empty)
         mMissTv?.visibility = View.VISIBLE
    }

    open fun clearErrorEmpty() {
        mMissTv?.visibility = View.GONE
    }

    companion object {
        /**
         * Passed as floats to setFooterHeight: the default style uses 60, and the no-more-data
         * style uses 300.
         */
        val DEFAULT_FOOT_H = 60
        val CUSTOM_FOOT_H = 300
    }

}
