/*
 * Edits one profile field (name, sex, phone or ID), chosen by the "name" extra. Only that field's
 * input is shown, with the current value as the hint. The edited value goes back to the caller
 * through setResult with RES_CODE and the KEY_* extras. For name, sex and ID the finish button
 * returns getInfo() at once; for phone, MyInfoPresenter must first verify the SMS code, and only
 * onCheckCode(true) returns the result. The code button asks the presenter to send a code and
 * starts an RxJava countdown held in mTimeDisposable, and the presenter is bound at the end of
 * initView and unbound in deinitView.
 */
package com.welretra.mine.activity

import android.content.Intent
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineChangeInfoActivityBinding
import com.welretra.mine.enums.InfoChange
import com.welretra.mine.module.IMyInfoContrast
import com.welretra.mine.module.MyInfoPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.bean.FLag
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.NumberUtil
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes

class MineInfoEditActivity : BaseActivity(), IMyInfoContrast.IView {
    private var mType: String? = null
    private var mTimeDisposable: CompositeDisposable? = null

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
     * created when none exists or the last was disposed (isDisposed != false covers null).
     */
    private fun addDisposable(subscription: Disposable) {
        if (mTimeDisposable?.isDisposed != false) {
            mTimeDisposable = CompositeDisposable()
        }
        mTimeDisposable?.add(subscription)
    }

    /**
     * Called when the countdown reaches zero; this leaves the composite disposed, so the next
     * addDisposable replaces it.
     */
    private fun dispose() {
        mTimeDisposable?.dispose()
    }

    private val mPresenter: MyInfoPresenter by lazy {

        MyInfoPresenter()
    }
    private val mBinding: MineChangeInfoActivityBinding by lazy {
        MineChangeInfoActivityBinding.inflate(layoutInflater).let {
            setContentView(it.root)
            it
        }
    }
    /**
     * Countdown length in seconds; each interval tick is subtracted from it.
     */
    var mCount = 60
    override fun getView(): View {
        return mBinding.root
    }

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        // mType picks the branch below; a value matching none of the four InfoChange types changes
        // no visibility and makes getInfo return "".
        mType = intent.getStringExtra(KEY_NAME)
        var title = intent.getStringExtra(KEY_TITLE)
        var value = intent.getStringExtra(KEY_PARAM_VALUE)
        mBinding.mineTitleTv.text = title
        LOG.I("123", "type=${mType}  title=${title}  value=${value}")
        if (mType == InfoChange.VAL_CHANGE_TYPE_NAME.value) {
            mBinding.mineNameEt.visibility = View.VISIBLE
            mBinding.mineChangeSexLl.visibility = View.GONE
            mBinding.minePhoneLl.visibility = View.GONE
            mBinding.mineIdEt.visibility = View.GONE
            mBinding.mineNameEt.hint = value
        } else if (mType == InfoChange.VAL_CHANGE_TYPE_SEX.value) {
            mBinding.mineNameEt.visibility = View.GONE
            mBinding.mineChangeSexLl.visibility = View.VISIBLE
            mBinding.minePhoneLl.visibility = View.GONE
            mBinding.mineIdEt.visibility = View.GONE
            mBinding.mineSexRg.clearCheck()
            // Only the value "男" selects the man button; any other value, including null, selects
            // female.
            mBinding.mineSexRg.check(if (value == "男") R.id.mine_sex_man else R.id.mine_sex_female)
        } else if (mType == InfoChange.VAL_CHANGE_TYPE_PHONE.value) {
            mBinding.mineNameEt.visibility = View.GONE
            mBinding.mineChangeSexLl.visibility = View.GONE
            mBinding.minePhoneLl.visibility = View.VISIBLE
            mBinding.mineIdEt.visibility = View.GONE
        } else if (mType == InfoChange.VAL_CHANGE_TYPE_ID.value) {
            mBinding.mineNameEt.visibility = View.GONE
            mBinding.mineChangeSexLl.visibility = View.GONE
            mBinding.minePhoneLl.visibility = View.GONE
            mBinding.mineIdEt.visibility = View.VISIBLE
            // mId keeps the full ID because the hint may be masked; getInfo falls back to mId, not
            // the hint.
            mId = value
            mCardType = intent.getStringExtra(KEY_CARD_TYPE)
            LOG.I("123", "cardType=${mCardType}")
            // Mask the middle of long ID numbers in the hint
            if ((value?.length ?: 0) > 14) {
                mBinding.mineIdEt.hint = value?.replaceRange(3, 14, "********")
            } else {
                mBinding.mineIdEt.hint = value
            }
        }
        mBinding.mineCancelBtn.setOnClickListener {
            finish()
        }

        mBinding.mineFinishBtn.setOnClickListener {
            // Each failing check shows its own toast: empty phone, invalid phone, then empty code.
            // Only when all pass does the presenter verify the code, with the answer arriving in
            // onCheckCode.
            if (mType == InfoChange.VAL_CHANGE_TYPE_PHONE.value) {
                var phone: String = mBinding.minePhoneEt.text.toString()
                var code: String = mBinding.minePhoneCodeEt.text.toString()
                if (!phone.isEmpty()) {
                    if (NumberUtil.isPhone(phone)) {
                        if (!code.isEmpty()) {
                            if (phone.length > 0 && code.length > 0) {
                                mPresenter.checkCode(phone, code)
                            }
                        } else {
                            showToast("请输入验证码")
                        }
                    } else {
                        showToast("手机号不正确")
                    }
                } else {
                    showToast("请输入手机号")

                }
            } else {
                // getInfo returns null after showing a toast when validation fails, so the click
                // ends without setting a result.
                val info: String = getInfo() ?: return@setOnClickListener
                val intent = Intent()
                intent.putExtra(KEY_PARAM_VALUE, info)
                intent.putExtra(KEY_NAME, mType)
                // mCardType is only read in the ID branch of initView, so for other types this
                // extra is null.
                intent.putExtra(KEY_CARD_TYPE, mCardType)
                setResult(RES_CODE, intent)
                finish()
            }
        }

        mBinding.minePhoneCodeBtn.setOnClickListener {
            var phone: String = mBinding.minePhoneEt.text.toString()
            if (!phone.isEmpty()) {
                if (NumberUtil.isPhone(phone)) {
                    mPresenter.sendCode(phone)
                    // interval(0, 1s) emits 0 at once, so the button shows "60s后重新获取" at once. At
                    // tick 59 it shows "1s…", and at tick 60, t is 0, so the countdown is disposed
                    // and the button is enabled again.
                    val disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            var t: Long = (mCount - it)
                            if (t < 1) {
                                dispose()
                                mBinding.minePhoneCodeBtn.isEnabled = true
                                mBinding.minePhoneCodeBtn.text = "获取验证码"
                            } else {
                                mBinding.minePhoneCodeBtn.isEnabled = false
                                mBinding.minePhoneCodeBtn.text = "${t}s后重新获取"
                            }
                        }
                    addDisposable(disposable)
                } else {
                    showToast("手机号不正确")
                }
            } else {
                showToast("请输入手机号")
            }
        }
        bindPresenter()
    }

    private var mId: String? = null
    private var mCardType: String? = null

    companion object {
        val RES_CODE = 902
        val KEY_NAME = "name"
        val KEY_TITLE = "title"
        val KEY_PARAM_VALUE = "value"
        val KEY_CARD_TYPE = "card_type"
    }

    /**
     * Returns the value to send back, null after a validation toast, or "" for an unknown type.
     */
    private fun getInfo(): String? {
        if (mType == InfoChange.VAL_CHANGE_TYPE_NAME.value) {
            var name = mBinding.mineNameEt.text.toString()
            var hint = mBinding.mineNameEt.hint?.toString()
            // An empty input falls back to the hint, which holds the current name, so leaving the
            // field blank returns the old value.
            if (name.isEmpty() && hint != null && hint.isNotEmpty()) {
                name = hint!!
            }
            return name
        } else if (mType == InfoChange.VAL_CHANGE_TYPE_SEX.value) {
            return if (mBinding.mineSexRg.checkedRadioButtonId == R.id.mine_sex_man) "男" else "女"
        } else if (mType == InfoChange.VAL_CHANGE_TYPE_PHONE.value) {

            var phone = mBinding.minePhoneEt.text.toString()
            if (!NumberUtil.isPhone(phone)) {
                showToast("手机号不正确")
                return null
            }
            return phone

        } else if (mType == InfoChange.VAL_CHANGE_TYPE_ID.value) {
            var id: String = mBinding.mineIdEt.text.toString()
            var hint = mBinding.mineIdEt.hint?.toString()
            // An empty input with a non-empty hint falls back to the unmasked mId, or "" when mId
            // is null.
            if (id.isEmpty() && hint != null && hint.isNotEmpty()) {
                id = mId ?: ""
            }
            // Only the first card type in common_id_type is checked with NumberUtil.isID; other
            // card types return the input as typed, even when empty.
            if (mCardType == resources.getStringArray(R.array.common_id_type)[0]) {
                if (NumberUtil.isID(id)) {
                    return id
                } else {
                    showToast("身份证号不正确")
                    return null
                }
            } else {
                return id
            }

        }
        return ""
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onInfo(b: MyUserInfoRes) {
    }

    /**
     * A false result leaves the screen open. On true, getInfo runs again and re-validates the
     * phone. Unlike the finish button, this result carries no KEY_CARD_TYPE.
     */
    override fun onCheckCode(b: Boolean) {
        if (b) {
            val intent = Intent()
            intent.putExtra(KEY_PARAM_VALUE, getInfo())
            intent.putExtra(KEY_NAME, mType)
            setResult(RES_CODE, intent)
            finish()
        }
    }

    override fun onPictureUpload(resId: Int, resUrl: String) {

    }

    override fun onProgressBarShow(flag: FLag) {
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    /**
     * Messages from the presenter are shown as toasts.
     */
    override fun onMsg(msg: String) {
        this!!.showToast(msg)
    }
}
