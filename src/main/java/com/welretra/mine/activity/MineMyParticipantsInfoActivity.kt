/*
 * Adds or edits one participant held in mMyParticipantsInfo. A userId of 0 means add; any other
 * value means update that participant. Name and sex are edited in MineInfoEditActivity, and
 * onActivityResult writes the result back into both the model and the labels. The avatar upload
 * result arrives in onPictureUpload. The save button builds an add or update request from the
 * model's current fields plus the member id from Config.sUserId, and onSave closes the screen on
 * success.
 */
package com.welretra.mine.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welretra.mine.R
import com.welretra.mine.databinding.MineMyParticipantsInfoActivityBinding
import com.welretra.mine.enums.InfoChange
import com.welretra.mine.module.IMyParticipantsContrast
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.bean.FLag
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserAddReq
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserListRes
import xyz.zenrino.libnet.http.bean.mine.MyMatchUserUpdateReq

/**
 * description： 添加 / 编辑参赛人。编辑时路由带 userId 和 userInfo(JSON)，添加时不带
 */
@Route(path = "/mine/my_participants_edit/aty")
class MineMyParticipantsInfoActivity : BaseActivity(), IMyParticipantsContrast.IView {

    private val mBinding by lazy { ActivityBindingInflater(this)() as MineMyParticipantsInfoActivityBinding }
    private val mPresenter by lazy(PresenterFactory)

    /** 正在编辑的参赛人；添加时为空白的一条 */
    var mMyParticipantsInfo: MyMatchUserListRes? = null
    /**
     * Stays 0, meaning add mode, when the "userId" extra is missing.
     */
    private var mUserId = 0
    private var dialog: Dialog? = null

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mUserId = intent.getIntExtra("userId", 0)
        // When no "userInfo" JSON is passed, a blank record of zeros and empty strings is used.
        // The field therefore holds a record when the let block below runs.
        mMyParticipantsInfo = intent.getStringExtra("userInfo")?.let { Gson().fromJson(it, MyMatchUserListRes::class.java) }
            ?: MyMatchUserListRes(0, 0, "", "", "", "", "")
        mBinding.tbLayout.tbTitle.text = if (mUserId == 0) "添加参赛人" else VAL_CHANGE_TITLE
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.tbLayout.tb.setNavigationOnClickListener { finish() }
        mMyParticipantsInfo?.let {
            mBinding.mineInfoName.text = it.matchUserName
            // Sex and card type are kept as dictionary codes in the model and shown as their
            // titles.
            mBinding.mineInfoSex.text = DictAction.getDictItemTitle(getString(R.string.dict_sex), it.matchUserSex)
            mBinding.mineInfoCardType.text = DictAction.getDictItemTitle(getString(R.string.dict_card_type), it.cardType)
            mBinding.mineInfoId.text = it.matchUserIdCard
            Glide.with(this).load(it.matchUserImgUrl).into(mBinding.mineInfoAvatar)
        }
        mBinding.mineAvatarBtn.setOnClickListener {
            DialogUtil.showBottomDialog(this, resources.getStringArray(R.array.common_picture_type), AlbumSourceChooser(this))
        }
        mBinding.mineIdBtn.setOnClickListener {
            DialogUtil.showBottomDialog(this, resources.getStringArray(R.array.common_id_type), CardTypeChooser(this))
        }
        mBinding.mineNameBtn.setOnClickListener { edit(InfoChange.VAL_CHANGE_TYPE_NAME, mBinding.mineInfoName.text) }
        mBinding.mineSexBtn.setOnClickListener { edit(InfoChange.VAL_CHANGE_TYPE_SEX, mBinding.mineInfoSex.text) }
        mBinding.mineInfoAddBtn.setOnClickListener {
            // Relies on initView having filled the field.
            val info = mMyParticipantsInfo!!
            val memberId = Config.sUserId.toInt()
            // userId 0 sends an add request without an id; otherwise the update request carries
            // mUserId. Both take the field values from the model, not from the labels.
            if (mUserId == 0) {
                mPresenter.participantsAdd(
                    MyMatchUserAddReq(memberId, info.matchUserImg, info.matchUserName, info.matchUserIdCard, info.matchUserSex, info.cardType)
                )
            } else {
                mPresenter.participantsUpdate(
                    MyMatchUserUpdateReq(mUserId, memberId, info.matchUserImg, info.matchUserName, info.matchUserIdCard, info.matchUserSex, info.cardType)
                )
            }
        }
        bindPresenter()
    }

    /**
     * Passes the field key, the edit title and the current label text. The result comes back to
     * onActivityResult under REQ_CODE.
     */
    private fun edit(type: InfoChange, value: CharSequence) {
        Intent(this, MineInfoEditActivity::class.java).run {
            putExtra(MineInfoEditActivity.KEY_NAME, type.value)
            putExtra(MineInfoEditActivity.KEY_TITLE, VAL_CHANGE_TITLE)
            putExtra(MineInfoEditActivity.KEY_PARAM_VALUE, value.toString())
            startActivityForResult(this, REQ_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes, any other result code such as a cancel, and results without
        // data.
        if (requestCode != REQ_CODE || resultCode != MineInfoEditActivity.RES_CODE || data == null) return
        val info = mMyParticipantsInfo ?: return
        // A missing value becomes an empty string, so such a result clears the chosen field.
        val v = data.getStringExtra(MineInfoEditActivity.KEY_PARAM_VALUE) ?: ""
        // Routed by the key echoed back from the edit screen. A key that matches no branch changes
        // nothing.
        when (data.getStringExtra(MineInfoEditActivity.KEY_NAME)) {
            InfoChange.VAL_CHANGE_TYPE_NAME.value -> {
                info.matchUserName = v
                mBinding.mineInfoName.text = v
            }
            InfoChange.VAL_CHANGE_TYPE_SEX.value -> {
                // The label shows the title picked, while the model stores the code looked up from
                // it.
                info.matchUserSex = DictAction.getDictItemCode(getString(R.string.dict_sex), v)
                mBinding.mineInfoSex.text = v
            }
            // The ID branch also reads the card type title, storing its code in the model and the
            // title in the label.
            InfoChange.VAL_CHANGE_TYPE_ID.value -> {
                val cardType = data.getStringExtra(MineInfoEditActivity.KEY_CARD_TYPE) ?: ""
                info.matchUserIdCard = v
                info.cardType = DictAction.getDictItemCode(getString(R.string.dict_card_type), cardType)
                mBinding.mineInfoId.text = v
                mBinding.mineInfoCardType.text = cardType
            }
        }
    }

    override fun deinitView() {
        // Closes any wait dialog still open before the presenter is unbound.
        dialog?.dismiss()
        unbindPresenter()
    }

    /**
     * The list callbacks of the shared view interface have no use on this screen.
     */
    override fun onParticipantsList(list: ArrayList<MyMatchUserListRes>) {
    }

    override fun onParticipantsLoad(list: ArrayList<MyMatchUserListRes>?) {
    }

    override fun onShowProgressBar(info: FLag) {
        // Any open dialog is dismissed first, so at most one is ever shown. Only FLag.PROGRESS
        // opens a new one; other flags just close it.
        dialog?.dismiss()
        dialog = if (info == FLag.PROGRESS) DialogUtil.showWaitToastDialog(this, "上传中") else null
    }

    override fun onPictureUpload(resId: Int, resUrl: String) {
        // The model keeps the resource id for the save request and the URL for display.
        mMyParticipantsInfo?.matchUserImg = resId
        mMyParticipantsInfo?.matchUserImgUrl = resUrl
        Glide.with(this).load(resUrl).into(mBinding.mineInfoAvatar)
    }

    override fun onSave(isSuccess: Boolean) {
        if (isSuccess) finish()
    }

    override fun onNetError(msg: String?) {
        msg?.let { showToast(it) }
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

    companion object {
        val VAL_CHANGE_TITLE = "编辑参赛人"
        val REQ_CODE = 0x386
    }
}
