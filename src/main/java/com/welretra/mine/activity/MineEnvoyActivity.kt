/*
 * Collects a name, an ID number and both ID card photos to apply as an ambassador. A referrer
 * taken from the launching intent is optional. Tapping either card frame opens a bottom dialog of
 * picture sources, and the chosen way and a request code for that side go to a photo picker. The
 * presenter reports uploaded photos through onIdCardPictureFront and onIdCardPictureBack, and the
 * submit result through onAdd. mUploadFront is the state that ties progress callbacks to the side
 * last picked.
 */
package com.welretra.mine.activity

import android.os.Build
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.welretra.mine.R
import com.welretra.mine.databinding.MineEnvoyActivityBinding
import com.welretra.mine.module.IMyXingguangEnvoyContrast
import com.welretra.mine.module.MyXingguangEnvoyPresenter
import com.welretra.mine.util.TakePhotoUtil
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.DialogUtil

/**
 * description： 成为星光大使：姓名、身份证号、身份证正反面照片，可带推荐人（二维码 agent 或星光页进入）
 */
@Route(path = "/mine/my/tobe/envoy/aty")
class MineEnvoyActivity : BaseActivity(), IMyXingguangEnvoyContrast.IView {

    private val mBinding by lazy { MineEnvoyActivityBinding.inflate(layoutInflater) }
    val mPresenter by lazy { MyXingguangEnvoyPresenter() }
    private var mParentId: String? = null

    /** 正在上传的一面：true 正面，false 反面 */
    private var mUploadFront = true

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.text = "成为星光大使"
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.tbLayout.tb.setNavigationOnClickListener { finish() }
        // The referrer id is sent with the submission as it came, null included. The referrer line
        // is hidden when no name was passed.
        mParentId = intent.getStringExtra("xingguang_parent_id")
        val parentName = intent.getStringExtra("xingguang_parent_name")
        mBinding.mineEnvoyParent.visibility = if (parentName.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.mineEnvoyParent.text = "推荐人：$parentName"
        mBinding.mineEnvoyIdCardFFl.setOnClickListener { pick(true) }
        mBinding.mineEnvoyIdCardBFl.setOnClickListener { pick(false) }
        mBinding.mineEnvoyAddBtn.setOnClickListener {
            mPresenter.addEnvoy(
                mBinding.mineEnvoyName.text.toString().trim(),
                mBinding.mineEnvoyIdCard.text.toString().trim(),
                mParentId
            )
        }
        // Bound at the end of initView and unbound in deinitView.
        bindPresenter()
    }

    private fun pick(front: Boolean) {
        // The two request codes tell the picker's result for the front apart from the back.
        val code = if (front) RxConstants.VAL_MINE_CAMERA_ENVOY_ADD_F else RxConstants.VAL_MINE_CAMERA_ENVOY_ADD_B
        DialogUtil.showBottomDialog(this, resources.getStringArray(R.array.common_picture_type)) { way ->
            mUploadFront = front
            // Above API 29 the picker activity is started directly, otherwise through the router
            // path. Both get way + 1 because the dialog index starts at 0: the first entry becomes
            // way 1.
            if (Build.VERSION.SDK_INT > 29) {
                TakePhotoUtil.takePhoto(this, way + 1, code)
            } else {
                ARouter.getInstance().build("/mine/my/albumCamera/aty")
                    .withInt("way", way + 1)
                    .withInt("code", code)
                    .navigation()
            }
        }
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onIdCardPictureFront(resId: Int?, resUrl: String?) {
        Glide.with(this).load(resUrl).into(mBinding.mineEnvoyIdCardF)
    }

    override fun onIdCardPictureBack(resId: Int?, resUrl: String?) {
        Glide.with(this).load(resUrl).into(mBinding.mineEnvoyIdCardB)
    }

    override fun onAdd(isSuccess: Boolean) {
        // A failed submit leaves the screen open.
        if (isSuccess) {
            showToast("提交成功")
            finish()
        }
    }

    override fun onProgressShow(isShow: Boolean, isSuccess: Boolean?) {
        // The bar shown or hidden is the one for the side last picked. isSuccess is not used here.
        val pb = if (mUploadFront) mBinding.mineEnvoyIdCardFPb else mBinding.mineEnvoyIdCardBPb
        pb.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun onMsg(msg: String) {
        Snackbar.make(mBinding.mineEnvoySnackParent, msg, Snackbar.LENGTH_SHORT).show()
    }
}
