/*
 * Turns upload byte progress into a whole percentage for the presenter's view; success and failure
 * do nothing here because the presenter's Rx chain handles the result.
 */
package xyz.zenrino.match.module

import retrofit2.Call
import retrofit2.Response
import xyz.zenrino.libnet.helper.RetrofitCallback
import xyz.zenrino.libnet.http.bean.system.FileUploadRes

class UploadCallback(private val presenter: MatchUploadPresenter) :
    RetrofitCallback<FileUploadRes>() {

    override fun onSuccess(call: Call<FileUploadRes>, response: Response<FileUploadRes>) {

    }

    override fun onFailure(call: Call<FileUploadRes>, t: Throwable) {

    }

    override fun onLoading(total: Long, progress: Long) {
        // For example, 512 of 2048 bytes gives 25.
        presenter.mView?.onUploadProgress((progress.toFloat() / total * 100).toInt())
    }
}
