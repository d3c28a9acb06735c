/*
 * Hosts the withdrawal history list in a single container. initView gives the screen a white
 * status bar and a titled toolbar whose back icon finishes the activity. It then places the
 * fragment routed at /mine/my/approve/history/fgt into mine_sub_fl.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineMySubActivityBinding
import com.welretra.mine.fragment.MineMoneyApproveHistoryFragment
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity

@Route(path = "/mine/my/approve/history/aty")
class MineMoneyApproveHistoryActivity : BaseActivity() {

    private val mBinding by lazy { MineMySubActivityBinding.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * Built through ARouter on first use and cast to the concrete class, so the route must resolve
     * to this fragment type or the cast throws.
     */
    private val mFragment: MineMoneyApproveHistoryFragment by lazy { ARouter.getInstance().build("/mine/my/approve/history/fgt").navigation() as MineMoneyApproveHistoryFragment }

    override fun getView(): View { return mBinding.root }
    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.text = "提现记录"
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.tbLayout.tb.setNavigationOnClickListener { finish() }

        // replace removes any fragment already in mine_sub_fl, and commit schedules the change
        // instead of running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.mine_sub_fl, mFragment).commit()
    }

    override fun deinitView() {
    }
}
