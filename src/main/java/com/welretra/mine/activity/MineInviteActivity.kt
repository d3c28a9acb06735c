/*
 * Shows an invite screen whose send button shares an invitation link through the social service
 * routed at /srv/social/wechat. Tapping send shows a progress bar, builds the link from the HTTP
 * host and the current user id, and hands it to the service with a title and description. The
 * share callback hides the bar and toasts either success or the returned message, and onStart
 * hides the bar again whenever the screen becomes visible.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineInviteActivityBinding
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding
import xyz.zenrino.libcommon.service.ISocialService
import xyz.zenrino.libnet.http.HttpManager

@Route(path = "/mine/invite/aty")
class MineInviteActivity : BaseActivity() {

    /**
     * The first access to mBinding inflates the layout and also installs it with setContentView.
     */
    val mBinding by lazy { MineInviteActivityBinding.inflate(layoutInflater).apply { setContentView(root) } }

    override fun getView(): View { return mBinding.root }
    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        val tbLayout = ContentBaseToolbarBinding.bind(mBinding.tbLayout.root).apply {
            tbTitle.text = "邀请好友"
            tb.setNavigationIcon(R.mipmap.mine_icon_back)
            tb.setNavigationOnClickListener {
                finish()
            }
        }
        mBinding.mineInviteSend.setOnClickListener {
            mBinding.mineInvitePb.visibility = View.VISIBLE
            // No separator is added between mHost and "invitation", so the host string has to
            // supply its own trailing slash.
            val url = HttpManager.getInstance().mHost + "invitation?userId=" + Config.sUserId
            val srv = ARouter.getInstance().build("/srv/social/wechat").navigation() as ISocialService
            srv.shareUrl(this, url, null, "邀请好友", "邀请好友体验爱赛爱赢比赛学习一站式解决",
                object : ISocialService.IShareRes {
                    override fun onRes(isOk: Boolean, msg: String?) {
                        // Only the visibility change is posted to the UI thread; a failure with a
                        // null or empty msg shows no toast.
                        runOnUiThread { mBinding.mineInvitePb.visibility = View.GONE }
                        if(isOk) showToast("发送邀请成功") else { if(!msg.isNullOrEmpty()) showToast(msg)}
                    }
                })
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears a bar left visible while the share screen was in front.
        mBinding.mineInvitePb.visibility = View.GONE
    }

    override fun deinitView() {
    }
}
