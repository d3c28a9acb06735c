/*
 * Shows the user's star-ambassador account and links to its related screens through ARouter
 * routes. The presenter is bound in initView. It is asked for the account again on every onStart,
 * so the data refreshes when the user returns from a linked screen. The result arrives in
 * onOwnStar, which fills the views and stores the id, the name and the membership flag. The QR
 * code, withdrawal and success-case actions read that stored state, so until the first response
 * the id is empty and the user counts as a non-member.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineMyXingguangActivityBinding
import com.welretra.mine.module.IMyXingguangContrast
import com.welretra.mine.module.MyXingguangPresenter
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libnet.http.bean.mine.MyStarOwnRes

@Route(path = "/mine/my/xingguang/aty")
class MineMyXingGuangActivity: BaseActivity(), IMyXingguangContrast.IMainView {
    /**
     * This is set only in onOwnStar, and it gates the QR code dialog.
     */
    private var isXingGuang = false

    private val mPresenter: MyXingguangPresenter by lazy { MyXingguangPresenter() }

    private val mBinding: MineMyXingguangActivityBinding by lazy {
        (MineMyXingguangActivityBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(
            null,
            layoutInflater
        ) as MineMyXingguangActivityBinding)
            .apply {
                setContentView(root)
            }
    }

    /**
     * The QR code click and the success-case route both read these values, so they stay empty
     * until the first onOwnStar call.
     */
    private var mId = ""
    private var mName = ""

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))

        with(mBinding.tbLayout) {
            tbTitle.text = "星光大使"
            tb.setNavigationIcon(R.mipmap.common_back)
            tb.setNavigationOnClickListener { finish() }
        }

        bindPresenter()

        mBinding.mineXingguangRuleBtn.setOnClickListener {
            ARouter.getInstance().build("/mine/my/xingguang/rule/aty").navigation()
        }

        mBinding.mineXingguangQrIv.setOnClickListener {
            // Membership is checked before the id, so a non-member sees the membership toast even
            // when an id is present.
            if(!isXingGuang) {
                showToast("还不是星光会员，请先成为大使")
                return@setOnClickListener
            }
            val qr = "http://m.agent-site.example/agent?id=$mId&name=$mName"
            if(mId.isNotEmpty()) {
                DialogUtil.showQrDialog(this, qr) { }
            } else {
                showToast("没有有效二维码")
            }
        }

        mBinding.mineMoneyBtn.setOnClickListener {
            // Unparsable input such as "12a" falls back to 0f, and the presenter is still called
            // with that value.
            DialogUtil.showScoreDialog(this@MineMyXingGuangActivity, "请输入提现金额", "请输入整数数字") { money, d ->
                mPresenter.moneyApply(money.toFloatOrNull() ?: 0f)

                // The dialog closes right after the request is issued, without waiting for its
                // result.
                d.dismiss()
            }
        }

        mBinding.mineXingguangBtn.setOnClickListener {
            ARouter.getInstance().build(
                "/mine/my/tobe/envoy/aty"
            ).navigation()
        }

        mBinding.mineSubBtn.setOnClickListener {
            ARouter.getInstance().build(
                "/mine/my/sub/aty"
            ).navigation()
        }

        mBinding.mineOrderBtn.setOnClickListener {
            ARouter.getInstance().build(
                "/mine/my/order/aty"
            ).navigation()
        }

        mBinding.mineUserBtn.setOnClickListener {
            ARouter.getInstance().build(
                "/mine/my/user/aty"
            ).navigation()
        }

        mBinding.mineRecordBtn.setOnClickListener {
            ARouter.getInstance().build(
                "/mine/my/approve/history/aty"
            ).navigation()
        }

        mBinding.mineSuccessBtn.setOnClickListener {
            // mId may still be empty here if the account has not loaded yet.
            ARouter.getInstance().build(
                "/mine/success_case/aty"
            ).withString("detail_id", mId).navigation()
        }
    }

    override fun onStart() {
        super.onStart()
        // The account is fetched in onStart rather than once in initView, so the values shown are
        // refreshed after each return to this screen.
        mPresenter.getOwnStar()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onOwnStar(bean: MyStarOwnRes) {
        mId = bean.id
        mName = bean.starMemberName
        with(mBinding) {
            mineXingguangName.text = bean.starMemberName
            // toInt truncates the amount, so 12.9 is shown as "12元".
            mineXingguangMoneyTv.text = "${bean.accountMoney.toInt()}元"
            // The two flags are checked separately: starFlag 0 enables the become-ambassador
            // button, and 1 marks membership. Any other value, for example 2, leaves the button
            // disabled and the user still counted as a non-member.
            mineXingguangBtn.isEnabled = bean.starFlag == 0
            isXingGuang = bean.starFlag == 1
        }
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
