/*
 * A generic RecyclerView adapter that inflates each row through data binding and leaves filling it
 * to subclasses. setData swaps in the backing list and redraws everything. onCreateViewHolder
 * inflates the layout chosen per view type and wraps its root. onBindViewHolder recovers the
 * binding from that root and passes it, with the item at the position, to onBindItem.
 */
package xyz.zenrino.libcommon.base.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<M, B : ViewDataBinding?>(var mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var items: ObservableArrayList<M>? = null

    /**
     * The list is held by reference, and no change callback is registered on it. Later edits to it
     * therefore need their own notify call.
     */
    fun setData(l: ObservableArrayList<M>) {
        items = l
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            getLayout(viewType),
            viewGroup,
            false
        )
        val v = binding.root
        return BaseBindingViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // This finds the binding attached during inflation in onCreateViewHolder. The !! throws if
        // the row view carries none.
        val binding = DataBindingUtil.getBinding<B>(
            viewHolder.itemView
        )!!
        onBindItem(binding, items?.get(pos), pos)
    }

    override fun getItemCount(): Int {
        // An unset list counts as zero rows, so onBindViewHolder never runs before setData.
        return if (items != null) items!!.size else 0
    }

    protected abstract fun onBindItem(binding: B, item: M?, pos: Int)
    protected abstract fun getLayout(viewType: Int): Int

    inner class BaseBindingViewHolder(v: View) : RecyclerView.ViewHolder(v)
}
