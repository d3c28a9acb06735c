/*
 * Renders the cart grouped by supplier: each supplier row shows its name and hosts a nested
 * ShoppingAdapter fed with a copy of that supplier's purchaseItemList. Item callbacks are turned
 * into supplier-level ones: deletions are reported by item id, quantity changes by productId, and
 * any change becomes a bare onItemChange. The host then recomputes state with getTotal and
 * getSelectItem. The copy holds the same item objects, so selection and quantity edits are shared,
 * while removals are mirrored into the supplier's own list here.
 */
package com.welretra.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welretra.mine.databinding.MineShoppingCartSupplierItemBinding
import xyz.zenrino.libcommon.base.mvp.BindingViewHolder
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseListRes.PurchaseItem
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseListRes.PurchaseSupplier

class ShoppingSupplierAdapter (var mCb:OnSupplierListener) : BaseListAdapter<PurchaseSupplier, MineShoppingCartSupplierItemBinding>() {
    interface OnSupplierListener{
        fun onItemDel(id: Int)
        fun onItemChange()
        fun onItemQuantityChange(id: Int, quantity: Int)
    }
    override fun init(
        bind: MineShoppingCartSupplierItemBinding,
        bean: PurchaseSupplier,
        pos: Int
    ) {
        bind.mineShoppingSupplier.text = bean.supplierName

        bind.mineShoppingRv.apply {
            // The nested RecyclerView keeps its layout manager and adapter across rebinds. Both
            // are created only when missing, and later binds just pass new data through setData.
            if (layoutManager == null){
                layoutManager = LinearLayoutManager(bind.root.context)
            }
            if (adapter == null){
                setAdapter(
                    ShoppingAdapter(object : ShoppingAdapter.OnItemListener{
                        override fun onItemDel(itemPosition: Int) {
                            // The id is read before removal so it can still be reported. If any
                            // step of the lookup is null, the handler returns and nothing is
                            // removed or reported.
                            val id = mList?.get(pos)?.purchaseItemList?.get(itemPosition)?.id?:return
                            mList?.get(pos)?.purchaseItemList?.removeAt(itemPosition)
                            mCb.onItemDel(id)
                        }

                        override fun onItemEmpty() {
                            // The nested list is now empty, so the whole supplier entry is dropped
                            // from mList and the host is told to recompute.
                            mList?.removeAt(pos)
                            notifyItemRemoved(pos)
                            notifyDataSetChanged()
                            mCb.onItemChange()
                        }

                        override fun onItemChange(allPrice: Float, isAllSelect: Boolean) {
                            mCb.onItemChange()
                        }

                        override fun onItemQuantityChange(itemPosition: Int, quantity: Int) {
                            val productId = mList?.get(pos)?.purchaseItemList?.get(itemPosition)?.productId?:return
                            mCb.onItemQuantityChange(productId,quantity)
                        }
                    })
                )
            }
            val adapter = adapter as ShoppingAdapter
            // Each bind passes a new copy, so removals inside the nested adapter never touch
            // bean.purchaseItemList directly.
            adapter.setData(ArrayList(bean.purchaseItemList))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<MineShoppingCartSupplierItemBinding> {
        // Inflate through the binding's generated static inflate method
        val bind = MineShoppingCartSupplierItemBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as MineShoppingCartSupplierItemBinding
        return BindingViewHolder(bind)
    }

    /**
     * Flags are set on the shared item objects, so the nested adapters pick them up on the rebind
     * triggered here.
     */
    fun selectAll(b: Boolean){
        mList?.forEach {
            it.purchaseItemList.forEach {
                it.selected = if (b) 1 else 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Walks every item of every supplier. price adds price times quantity for selected items, and
     * b stays true only if every item is selected. For example, items (3.00 x 1, selected) and
     * (5.00 x 2, unselected) give (3.0, false). With no suppliers the result is (0.0, true).
     */
    fun getTotal(): Pair<Float,Boolean> {
        var price = 0f
        var b = true
        mList?.apply {
            forEach {
                it.purchaseItemList
                    .forEach {
                        price += if (it.selected == 1) it.price.toFloat() * it.quantity else 0f
                        b  = b and (it.selected == 1)
                    }
            }
        }
        return Pair(price,b)
    }

    /**
     * Collects the selected items in supplier order, then item order, as the same objects held in
     * mList.
     */
    fun getSelectItem(): ArrayList<PurchaseItem> {
        val l = ArrayList<PurchaseItem>()
        mList?.apply {
            forEach {
                it.purchaseItemList
                    .filter { item-> item.selected == 1 }
                    .forEach {
                        l.add(it)
                    }
            }
        }
        return l
    }

    fun setData(l: ArrayList<PurchaseSupplier>){
        mList = l
        notifyDataSetChanged()
    }
}
