/*
 * Shows a chat screen. The activity is reached through the ARouter path "/mine/communicate/aty".
 * It sets a white status bar and a toolbar whose back arrow finishes the activity. It then looks
 * up the fragment at route "/mine/communicate/fgt" and places it into the mine_communicate_fl
 * container. The first read of mBinding also attaches the layout.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineCommunicateActivityBinding
import com.welretra.mine.fragment.MineCommunicateFragment
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity

@Route(path = "/mine/communicate/aty")
class MineCommunicateActivity : BaseActivity() {
    /**
     * The first access inflates the layout and also calls setContentView, so whichever of getView
     * or initView reads it first attaches the layout; later reads reuse the same binding.
     */
    private val mBinding: MineCommunicateActivityBinding by lazy {
        MineCommunicateActivityBinding.inflate(layoutInflater).let {
            setContentView(it.root)
            it
        }
    }

    override fun getView(): View {
        return mBinding.root
    }

    override fun initView() {
        initToolbar()
        initChatLayout()
    }

    private fun initToolbar() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.mineCommunicateTb.tbTitle.text = "交流"
        mBinding.mineCommunicateTb.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.mineCommunicateTb.tb.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initChatLayout() {
        // The cast needs the route to resolve to a MineCommunicateFragment instance; any other
        // result, including null, throws here before the transaction is committed.
        supportFragmentManager.beginTransaction()
                .replace(R.id.mine_communicate_fl,
                        ARouter.getInstance().build("/mine/communicate/fgt").navigation() as MineCommunicateFragment)
                .commit()
    }

    override fun deinitView() {

    }


}
