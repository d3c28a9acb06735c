/*
 * Binds each withdrawal approval history record to a list row showing its time, withdrawn amount
 * and status. The status text is looked up through DictAction using a dictionary key taken from a
 * string resource, and the row colour depends on the status code. setData replaces the backing
 * list for a fresh load, and addData appends a further batch. Both methods redraw the whole list.
 */
package com.welretra.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welretra.mine.R
import com.welretra.mine.databinding.MineApproveHistoryItemBinding
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libnet.http.bean.mine.MyStarMoneyApproveHistoryRes

class MoneyApproveHistoryAdapter :
    BaseListAdapter<MyStarMoneyApproveHistoryRes, MineApproveHistoryItemBinding>() {
    override fun init(
        bind: MineApproveHistoryItemBinding,
        bean: MyStarMoneyApproveHistoryRes,
        pos: Int
    ) {
        bind.mineApproveHistoryTimeTv.text = bean.createTime
        bind.mineApproveHistoryMoneyTv.text = "提现${bean.drawMoney}元"
        bind.mineApproveHistoryStatusTv.text =
            DictAction.getDictItemTitle(bind.root.context.getString(R.string.dict_approve_status), bean.status)
        // Status 0 is drawn in red_600, and every other status value in black_500.
        bind.mineApproveHistoryStatusTv.setTextColor(
            if (bean.status == 0) bind.root.context.resources.getColor(R.color.red_600)
            else bind.root.context.resources.getColor(R.color.black_500)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MineApproveHistoryItemBinding> {
        return BindingViewHolder(
            MineApproveHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Keeps the caller's list itself as mList rather than a copy, then redraws every row.
     */
    fun setData(l: ArrayList<MyStarMoneyApproveHistoryRes>) {
        mList = l
        notifyDataSetChanged()
    }

    fun addData(l: ArrayList<MyStarMoneyApproveHistoryRes>) {
        // If no list has been set yet, nothing is added, but the adapter is still notified.
        mList?.addAll(l)
        notifyDataSetChanged()
    }

}
