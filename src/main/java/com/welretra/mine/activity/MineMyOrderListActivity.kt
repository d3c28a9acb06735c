/*
 * Shows the linked-orders list using MineMyOrderActivityBinding, with a white status bar and a
 * toolbar whose back icon finishes the activity. The list fragment comes from the route
 * /mine/my/order/fgt and is placed into mine_sub_fl.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineMyOrderActivityBinding
import com.welretra.mine.fragment.MineMyOrderListFragment
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity

@Route(path = "/mine/my/order/aty")
class MineMyOrderListActivity : BaseActivity() {

    private val mBinding by lazy { MineMyOrderActivityBinding.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * The navigation result is cast to MineMyOrderListFragment, so a route bound to another type
     * fails here when the fragment is first used.
     */
    private val mFragment: MineMyOrderListFragment by lazy { ARouter.getInstance().build("/mine/my/order/fgt").navigation() as MineMyOrderListFragment }

    override fun getView(): View { return mBinding.root }
    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.text = "关联订单"
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.tbLayout.tb.setNavigationOnClickListener { finish() }

        // Any fragment already in the container is replaced; the commit runs later on the main
        // thread.
        supportFragmentManager.beginTransaction().replace(R.id.mine_sub_fl, mFragment).commit()
    }

    override fun deinitView() {
    }
}
