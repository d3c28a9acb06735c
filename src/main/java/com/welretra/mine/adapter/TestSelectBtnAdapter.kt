/*
 * Binds a list of test options to tappable text items that can be selected, and reports which ones
 * are selected. setData stores the list together with a single- or multi-choice flag. Each click
 * goes through sel, which changes the option's isSel and redraws the whole list. init copies isSel
 * into the view's selected state, and getSel reads the selected options back out.
 */
package com.welretra.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import com.welretra.mine.databinding.MineTestSelItemBinding
import xyz.zenrino.libnet.http.bean.mine.MyTestListRes

class TestSelectBtnAdapter : BaseListAdapter<MyTestListRes.Option, MineTestSelItemBinding>() {

    /**
     * Runs for each bound row; the click handler captures pos, so sel acts on the option shown at
     * that position.
     */
    override fun init(bind: MineTestSelItemBinding, bean: MyTestListRes.Option, pos: Int) {
        bind.mineTestSelItemTv.text = bean.optionName
        bind.mineTestSelItemTv.setOnClickListener {
            sel(pos)
        }
        bind.mineTestSelItemTv.isSelected = bean.isSel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<MineTestSelItemBinding> {
        // Finds the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection;
        // attachToParent is false because the RecyclerView attaches item views itself.
        val method =
            MineTestSelItemBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        return BindingViewHolder(
            method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                false
            ) as MineTestSelItemBinding
        )
    }

    var mIsSingle = false

    fun setData(l: ArrayList<MyTestListRes.Option>, isSingle: Boolean) {
        mIsSingle = isSingle
        mList = l
        notifyDataSetChanged()
    }

    private fun sel(pos: Int) {
        // In single mode every option is cleared first, so the toggle below always ends with only
        // the tapped option selected, even if it was already selected.
        if (mIsSingle) {//单选
            mList?.forEach {
                it.isSel = false
            }
        }

        // In multi mode only the tapped option flips. mList must already be set through setData,
        // or the !! throws.
        mList!![pos].isSel = !mList!![pos].isSel
        notifyDataSetChanged()
    }

    fun getSel(): ArrayList<MyTestListRes.Option> {
        // Builds a new list of the selected options in list order; it is empty when no list has
        // been set.
        return ArrayList(mList?.filter {
            it.isSel
        } ?: emptyList())
    }

}
