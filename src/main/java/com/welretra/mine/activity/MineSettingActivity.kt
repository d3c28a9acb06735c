/*
 * Settings screen. It shows the API version from HeaderInterceptor, opens the password screen by
 * route and opens the phone dialer. It also offers two ways to sign out. Logout blanks the
 * in-memory and saved tokens, clears message totals through SpUtil, then opens the login route in
 * a cleared task. Account cancellation first asks for confirmation in a dialog, then adds
 * Config.sUserPhone to SpUtil's black list and runs the same sign-out steps.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineSettingActivityBinding
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.container.UserContainer
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.SpUtil
import xyz.zenrino.libnet.http.helper.HeaderInterceptor

@Route(path = "/mine/setting/aty")
class MineSettingActivity : BaseActivity() {

    private val mBinding by lazy {
        MineSettingActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.text = "设置"
        mBinding.mineSettingVersion.text = "版本号：${HeaderInterceptor.API_VERSION}"
        mBinding.tbLayout.tb.setNavigationOnClickListener {
            finish()
        }
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.mineLogoutBtn.setOnClickListener {
            // The static token and the saved copy are both blanked before navigating away.
            HeaderInterceptor.TOKEN = null
            UserContainer.getInstance().saveToken(this, "")
            SpUtil.cleanAllMsgTotal(this)
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
            // return to signed-in screens.
            ARouter.getInstance().build("/login/verification_code/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
        }
        mBinding.minePwdBtn.setOnClickListener {
            LOG.I("123", "pwd btn")
            // This route string matches the @Route path of MinePasswordActivity.
            ARouter.getInstance().build("/mine/setting/password/aty").navigation()
        }
        mBinding.minePhoneBtn.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0100"))
            startActivity(intent)
        }
        mBinding.mineLogoutLogout.setOnClickListener {
            // The first lambda handles cancel and only dismisses. The second lambda blacklists the
            // phone and runs the same sign-out steps as logout.
            DialogUtil.showMsgDialog(this, "确认要注销账号", "取消", "确认", {
            }) {
                // The phone is blacklisted before the sign-out steps, while Config.sUserPhone is
                // still read here.
                SpUtil.addBlackList(this, Config.sUserPhone)
                HeaderInterceptor.TOKEN = null
                UserContainer.getInstance().saveToken(this, "")
                SpUtil.cleanAllMsgTotal(this)
                ARouter.getInstance().build("/login/verification_code/aty").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
            }
        }
    }

    /**
     * There is nothing to release, because this screen holds no presenter.
     */
    override fun deinitView() {
    }
}
