/*
 * Starts AlbumCameraActivity with the way and code extras. The picked result is delivered by that
 * activity, not returned from takePhoto.
 */
package com.welretra.mine.util

import android.app.Activity
import android.content.Intent
import com.welretra.mine.activity.AlbumCameraActivity

/**
 * description： 从相册(way 1)或相机(way 2)取图，结果路径以 code 经 RxBus 发出（取消时为 ""）
 */
object TakePhotoUtil {
    fun takePhoto(activity: Activity, way: Int, code: Int) {
        activity.startActivity(
            Intent(activity, AlbumCameraActivity::class.java)
                .putExtra("way", way)
                .putExtra("code", code)
        )
    }
}
