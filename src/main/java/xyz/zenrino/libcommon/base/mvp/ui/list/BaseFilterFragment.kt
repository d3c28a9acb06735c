/*
 * Base fragment that shows FilterBean entries from GridGroupAdapter in a two-column grid with
 * refresh and scrolling turned off. Each bean's spanCount sets how many of the two columns it
 * fills. A header TextView can therefore span the whole row while FrameLayout options sit side by
 * side. The inner GridDividerItemDecoration sets spacing from an item's view type and its place in
 * its group. It also draws full-width lines above headers and below the final item. Subclasses
 * must implement onItemSelected, which receives each selection the adapter reports.
 */
package xyz.zenrino.libcommon.base.mvp.ui.list

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BaseListFragment
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.base.mvp.adapter.GridGroupAdapter
import xyz.zenrino.libcommon.bean.FilterBean

abstract class BaseFilterFragment :
    BaseListFragment<FilterBean, ViewBinding>(R.layout.layout_base_list_mvp) {

    /**
     * The adapter callback passes the bean and its index straight to onItemSelected. The lazy
     * getter means the span lookup and getAdapter share this single instance.
     */
    val mAdapter by lazy {
        GridGroupAdapter().setCallback { filterBean: FilterBean, i: Int ->
            onItemSelected(
                filterBean,
                i
            )
        }
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // A new manager with two vertical columns is built on every call.
        return GridLayoutManager(context,2,RecyclerView.VERTICAL,false).apply {
            spanSizeLookup= object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // A spanCount of 2 fills the whole row and 1 fills half of it. Values outside
                    // 1..2 are not valid for a two-span grid.
                    val filterBean=mAdapter.getData()[position]
                    return filterBean.spanCount
                }
            }
        }
    }

    override fun getAdapter(): BaseListAdapter<FilterBean, ViewBinding> {
        return mAdapter
    }

    override fun isEnableRefresh(): Boolean {
        return false
    }

    override fun isEnableScroll(): Boolean {
        return false
    }

    abstract fun onItemSelected(b: FilterBean, pos: Int)

    override fun initView() {
        super.initView()
        // mListRv is optional, so no decoration is added if it is null.
        mListRv?.addItemDecoration(GridDividerItemDecoration())
    }

    /**
     * An inner class because it reads the fragment's resources for colours and dimensions.
     */
    inner class GridDividerItemDecoration : RecyclerView.ItemDecoration(){

        /**
         * The divider is a flat gray_150 colour, drawn _1sdp thick.
         */
        private var mDivider: Drawable? = ColorDrawable(resources.getColor(R.color.gray_150))
        private var mDividerHeight = resources.getDimensionPixelOffset(R.dimen._1sdp)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The cast assumes the manager from getLayoutManager. Any other manager type throws
            // here.
            val layoutManager=parent.layoutManager as GridLayoutManager
            val spanCount=layoutManager.spanCount
            val pos=parent.getChildAdapterPosition(view)
            // A view with no adapter position, such as one being removed, is hidden and given no
            // offsets. Every other view is made visible again, because RecyclerView reuses views.
            if(pos<0) {
                view.visibility=View.GONE
                return
            }
            view.visibility=View.VISIBLE
            // All three margins are read again on each call to getItemOffsets.
            val sdp8=resources.getDimensionPixelOffset(R.dimen.common_list_item_filter_margin_v)
            val sdp20=resources.getDimensionPixelOffset(R.dimen.common_list_item_filter_margin_left)
            val sdp11=resources.getDimensionPixelOffset(R.dimen.common_list_item_filter_margin_right)

            val adapter=parent.adapter as GridGroupAdapter
            if(view is TextView){
                outRect.top=resources.getDimensionPixelOffset(R.dimen._9sdp)
                outRect.bottom=sdp8
                outRect.left=sdp20
            }else if(view is FrameLayout){
                // contentIndex counts from the first entry of this group's list, so even numbers
                // are the left column and odd numbers the right. Example: for the list
                // [3,4,5,6,7], position 5 gives index 2, which gets the left margin and a bottom
                // of sdp11. Positions 6 and 7 are the last two, so they get sdp8.
                val groupIndexList=adapter.getSameGroupContentIndexes(pos)
                val contentIndex=pos-groupIndexList[0]
                if(contentIndex%2==0){
                    outRect.left=sdp20
                }else{
                    outRect.left=sdp11
                }

                // The last two entries are treated as the closing row, which gets the smaller
                // bottom gap. A group with fewer than two entries always gets sdp8.
                if(groupIndexList.size>=2)
                    if(pos==groupIndexList[groupIndexList.size-1] || pos==groupIndexList[groupIndexList.size-2])
                        outRect.bottom=sdp8
                    else
                        outRect.bottom=sdp11
                else
                    outRect.bottom=sdp8
            }
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            // Lines are drawn in onDrawOver, so they appear on top of the item views.
            drawHorizontal(c,parent)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
        }

        private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
            val count=parent.childCount
            // The loop starts at 1, so the first visible child never gets a line above it, even
            // when it is a header.
            for(i in 1 until count){
                val child=parent.getChildAt(i)
                val realPos=parent.getChildAdapterPosition(child)
                if (child is TextView){
                    val left=0
                    val right=parent.measuredWidth
                    // The line sits at the _9sdp top offset that getItemOffsets gave headers, so
                    // it lies inside that gap above the header.
                    val top=child.top-resources.getDimensionPixelOffset(R.dimen._9sdp)
                    val bottom=top+mDividerHeight
                    mDivider?.setBounds(left,top,right,bottom)
                    mDivider?.draw(c)
                }
                // Only the last adapter item can get this closing line, and only if it is a
                // FrameLayout. The line is placed _8sdp below its bottom edge.
                if(realPos==parent.adapter!!.itemCount-1){
                    if(child is FrameLayout){
                        val left=0
                        val right=parent.measuredWidth
                        val top=child.bottom+resources.getDimensionPixelOffset(R.dimen._8sdp)
                        val bottom=top+mDividerHeight
                        mDivider?.setBounds(left,top,right,bottom)
                        mDivider?.draw(c)

                    }
                }
            }
        }
    }

}
