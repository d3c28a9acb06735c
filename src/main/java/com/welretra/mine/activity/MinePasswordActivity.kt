/*
 * Lets a signed-in user change their password. The confirm button stays disabled until all three
 * fields have text, and every edit re-checks this. On a press, check() and check2() validate the
 * input locally. Only then is a MyPasswordUpdateReq built from Config.sUserId and the three
 * entries and passed to SettingPresenter.updatePassword. The presenter is bound at the end of
 * initView and unbound in deinitView, and any message it returns comes back through onMsg as a
 * toast.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineSettingPasswordActivityBinding
import com.welretra.mine.module.ISettingContrast
import com.welretra.mine.module.SettingPresenter
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.NumberUtil
import xyz.zenrino.libnet.http.bean.mine.MyPasswordUpdateReq

@Route(path = "/mine/setting/password/aty")
class MinePasswordActivity : BaseActivity(), ISettingContrast.IView {

    /**
     * The first access inflates the layout and sets its root as the content view, whether that
     * access comes from getView or initView; every later access reuses the same binding.
     */
    private val mBinding by lazy {
        MineSettingPasswordActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Created on first use; it is bound to this view at the end of initView and unbound in
     * deinitView.
     */
    private val mPresenter: SettingPresenter by lazy { SettingPresenter() }

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.text = "修改密码"
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.tbLayout.tb.setNavigationOnClickListener {
            finish()
        }
        // Starts disabled because all three fields are empty on launch; the text watchers below
        // turn it on.
        mBinding.mineConfirmBtn.isEnabled = false
        mBinding.mineConfirmBtn.setOnClickListener {
            // The emptiness check runs first, then the rule checks; any failure ends the click
            // before a request is built.
            if (!check()) return@setOnClickListener
            if (!check2()) return@setOnClickListener
            // The request's arguments are, in order, the numeric user id, the old entry, the new
            // entry and the confirmation.
            val request = MyPasswordUpdateReq(
                Config.sUserId.toInt(),
                mBinding.mineOldEt.text.toString(),
                mBinding.mineNewEt.text.toString(),
                mBinding.mineConfirmEt.text.toString()
            )
            mPresenter.updatePassword(request)
        }
        // Each of the three watchers calls check() after every edit, so the button tracks all
        // fields at once; the Boolean result is ignored here.
        mBinding.mineOldEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                check()
            }

        })
        mBinding.mineNewEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                check()
            }

        })
        mBinding.mineConfirmEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                check()
            }

        })
        bindPresenter()
    }

    /**
     * The button is enabled only when all three fields are non-empty, and the new enabled state is
     * returned. For example, old "a", new "" and confirm "b" disable the button and return false.
     */
    private fun check(): Boolean {
        val s1 = mBinding.mineOldEt.text.toString()
        val s2 = mBinding.mineNewEt.text.toString()
        val s3 = mBinding.mineConfirmEt.text.toString()
        mBinding.mineConfirmBtn.isEnabled = s1.isNotEmpty() && s2.isNotEmpty() && s3.isNotEmpty()
        return mBinding.mineConfirmBtn.isEnabled
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and returns false, so
     * only one message appears. For example, old "abc1" and new "abc1" give the first toast even
     * if the confirmation differs.
     */
    private fun check2(): Boolean {
        val s1 = mBinding.mineOldEt.text.toString()
        val s2 = mBinding.mineNewEt.text.toString()
        val s3 = mBinding.mineConfirmEt.text.toString()
        if (s1 == s2) {
            showToast("新密码不能与旧密码相同")
            return false
        }
        if (s2 != s3) {
            showToast("密码不一致，请确认新密码")
            return false
        }
        // Only the new entry goes through NumberUtil.isPwd, since the confirmation already equals
        // it at this point.
        if (!NumberUtil.isPwd(s2)) {
            showToast("新密码 6-16位数字、字母组合")
            return false
        }
        return true
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    /**
     * Text that the presenter sends back is shown as a toast.
     */
    override fun onMsg(msg: String) {
        showToast(msg)
    }
}
