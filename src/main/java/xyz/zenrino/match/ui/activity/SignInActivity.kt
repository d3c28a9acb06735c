/*
 * Signs a player into a match with a phone number and a verification code. The code button asks
 * the presenter to send a code to the typed phone. The sign-in button calls signIn with only the
 * phone and code, lets the user pick one of the players it returns, and calls signIn again for
 * that player. onSignInOk shows a toast and closes the screen.
 */
package xyz.zenrino.match.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.match.R
import xyz.zenrino.match.databinding.ActivityMatchSignInBinding
import xyz.zenrino.match.module.IMatchSignInContrast
import xyz.zenrino.match.module.MatchSignInPresenter

/**
 * 赛事签到: a player signs in with the phone number of the sign-up and the code sent to it.
 */
@Route(path = "/match/signin/aty")
class SignInActivity : BaseActivity(), IMatchSignInContrast.IView {

    @JvmField
    var mMatchId: Int = 0

    private val mPresenter by lazy { MatchSignInPresenter() }

    private val mBinding by lazy {
        ActivityMatchSignInBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.matchSignInTbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.matchSignInTbLayout.tb.setNavigationOnClickListener { finish() }
        mBinding.matchSignInTbLayout.tbTitle.text = "签到"
        mBinding.matchSignInCodeBtn.setOnClickListener {
            // Trimmed, so a phone made only of spaces counts as empty.
            val phone = mBinding.matchSignInPhoneEt.text.toString().trim()
            // An empty phone ends the click with a toast and sends no request.
            if (phone.isEmpty()) return@setOnClickListener showToast("请输入手机号")
            mPresenter.getVercode(phone)
        }
        mBinding.matchSignInBtn.setOnClickListener {
            val phone = mBinding.matchSignInPhoneEt.text.toString().trim()
            val code = mBinding.matchSignInCodeEt.text.toString().trim()
            if (phone.isEmpty()) return@setOnClickListener showToast("请输入手机号")
            if (code.isEmpty()) return@setOnClickListener showToast("请输入验证码")
            // The first call passes null player, round and group ids; its callback gets the list
            // of players.
            mPresenter.signIn(mMatchId, null, null, null, phone, code) { l ->
                // several players under this phone: the one to sign in is picked
                if (l.isNullOrEmpty()) {
                    showToast("没有需要签到的选手")
                } else {
                    // The dialog lists names in the same order as l, so index i maps back to l[i];
                    // the phone and code from this click are sent again.
                    DialogUtil.showBottomDialog(this, l.map { it.matchUserName }.toTypedArray()) { i ->
                        mPresenter.signIn(mMatchId, l[i].id, l[i].matchRoundId, l[i].matchGroupId, phone, code) {}
                    }
                }
            }
        }
        bindPresenter()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onSignInOk() {
        showToast("签到成功")
        finish()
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
