/*
 * Shows a flat list of FilterBean rows, where TYPE_GROUP rows are header tags and TYPE_CONTENT
 * rows are options the user can toggle. getItemViewType passes each row's type to
 * onCreateViewHolder, which inflates the matching binding, and init then fills that binding.
 * Tapping an option flips isSelected on the bean itself and, when isGroupSingle is true, clears
 * the other selected options of that group. It then records the position, redraws the row and
 * tells the listener. The other public methods change or read the shared mList and refresh the
 * view.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.bean.FilterBean
import xyz.zenrino.libcommon.databinding.ItemFilterContentBinding
import xyz.zenrino.libcommon.databinding.ItemFilterTagBinding

class GridGroupAdapter: BaseListAdapter<FilterBean, ViewBinding>() {
    interface OnItemSelectListener{
        fun OnItemSelect(b: FilterBean, pos: Int)
    }

    private var mCb: OnItemSelectListener? = null
    private var mLastSelectPos: Int = -1    //最近一次选中的位置，取消选中时重置为-1

    fun setCallback(cb: OnItemSelectListener): GridGroupAdapter {
        mCb = cb
        return this
    }

    /**
     * Wraps the lambda in an OnItemSelectListener, so both overloads store a callback in the same
     * mCb field and a later call replaces an earlier one.
     */
    fun setCallback(cb: (b: FilterBean, pos: Int) -> Unit): GridGroupAdapter {
        mCb = object : OnItemSelectListener{
            override fun OnItemSelect(b: FilterBean, pos: Int) {
                cb(b, pos)
            }
        }
        return this
    }

    override fun getItemViewType(position: Int): Int {
        return mList!![position].type
    }

    /**
     * The binding casts hold because onCreateViewHolder inflates the binding from the same type
     * value; rows of any other type are left unbound.
     */
    override fun init(bind: ViewBinding, bean: FilterBean, pos: Int) {
        val type = bean.type
        when {
            type == FilterBean.TYPE_GROUP -> {
                initTag(bind as ItemFilterTagBinding, bean)
            }
            type == FilterBean.TYPE_CONTENT -> {
                initContent(bind as ItemFilterContentBinding, bean, pos)
            }
        }
    }

    private fun initTag(bind: ItemFilterTagBinding, b: FilterBean) {
        bind.filterTag.text = b.content
    }

    private fun initContent(bind: ItemFilterContentBinding, b: FilterBean, pos: Int) {
        bind.filterContentTv.text = b.content

        //事件
        bind.filterContentFl.isSelected = b.isSelected
        bind.filterContentIv.visibility = if (b.isSelected) View.VISIBLE else View.GONE
        // The selected state is kept on the bean, not the view, so a recycled view shows the right
        // state when init runs again.
        bind.filterContentFl.setOnClickListener {
            b.isSelected = !b.isSelected
            bind.filterContentFl.isSelected = b.isSelected

            // Single-group clearing runs only on selecting, never on deselecting, so a group can
            // still end up with nothing selected.
            if (b.isSelected) {
                if (b.isGroupSingle == true) {
                    checkSingleGroup(pos, b.group)
                }
                mLastSelectPos = pos
            } else {
                if (mLastSelectPos == pos) {
                    mLastSelectPos = -1
                }
            }

            notifyItemChanged(pos)
            // The listener gets the bean after its flag has been flipped, so b.isSelected is the
            // new state.
            mCb?.OnItemSelect(b, pos)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        return if (viewType == FilterBean.TYPE_GROUP) {
            BindingViewHolder(
                ItemFilterTagBinding::class.java.getMethod("inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemFilterTagBinding)
        } else if (viewType == FilterBean.TYPE_CONTENT) {
            BindingViewHolder(
                ItemFilterContentBinding::class.java.getMethod("inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemFilterContentBinding)
        } else {
            BindingViewHolder(
                ViewBinding::class.java.getMethod("inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding)
        }
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later edits to l show up after
     * the next refresh.
     */
    fun setData(l: ArrayList<FilterBean>) {
        this.mList = l
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself when one is set, so a caller's edits change the adapter; if
     * none is set, it returns a new empty list that is not attached.
     */
    fun getData(): ArrayList<FilterBean> {
        return this.mList ?: arrayListOf()
    }

    fun addData(l: ArrayList<FilterBean>) {
        if(mList==null){
            mList=ArrayList()
        }
        mList!!.addAll(l)
        notifyDataSetChanged()
    }

    //以group为唯一标准，移除这个
    fun removeGroup(group: String) {
        if (mList == null) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mList!!.removeIf { it.group == group }
        }
        notifyDataSetChanged()
    }

    fun removeGroup(groups: ArrayList<String>) {
        if (mList == null) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mList!!.removeIf { groups.contains(it.group) }
        }
        notifyDataSetChanged()
    }

    //从group退后（包含group)
    fun removeAllGroupFrom(group: String) {
        if (mList == null) {
            return
        }
        // Everything from the group's first row to the end of the list is dropped, including later
        // groups. For example, with 10 rows and a first match at 4, six rows are removed and the
        // range (4, 6) is reported.
        val index = mList!!.indexOfFirst { it.group == group }
        if (index < 0) {
            return
        }

        //直接删除到最后
        var count = 0
        while (mList!!.size > index) {
            mList!!.removeLast()
            ++count
        }
        notifyItemRangeRemoved(index, count)
    }

    fun getSelected(): ArrayList<FilterBean> {
        if (mList == null) {
            return arrayListOf()
        }
        // The new list holds the same bean objects, so changing them changes the adapter's rows.
        return ArrayList(mList!!.filter { it.isSelected })
    }

    fun reset() {
        mList?.forEach {
            it.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * The index must be a valid position, because its group is read for every row. Only content
     * rows match, so header positions are never returned.
     */
    fun getSameGroupContentIndexes(index: Int): ArrayList<Int> {
        if (mList == null) {
            return arrayListOf()
        }
        return ArrayList(mList!!.withIndex().filter { it.value.type == FilterBean.TYPE_CONTENT && it.value.group == mList!![index].group }.map { it.index })
    }

    fun getGroupIndexes(): ArrayList<Int> {
        if (mList == null) {
            return arrayListOf()
        }
        return ArrayList(mList!!.withIndex().filter { it.value.type == FilterBean.TYPE_GROUP }.map { it.index })
    }

    /**
     * Only content rows match, so the group's header position is not included, and isPosInGroup is
     * false for a header.
     */
    fun getGroupIndexes(group: String): ArrayList<Int> {
        if (mList == null) {
            return arrayListOf()
        }
        return ArrayList(mList!!.withIndex().filter { it.value.type == FilterBean.TYPE_CONTENT && it.value.group == group }.map { it.index })
    }

    fun isPosInGroup(pos: Int, group: String): Boolean {
        return getGroupIndexes(group).contains(pos)
    }

    //同组单选：取消同组内其他已选中的内容
    private fun checkSingleGroup(pos: Int, group: String) {
        if (mList == null) {
            return
        }
        // Both filters are the same, so element k of indexes and element k of beans refer to the
        // same row.
        val indexes = mList!!.withIndex().filter { it.value.type == FilterBean.TYPE_CONTENT && it.value.group == group }
            .map { it.index }
        val beans = mList!!.withIndex().filter { it.value.type == FilterBean.TYPE_CONTENT && it.value.group == group }
            .map { it.value }
        // For example, with options of one group at 3, 4 and 5, where 4 is selected, tapping 5
        // clears 4 and redraws only position 4.
        indexes.forEachIndexed { index, pos2 ->
            if (pos != pos2) {
                if (beans[index].isSelected) {
                    mList!![pos2].isSelected = false
                    notifyItemChanged(pos2)
                }
            }
        }
    }
}
