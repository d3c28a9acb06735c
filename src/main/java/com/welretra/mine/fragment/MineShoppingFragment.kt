/*
 * Shows the shopping-cart items grouped by supplier, inside MineShoppingCartActivity. Data arrives
 * only through onRefresh or refreshPurchaseList, which ask the presenter for the purchase list;
 * onPurchaseList then fills the adapter and recomputes totals. Row events from the adapter are
 * sent back to the presenter as delete or quantity-change requests. Buying takes two steps: buy
 * sends the selected ids to selPurchase, and the presenter's onSel callback then places the order
 * and opens the order screen.
 */
package com.welretra.mine.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.welretra.mine.R
import com.welretra.mine.activity.MineShoppingCartActivity
import com.welretra.mine.adapter.ShoppingSupplierAdapter
import com.welretra.mine.databinding.MineShoppingCartSupplierItemBinding
import com.welretra.mine.module.IMyShoppingContrast
import com.welretra.mine.module.ShoppingPresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import xyz.zenrino.libcommon.base.mvp.BaseSmartListFragment
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.bean.moonlight.ShopPurchaseListRes

@Route(path = "/mine/my/shopping/supplierList/fgt")
class MineShoppingFragment: BaseSmartListFragment<ShopPurchaseListRes.PurchaseSupplier, MineShoppingCartSupplierItemBinding>(R.layout.layout_base_list), IMyShoppingContrast.IView {

    val mPresenter: ShoppingPresenter by lazy {
        ShoppingPresenter()
    }

    private val mManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * onItemChange only recomputes the totals. Delete wraps the single id in a one-element list. A
     * quantity change passes the row id and the new quantity to the presenter unchanged.
     */
    private val mAdapter: ShoppingSupplierAdapter by lazy {
        ShoppingSupplierAdapter(object : ShoppingSupplierAdapter.OnSupplierListener {
            override fun onItemChange() {
                // 更新总数
                updateUi()
            }

            override fun onItemDel(id: Int) {
                mPresenter?.delPurchase(arrayListOf(id))
            }

            override fun onItemQuantityChange(id: Int, quantity: Int) {
                mPresenter?.changePurchase(id, quantity)
            }
        })
    }

    override fun getListRecyclerView(): RecyclerView? {
        return null
    }

    override fun getListSwipeRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return mManager
    }

    override fun getAdapter(): BaseListAdapter<ShopPurchaseListRes.PurchaseSupplier, MineShoppingCartSupplierItemBinding> {
        return mAdapter
    }

    override fun isEnableRefresh(): Boolean {
        return true
    }

    override fun isEnableLoad(): Boolean {
        return false
    }

    override fun isDividerEnable(): Boolean {
        return false
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun initView() {
        super.initView()
        bindPresenter()
    }

    public fun refreshPurchaseList() {
        mPresenter.getPurchaseList()
    }

    /**
     * refreshFinish runs right after the request is sent, not when onPurchaseList arrives, so the
     * indicator stops before the data is shown.
     */
    override fun onRefresh() {
        super.onRefresh()
        mPresenter.getPurchaseList()
        refreshFinish()
    }

    /**
     * The flag goes to the adapter, and then the total and the select-all state are pushed to the
     * activity again.
     */
    fun selectAll(b: Boolean) {
        mAdapter.selectAll(b)
        updateUi()
    }

    /**
     * getTotal yields a pair of the total and the all-selected flag. The total is formatted to two
     * decimals, so 12.5 becomes "12.50". The cast throws a ClassCastException if the host is not
     * MineShoppingCartActivity.
     */
    fun updateUi() {
        mAdapter.getTotal().let {
            LOG.I("123", "total=${it.first}  isAll=${it.second}")
            (activity as MineShoppingCartActivity).setUiTotal(String.format("%.2f", it.first))
            (activity as MineShoppingCartActivity).setUiAll(it.second)
        }
    }

    /**
     * With nothing selected, a toast is shown and no request is sent. Otherwise only the ids of
     * the selected items go to the presenter.
     */
    fun buy() {
        mAdapter.getSelectItem().let {
            if (it.size == 0) {
                showToast("请选择商品")
                return
            }
            LOG.I("123", "l=$it")
            mPresenter.selPurchase(it.map { it.id })
        }
    }

    override fun onSel() {
        // Navigation happens only when shopOrder reports true; when it reports false, the user
        // stays on this screen.
        mPresenter.shopOrder {
            if (it) {
                // 进入购买界面
                ARouter.getInstance().build("/ygbh/place_order/aty").navigation()
            }
        }
    }

    /**
     * A null response clears the list, so no old suppliers stay visible. Either way, the totals
     * are then recomputed for the new contents.
     */
    override fun onPurchaseList(res: ShopPurchaseListRes?) {
        if (res != null)
            mAdapter.setData(ArrayList(res.purchaseSupplierList))
        else
            mAdapter.setData(arrayListOf())
        updateUi()
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun onMsg(msg: String) {
        showToast(msg)
    }
}
