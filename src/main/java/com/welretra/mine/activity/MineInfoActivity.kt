/*
 * Shows the user's profile (avatar, name, sex, birthday and phone) and saves changes to it. On
 * start the presenter is bound and the profile is requested. onInfo then fills the views and keeps
 * a MyUserUpdateReq copy in mUserInfo. Name, sex and phone are edited in MineInfoEditActivity and
 * come back through onActivityResult. Birthday is picked in a date dialog, and a new avatar
 * arrives through onPictureUpload. Every save sends a MyUserUpdateReq holding only the profile id
 * and the one changed field, with the other fields null.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View
import com.welretra.mine.R
import com.welretra.mine.databinding.MineMyInfoActivityBinding
import com.welretra.mine.enums.InfoChange
import com.welretra.mine.module.IMyInfoContrast
import com.welretra.mine.module.MyInfoPresenter
import com.welretra.mine.util.TakePhotoUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.bean.FLag
import xyz.zenrino.libcommon.rxbus.RxConstants
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.TimeUtil
import xyz.zenrino.libnet.http.bean.mine.MyUserInfoRes
import xyz.zenrino.libnet.http.bean.mine.MyUserUpdateReq

/**
 * Reached through ARouter by this route path, and also serves as the presenter's view.
 */
@Route(path = "/mine/my/info")
class MineInfoActivity : BaseActivity(), IMyInfoContrast.IView {

    /**
     * Returns the root of the lazily inflated binding, so the first call inflates the layout.
     */
    override fun getView(): View = mBinding.root
    /**
     * Created on first use; bindPresenter and unbindPresenter attach and detach this activity as
     * its view.
     */
    private val mPresenter by lazy {
        MyInfoPresenter()
    }

    private val mBinding: MineMyInfoActivityBinding by lazy {
        MineMyInfoActivityBinding.inflate(layoutInflater)
    }

    /**
     * Null until onInfo runs; each edit updates it locally and reads its id for the save request.
     */
    private var mUserInfo: MyUserUpdateReq? = null

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.text = "个人信息"
        mBinding.tbLayout.tb.setNavigationOnClickListener(View.OnClickListener {
            finish()
        })
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        // Shows a bottom sheet of picture sources, then asks for storage read and write
        // permission; if permission is denied, nothing further happens.
        mBinding.mineAvatarBtn.setOnClickListener {
            val items = resources.getStringArray(R.array.common_picture_type)
            DialogUtil.showBottomDialog(this, items) { way ->
                RxPermissions(this).request(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).observeOn(AndroidSchedulers.mainThread()).subscribe { granted ->
                    if (granted) {
                        // Above API 29, TakePhotoUtil handles the picture here; older versions
                        // route to the album camera screen instead. Both get the chosen index plus
                        // one, so the first item becomes 1.
                        if (Build.VERSION.SDK_INT > 29) {
                            TakePhotoUtil.takePhoto(this, way + 1, RxConstants.VAL_MINE_ALBUM_CAMERA)
                        } else {
                            ARouter.getInstance().build("/mine/my/albumCamera/aty")
                                .withInt("way", way + 1)
                                .withInt("code", RxConstants.VAL_MINE_ALBUM_CAMERA)
                                .navigation()
                        }
                    }
                }
            }
        }

        // Name, sex and phone open the edit screen the same way: a field type key, the shared
        // title, and the displayed text as the starting value. REQ_CODE lets onActivityResult pick
        // out the reply.
        mBinding.mineNameBtn.setOnClickListener {
            var intent = Intent(this@MineInfoActivity, MineInfoEditActivity::class.java)
            intent.putExtra(
                MineInfoEditActivity.KEY_NAME, InfoChange.VAL_CHANGE_TYPE_NAME.value
            )
            intent.putExtra(MineInfoEditActivity.KEY_TITLE, VAL_CHANGE_TITLE)
            intent.putExtra(MineInfoEditActivity.KEY_PARAM_VALUE, mBinding.mineInfoName.text)
            startActivityForResult(intent, REQ_CODE)
        }

        mBinding.mineSexBtn.setOnClickListener {
            var intent = Intent(this@MineInfoActivity, MineInfoEditActivity::class.java)
            intent.putExtra(
                MineInfoEditActivity.KEY_NAME, InfoChange.VAL_CHANGE_TYPE_SEX.value
            )
            intent.putExtra(MineInfoEditActivity.KEY_TITLE, VAL_CHANGE_TITLE)
            intent.putExtra(MineInfoEditActivity.KEY_PARAM_VALUE, mBinding.mineInfoSex.text)
            startActivityForResult(intent, REQ_CODE)
        }

        mBinding.mineBirthdayBtn.setOnClickListener {
            // Starts at today; if the shown birthday parses as yyyy-MM-dd, the picker opens on
            // that date, and an unparsable value falls back to today.
            var calendar = Calendar.getInstance()
            if (!mBinding.mineInfoBirthday.text.isNullOrEmpty()) {
                try {
                    var date = SimpleDateFormat("yyyy-MM-dd").parse(mBinding.mineInfoBirthday.text.toString())
                    calendar.time = date
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val mDateRouletteDialog = DatePickerDialog(
                this,
                { dialog, year, month, dayOfMonth ->
                    calendar.set(Calendar.YEAR, year)
                    // DatePickerDialog and Calendar both count months from zero, so month is
                    // stored unchanged; picking 7 May 1990 gives month 4 and formats as
                    // 1990-05-07.
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    var fmt = SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
                    mBinding.mineInfoBirthday.text = fmt
                    // The date is sent with a midnight time, as in 1990-05-07 00:00:00; the
                    // callback is empty, so no progress or result dialog follows this save.
                    mUserInfo?.updateBirthday("$fmt 00:00:00")
                    mUserInfo?.let { info ->
                        mPresenter.updateUserInfo(
                            MyUserUpdateReq(
                                info.id, null, null, null, null, "$fmt 00:00:00", null
                            )
                        ) {
                        }
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            mDateRouletteDialog.show()
        }

        mBinding.minePhoneBtn.setOnClickListener {
            var intent = Intent(this@MineInfoActivity, MineInfoEditActivity::class.java)
            intent.putExtra(
                MineInfoEditActivity.KEY_NAME, InfoChange.VAL_CHANGE_TYPE_PHONE.value
            )
            intent.putExtra(MineInfoEditActivity.KEY_TITLE, VAL_CHANGE_TITLE)
            intent.putExtra(MineInfoEditActivity.KEY_PARAM_VALUE, mBinding.mineInfoPhone.text)
            startActivityForResult(intent, REQ_CODE)
        }
        // Binding comes before the load and the picture event registration, so the presenter
        // already has this view when they run.
        bindPresenter()

        mPresenter.getMyInfo()
        mPresenter.registerPictureEvent()

    }

    /**
     * Mirrors bindPresenter by detaching this activity from the presenter.
     */
    override fun deinitView() {
        unbindPresenter()
    }

    override fun onInfo(b: MyUserInfoRes) {
        // Keeps a local copy of the profile so later edits can reuse its id; the birthday, avatar
        // and field edits skip the save if a tap happens before this first load arrives.
        mUserInfo = MyUserUpdateReq(b.id, b.avatar, b.avatarUrl, b.name, b.sex, b.birthday, b.mobile)
        mBinding.mineInfoSex.text = DictAction.getDictItemTitle(getString(R.string.dict_sex), b.sex)
        // Sex code "2" picks the girl avatar as placeholder and error image; any other code picks
        // the boy avatar.
        val res = if (b.sex == "2") R.mipmap.mine_icon_avatar_girl else R.mipmap.mine_icon_avatar_boy
        val opt = RequestOptions().placeholder(res).error(res)
        Glide.with(this@MineInfoActivity).load(b.avatarUrl).apply(opt).into(mBinding.mineInfoAvatar)
        mBinding.mineInfoName.text = b.name
        LOG.I("123", "sex=${b.sex}")
        mBinding.mineInfoSex.text = DictAction.getDictItemTitle(getString(R.string.dict_sex), b.sex)
        mBinding.mineInfoBirthday.text = TimeUtil.fmtYMD(b.birthday)
        // Masks indices 3 to 7 of the mobile number, so 13812345678 is shown as 138*****678.
        mBinding.mineInfoPhone.text = b.mobile.replaceRange(3, 8, "*****").toString()
    }

    override fun onMsg(msg: String) {
        showToast(msg)
    }

    //验证结果
    override fun onCheckCode(b: Boolean) {

    }

    /**
     * Shows the uploaded picture at once, then saves only its resource id. If the profile has not
     * loaded, the failure dialog appears and nothing is saved.
     */
    override fun onPictureUpload(resId: Int, resUrl: String) {
        val opt = RequestOptions().placeholder(R.mipmap.common_def_profile).error(R.mipmap.common_def_profile)
        Glide.with(this).load(resUrl).apply(opt).into(mBinding.mineInfoAvatar)
        mUserInfo?.updateAvatar(resId, resUrl)
        val info = mUserInfo ?: return onProgressBarShow(FLag.FAIL)
        mPresenter.updateUserInfo(
            MyUserUpdateReq(info.id, resId, null, null, null, null, null)
        ) {
            // The save result closes the wait dialog and shows the success or failure dialog.
            onProgressBarShow(if (it) FLag.SUCCESS else FLag.FAIL)
        }
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    /**
     * VAL_CHANGE_TITLE is the edit screen title shared by all three field edits. REQ_CODE tags
     * those launches so that onActivityResult handles only their replies.
     */
    companion object {
        val VAL_CHANGE_TITLE = "编辑个人信息"

        val REQ_CODE = 0x385
    }

    /**
     * Holds the current wait dialog so the next progress state can dismiss it before showing
     * another.
     */
    private var dialog: Dialog? = null

    override fun onDestroy() {
        // Dismisses any open wait dialog before the activity goes away, so it is not left on a
        // destroyed window.
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Each branch runs on the UI thread, because the call may come from elsewhere, and clears the
     * wait dialog before showing the next one. Other flags do nothing.
     */
    override fun onProgressBarShow(flag: FLag) {

        when (flag) {
            FLag.PROGRESS -> {
                runOnUiThread {
                    LOG.I("123", "showWaitToast")
                    try {
                        dialog?.dismiss()
                        dialog = null
                        // Dismissing first means repeated progress calls leave only one wait
                        // dialog showing; a failure to show it is printed and ignored.
                        dialog = DialogUtil.showWaitToastDialog(this, "上传中")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            FLag.SUCCESS -> {
                runOnUiThread {
                    dialog?.dismiss()
                    dialog = null
                    DialogUtil.showSuccessToastDialog(this@MineInfoActivity, "上传成功")
                }
            }

            FLag.FAIL -> {
                runOnUiThread {
                    dialog?.dismiss()
                    dialog = null
                    DialogUtil.showFailedToastDialog(this@MineInfoActivity, "上传失败")
                }
            }

            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LOG.I("123", "onResult  data=$data")
        // Only edit screen replies carrying its RES_CODE are handled; any other result leaves the
        // fields untouched. The returned type key selects which field changed.
        if (requestCode == REQ_CODE && resultCode == MineInfoEditActivity.RES_CODE) {
            val type = data?.getStringExtra(MineInfoEditActivity.KEY_NAME)
            val v = data?.getStringExtra(MineInfoEditActivity.KEY_PARAM_VALUE)
            LOG.I("123", "onResult  type=$type v=$v")
            when {
                type == InfoChange.VAL_CHANGE_TYPE_NAME.value -> {
                    mBinding.mineInfoName.text = v
                    mUserInfo?.updateName(v ?: "")
                    // This return leaves onActivityResult entirely when the profile has not
                    // loaded, so the label changes but nothing is saved. A null value is saved as
                    // an empty string.
                    val info = mUserInfo ?: return
                    mPresenter.updateUserInfo(MyUserUpdateReq(info.id, null, null, v ?: "", null, null, null))
                        { }

                }

                type == InfoChange.VAL_CHANGE_TYPE_SEX.value -> {
                    mBinding.mineInfoSex.text = v
                    // The edit screen returns the sex title shown to the user, so it is turned
                    // back into its dictionary code before it is stored and sent.
                    mUserInfo?.updateSex(DictAction.getDictItemCode(getString(R.string.dict_sex), v ?: ""))
                    val info = mUserInfo ?: return
                    mPresenter.updateUserInfo(
                        MyUserUpdateReq(
                            info.id,
                            null,
                            null,
                            null,
                            DictAction.getDictItemCode(getString(R.string.dict_sex), v ?: ""),
                            null,
                            null
                        )
                    ) {
                        if (it) {
                            // After a successful save, the whole profile is reloaded, which
                            // refreshes the sex label and the avatar placeholder from the stored
                            // code.
                            mPresenter.getMyInfo()
                        }
                    }
                }

                type == InfoChange.VAL_CHANGE_TYPE_PHONE.value -> {
                    // Masks the new number the same way onInfo does, but keeps the full number in
                    // mUserInfo and in the request.
                    mBinding.mineInfoPhone.text = v?.replaceRange(
                        3, 8, "*****"
                    )?.toString()
                    mUserInfo?.updateMobile(v ?: "")
                    val info = mUserInfo ?: return
                    mPresenter.updateUserInfo(MyUserUpdateReq(info.id, null, null, null, null, null, v ?: ""))
                        { }
                }
            }
        }
    }
}
