/*
 * Shrinks a chosen video, uploads it, then links the uploaded file to a match round; it also
 * fetches a user's last match video URL. upLoad transcodes on a computation thread, sends the
 * multipart upload on an io thread, and on success starts two separate server calls: one that
 * updates the person's match status, and saveVideo, whose result alone drives onUpload. bindView
 * must run before upLoad, because the transcode step dereferences mView with !!; unbindView
 * disposes the tracked subscriptions and clears the view.
 */
package xyz.zenrino.match.module

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.hw.videoprocessor.VideoProcessor
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.helper.FileRequestBody
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchPersonAssignInfoReq
import xyz.zenrino.libnet.http.bean.match.MatchUserStatusUpdateReq
import xyz.zenrino.libnet.http.bean.match.MatchUserVideoUrlReq
import xyz.zenrino.libnet.http.bean.match.MatchVideoAddReq

class MatchUploadPresenter : BasePresenter(), IMatchUploadContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; UploadCallback reads it directly to show upload
     * progress, which is why it is internal.
     */
    internal var mView: IMatchUploadContrast.IView? = null

    override fun upLoad(matchId: Int, userId: Int, roundId: Int, path: String, uri: Uri) {
        Observable.create(ObservableOnSubscribe<String> { e ->
            val cacheDir = File(mView!!.getContext().cacheDir, "movie")
            cacheDir.mkdirs()
            val desPath = File(cacheDir.absolutePath, "temp.mp4")
            if (desPath.exists())
                desPath.delete()
            var retriever = MediaMetadataRetriever()
            var srcUri = Uri.fromFile(File(path))
            LOG.E("123", "src path=$path   srcUri=$srcUri uri=$uri ")
            // Metadata is read through the content uri while transcoding reads from path, so both
            // must point at the same video.
            var fd = mView!!.getContext().contentResolver.openFileDescriptor(uri, "r")!!
            LOG.E("123", "fd = ${fd.fileDescriptor}")
            retriever.setDataSource(fd.fileDescriptor)
            // Width and height come back as strings; a missing key throws inside create, and
            // RxJava routes that to the error branch, which shows ERROR_HTTP.
            var ow = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt()
            var oh = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    .toInt()
            var newW: Int
            var newH: Int
            // Scale the shorter side to 720 and keep the aspect ratio
            if (oh > ow) {
                newW = 720
                newH = oh * newW / ow
            } else {
                newH = 720
                newW = ow * newH / oh
            }
            LOG.I("123", "ow=$ow  oh=$oh   newW=$newW  newH=$newH")
            // Encodes at 1024*1024*2 = 2,097,152 bits per second and 24 fps, with a keyframe every
            // 4 seconds; each progress value is posted to the main thread before it reaches the
            // view.
            VideoProcessor.processor(mView!!.getContext()).input(path).output(desPath.absolutePath)
                    .outWidth(newW).outHeight(newH).bitrate(1024 * 1024 * 2).frameRate(24)
                    .iFrameInterval(4).progressListener{f->AndroidSchedulers.mainThread().scheduleDirect{mView?.onProcessProgress(f)}}.process()
            LOG.I(
                    "123",
                    "processor finish  ${desPath.absolutePath}  srcSize=${File(path).length()}  desSize=${File(desPath.absolutePath).length()}"
            )
            e.onNext(desPath.absolutePath)
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.io())
                .flatMap {
                    // The name and extension come from the original path, not the temp file, so
                    // "/sdcard/a/clip.mov" is sent as "clip.mov" with extension "mov" even though
                    // the body is temp.mp4; a path with no dot makes the extension the whole path.
                    val nameIndex = path.lastIndexOf("/")
                    val name = path.substring(nameIndex + 1)
                    val extension = path.substring(path.lastIndexOf(".") + 1)
                    val fileType = RequestBody.create(MediaType.parse("text/plain"), extension)
                    val requestBody = RequestBody.create(MediaType.parse("video/*"), File(it))
                    // UploadCallback is handed in here so its onLoading can turn byte counts into
                    // a percentage for the view.
                    val fileRequestBody = FileRequestBody(
                            requestBody, UploadCallback(
                            this
                    )
                    )
                    val body = MultipartBody.Part.createFormData("file", name, fileRequestBody)
                    HttpManager.instance.uploadService.fileUpload(body, fileType)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both follow-up calls start at once and do not wait for each other; data and
                    // its resId must be present on success.
                    if (checkCode(it.code)) {
                        setStatusMatchStart(matchId, userId)
                        saveVideo(matchId, userId, roundId, it.data!!.resId)
                    } else {
                        mView?.onMsg(it.msg)
                        mView?.onUpload(false)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    mView?.onUpload(false)
                    it.printStackTrace()
                })
    }


    /**
     * The cast throws if the view does not implement IMatchUploadContrast.IView.
     */
    override fun bindView(v: IBaseView) {
        this.mView = v as IMatchUploadContrast.IView
    }

    override fun unbindView() {
        dispose()
        this.mView = null
    }

    /**
     * A failure is reported only through onMsg, with no other callback to the view.
     */
    override fun getLastVideo(matchId: Int, matchUserId: Int) {
        val subscription = HttpManager.instance.httpService
                .matchUserVideoUrl(MatchUserVideoUrlReq(matchId, matchUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mView?.onLastUrl(it.data!!.matchVideoUrl)
                    } else {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        addDisposable(subscription)
    }

    /**
     * The request takes its arguments in the order match, round, user, video, which differs from
     * this method's parameter order.
     */
    private fun saveVideo(matchId: Int, userId: Int, roundId: Int, videoId: Int) {
        val subscribe = HttpManager.instance.httpService
                .matchVideoAdd(MatchVideoAddReq(matchId, roundId, userId, videoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (checkCode(it.code)) {
                        mView?.onUpload(true)
                    } else {
                        mView?.onUpload(false)
                    }
                }, {
                    mView?.onUpload(false)
                    it.printStackTrace()
                })
        addDisposable(subscribe)
    }

    /**
     * The first request's id feeds the status update to "2"; a failing code there is thrown, so
     * the view shows ERROR_HTTP rather than the server message.
     */
    private fun setStatusMatchStart(matchId: Int, matchUserId: Int) {
        val subscribe = HttpManager.instance.httpService
                .matchPersonAssignInfo(MatchPersonAssignInfoReq(matchId, matchUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    if (checkCode(it.code)) {
                        HttpManager.instance.httpService
                                .matchUserStatusUpdate(
                                        MatchUserStatusUpdateReq(
                                                it.data!!.id,
                                                "2"
                                        )
                                )
                    } else {
                        throw Exception(it.msg)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!checkCode(it.code)) {
                        mView?.onMsg(it.msg)
                    }
                }, {
                    mView?.onMsg(ERROR_HTTP)
                    it.printStackTrace()
                })
        addDisposable(subscribe)
    }
}
