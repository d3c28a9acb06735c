/*
 * Holds an optional list of models and binds each row by passing its binding, model and position
 * to the subclass's init. The item count stays zero while the list is null.
 */
package xyz.zenrino.libcommon.base.mvp.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder

abstract class BaseListAdapter<M, T:ViewBinding>: RecyclerView.Adapter<BindingViewHolder<T>>() {
    protected var mList: ArrayList<M>? = null

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        val binding = holder.binding
        init(binding, mList!![position], position)
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    abstract fun init(bind: T, bean: M, pos:Int)

    fun clear(){
        mList?.clear()
        notifyDataSetChanged()
    }

}
