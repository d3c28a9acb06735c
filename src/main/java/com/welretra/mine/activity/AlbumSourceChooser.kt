/*
 * Handles a chosen album or camera option: it requests storage read and write permissions, then,
 * back on the main thread, either calls TakePhotoUtil directly on SDK levels above 29 or navigates
 * to the album-camera screen through ARouter. Both paths pass index + 1 as the way and the same
 * RxConstants result code.
 */
package com.welretra.mine.activity

import android.Manifest
import android.os.Build
import com.welretra.mine.util.TakePhotoUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import xyz.zenrino.libcommon.rxbus.RxConstants

/**
 * description： 相册选择结果监听
 */
internal class AlbumSourceChooser(private val activity: MineMyParticipantsInfoActivity): (Int) -> Unit {
    override fun invoke(index: Int) {
        RxPermissions(activity)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // If any permission is denied, the flow ends silently with no message.
                if (!it) return@subscribe
                if(Build.VERSION.SDK_INT > 29) {
                    // The index is zero-based, so the first option is sent as way 1.
                    TakePhotoUtil.takePhoto(activity, index +1, RxConstants.VAL_MINE_participants_ALBUM_CAMERA)
                } else {
                    ARouter.getInstance()
                        .build("/mine/my/albumCamera/aty")
                        .withInt("way", index + 1)
                        .withInt("code", RxConstants.VAL_MINE_participants_ALBUM_CAMERA)
                        .navigation()
                }
            }
    }
}
