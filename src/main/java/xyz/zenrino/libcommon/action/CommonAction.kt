/*
 * Downloads an update package over HTTP and installs it, and checks on Android 8.0 and above
 * whether the app may draw over other apps. During a download, the response's byte stream is
 * written to a file by FileUtil on a computation thread, and progress goes to the caller's
 * callback. After that the stream is closed and the installer is started on the main thread. The
 * overlay check shows a dialog when permission is missing and hands the next step to the user's
 * choice.
 */
package xyz.zenrino.libcommon.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.FileUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager

object CommonAction {

    /**
     * Set from the response before any bytes are read, and later used as the divisor for progress.
     * Being object-level, it holds the length of the latest download.
     */
    var sApkFileLen = 0L

    fun downLoad(c: Context, url: String, res: (Boolean) -> Unit, process: (Float) -> Unit) {
        val fileName = "update.apk"
        HttpManager.getInstance().getHttpService().download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map {
                    // This has to be stored here, ahead of the doOnNext write, because onRead
                    // divides by it.
                    sApkFileLen = it.contentLength()
                    return@map it.byteStream()
                }
                .observeOn(Schedulers.computation())
                .doOnNext {

                    FileUtil.downloadFile(c, it, fileName, object : FileUtil.IProgress {
                        override fun onRead(count: Int) {
                            // Gives a fraction of the stored length, for example 1024 / 4096 =
                            // 0.25.
                            val p = count.toFloat() / sApkFileLen
                            process?.invoke(p)
                        }
                    })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This runs after doOnNext has finished writing the file, so the install uses
                    // the completed file found by the same fixed name.
                    it.close()
                    FileUtil.installApk(c, FileUtil.getDownloadFile(c, fileName))
                    res.invoke(true)
                }, {
                    // An error in the request, in the mapping or in the file write ends here and
                    // reports false.
                    it.printStackTrace()
                    res.invoke(false)
                })
    }

    //8.0 以上检测悬浮窗权限
    fun checkOverlayPermission(activity: Activity, cb: () -> (Unit)): Boolean {
        // Below API 26 no check is done and the result is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            LOG.E("123", "canDrawOverlays=" + Settings.canDrawOverlays(activity))

            if (!Settings.canDrawOverlays(activity)) {

                val context = activity as Context
                // Cancel runs cb. Allow opens the overlay settings screen for this package with
                // request code 1 and does not run cb.
                DialogUtil.showTipDialog(context,
                        null,
                        "是否允许获取弹框权限",
                        "如果拒绝将在收到比赛通知时无法弹出邀请对话框",
                        "拒绝",
                        "允许app获取弹框权限",
                        cancel = {
                            cb.invoke()
                        },
                        ok = {
                            val p = "android.settings.action.MANAGE_OVERLAY_PERMISSION"
                            val intent = Intent(p, Uri.parse("package:${activity.packageName}"))
                            activity.startActivityForResult(intent, 1)
                        })

                // False only means the permission was missing when checked, not what the user
                // picked in the dialog.
                return false
            }
            return true
        }
        return true
    }
}
