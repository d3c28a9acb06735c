/*
 * Hosts the linked-user list fragment under a toolbar with a back arrow and a white status bar.
 * The binding sets itself as the content view the first time it is read, which happens through
 * getView or initView. initView then places the fragment, which comes from an ARouter route, into
 * the mine_sub_fl container.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineMySubActivityBinding
import com.welretra.mine.fragment.MineMyUserListFragment
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity

@Route(path = "/mine/my/user/aty")
class MineMyUserListActivity: BaseActivity() {
    /**
     * The layout's static inflate method is called by reflection, and apply sets the result as the
     * content view, so the first read of this property has a visible side effect.
     */
    private val mBinding: MineMySubActivityBinding by lazy {
        (MineMySubActivityBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(
            null,
            layoutInflater
        ) as MineMySubActivityBinding)
            .apply {
                setContentView(root)
            }
    }

    /**
     * The cast throws if the route yields any type other than MineMyUserListFragment.
     */
    private val mFragment: MineMyUserListFragment by lazy {
        ARouter.getInstance().build(
            "/mine/my/user/fgt"
        ).navigation() as MineMyUserListFragment
    }

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        with(mBinding.tbLayout) {
            tbTitle.text = "关联用户"
            tb.setNavigationIcon(R.mipmap.common_back)
            tb.setNavigationOnClickListener { finish() }
        }

        // Using replace means a fragment already in the container is swapped out rather than
        // stacked.
        supportFragmentManager.beginTransaction().replace(R.id.mine_sub_fl, mFragment).commit()
    }

    override fun deinitView() { }

}
