/*
 * Order screen that hosts a MineShoppingFragment and shares its select-all state with it. A tap on
 * the radio button flips isCheck and pushes the new state through selectAll. The fragment can
 * report back through the public setUiAll and setUiTotal. The purchase list is refreshed on every
 * onStart, and buying is left to the fragment.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineShoppingCartActivityBinding
import com.welretra.mine.fragment.MineShoppingFragment
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity

@Route(path = "/mine/my/shoppingCart/aty")
class MineShoppingCartActivity : BaseActivity() {

    private val mBinding by lazy {
        MineShoppingCartActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * The route's result is cast to MineShoppingFragment, so a different type throws
     * ClassCastException. The lazy instance is reused by the transaction, the clicks and onStart.
     */
    private val mFragment: MineShoppingFragment by lazy { ARouter.getInstance().build("/mine/my/shopping/supplierList/fgt").navigation() as MineShoppingFragment }

    /**
     * Mirrors the radio button's checked state; the tap handler and setUiAll keep the two in step.
     */
    var isCheck = false

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.text = "提交订单"
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.tbLayout.tb.setNavigationOnClickListener {
            finish()
        }
        supportFragmentManager.beginTransaction().replace(R.id.mine_shopping_list_fl, mFragment).commit()
        // The handler flips isCheck and the button together, then sends the new value to the
        // fragment; false becomes true and selectAll(true) is called.
        mBinding.mineShoppingRb.setOnClickListener {
            if (isCheck) {
                isCheck = false
                mBinding.mineShoppingRb.isChecked = false
            }
            else {
                isCheck = true
                mBinding.mineShoppingRb.isChecked = true
            }
            mFragment.selectAll(isCheck)
        }
        mBinding.mineShoppingBuyBtn.setOnClickListener {
            mFragment.buy()
        }
    }

    override fun onStart() {
        // Runs on every start, including a return from another screen, so the list is reloaded
        // each time.
        super<BaseActivity>.onStart()
        mFragment.refreshPurchaseList()
    }

    override fun deinitView() {
    }

    fun setUiTotal(total: String) {
        mBinding.mineShoppingTotal.text = total
    }

    /**
     * Updates the state and the button without calling selectAll, so nothing is echoed back to the
     * fragment.
     */
    fun setUiAll(b: Boolean) {
        isCheck = b
        mBinding.mineShoppingRb.isChecked = b
    }
}
