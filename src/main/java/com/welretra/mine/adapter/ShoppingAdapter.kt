/*
 * Binds each product row of a cart list: image, name, price formatted to two decimals, quantity
 * and a selected flag kept as 1 or 0 on the item itself. Every click handler first changes the
 * PurchaseItem in mList and refreshes the row. It then reports the recomputed selected total and
 * all-selected state through OnItemListener, so callers get values computed after the change.
 * Deletion removes the item from mList before calling onItemDel, and calls onItemEmpty once
 * nothing is left.
 */
package com.welretra.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welretra.mine.databinding.MineShoppingCartItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseListRes.PurchaseItem

class ShoppingAdapter(var mCb : OnItemListener) : BaseListAdapter<PurchaseItem, MineShoppingCartItemBinding>() {
    interface OnItemListener {
        fun onItemDel(pos: Int)
        fun onItemEmpty()
        fun onItemChange(allPrice: Float, isAllSelect: Boolean)
        fun onItemQuantityChange(pos: Int,quantity: Int)
    }

    override fun init(
        bind: MineShoppingCartItemBinding,
        bean: PurchaseItem,
        pos: Int
    ) {
        val opt = RequestOptions().placeholder(R.mipmap.common_icon_qs)
            .error(R.mipmap.common_icon_qs)
        Glide.with(bind.root)
            .load(bean.productImgUrl)
            .apply(opt)
            .into(bind.mineShoppingItemImg)

        // Only a selected value of exactly 1 shows as checked. The toggle below turns 0 into 1 and
        // any other value into 0.
        bind.mineShoppingItemRb.isChecked = bean.selected == 1
        bind.mineShoppingItemRb.setOnClickListener {
            bean.selected = if (bean.selected == 0) 1 else 0
            notifyItemChanged(pos)
            mCb.onItemChange(
                getAllPrice(),
                isAllSelect()
            )
        }
        bind.mineShoppingContent.text = bean.productName
        bind.mineShoppingItemPrice.text = String.format("%.2f", bean.price.toFloat())
        bind.mineShoppingItemNum.text = bean.quantity.toString()
        bind.mineShoppingMinusBtn.setOnClickListener {
            // The minus button never takes quantity below 1. At 1 the click does nothing and fires
            // no callbacks.
            if (bean.quantity > 1) {
                bean.quantity--
                notifyItemChanged(pos)
                mCb.onItemChange(
                    getAllPrice(),
                    isAllSelect()
                )
                mCb.onItemQuantityChange(pos,bean.quantity)
            }
        }

        bind.mineShoppingPlusBtn.setOnClickListener {
            bean.quantity++
            notifyItemChanged(pos)
            mCb.onItemChange(
                getAllPrice(),
                isAllSelect()
            )
            mCb.onItemQuantityChange(pos,bean.quantity)
        }
        bind.mineShoppingItemDelBtn.setOnClickListener {
            // The item is removed before the callbacks so that getAllPrice and isAllSelect below
            // see the shortened list. A full refresh is used because every later row's position
            // shifts.
            mList?.removeAt(pos)
            notifyDataSetChanged()
            mCb.onItemDel(pos)
            // A missing list counts as empty
            if (mList?.isEmpty() != false) mCb.onItemEmpty()
            mCb.onItemChange(
                getAllPrice(),
                isAllSelect()
            )
        }
        bind.root.setOnClickListener {
            bean.selected = if (bean.selected == 0) 1 else 0
            notifyItemChanged(pos)
            mCb.onItemChange(
                getAllPrice(),
                isAllSelect()
            )
        }
    }

    /**
     * Calls the binding's inflate(inflater, parent, false) by reflection. Passing false leaves
     * attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MineShoppingCartItemBinding> {
        // Inflate through the binding's generated static inflate method
        val bind = MineShoppingCartItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as MineShoppingCartItemBinding
        return BindingViewHolder(bind)
    }
    /**
     * Stores the caller's ArrayList itself rather than a copy, so row handlers that remove items
     * change that same list.
     */
    fun setData(l:ArrayList<PurchaseItem>){
        this.mList = l
        notifyDataSetChanged()
    }
    /**
     * Sets every item's flag without firing OnItemListener, so callers must recompute totals
     * themselves.
     */
    fun allSelect(select: Boolean) {
        mList?.apply {
            forEach {
                it.selected = if(select) 1 else 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Sums price times quantity over items whose selected is 1. For example, selected items at
     * 2.50 x 2 and 1.00 x 3 give 8.0. A null or empty list gives 0.
     */
    fun getAllPrice(): Float {
        var allPrice = 0f
        mList?.apply {
            filter { item->item.selected == 1 }
                .forEach {
                    allPrice+= it.quantity*it.price.toFloat()
                }
        }
        return allPrice
    }

    /**
     * True when the count of selected items equals the list size. An empty or null list therefore
     * counts as all selected, since 0 == 0.
     */
    fun isAllSelect(): Boolean {
        val i = mList?.filter {
            it.selected == 1
        }?.size ?: 0
        return i == mList?.size ?: 0
    }


}
