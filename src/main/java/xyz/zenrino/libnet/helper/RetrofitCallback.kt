package xyz.zenrino.libnet.helper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * A Retrofit callback that also hears the upload progress of a FileRequestBody. A response with
 * an HTTP error status goes to onFailure, a successful one to onSuccess.
 */
abstract class RetrofitCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // isSuccessful means a 200 to 299 status. Any other status reaches onFailure as an
        // HttpException carrying the code and the response.
        if (response.isSuccessful) {
            onSuccess(call, response)
        } else {
            onFailure(call, HttpException(response))
        }
    }

    abstract fun onSuccess(call: Call<T>, response: Response<T>)

    /**
     * Bytes written so far of total; called from the thread that writes the request body.
     */
    abstract fun onLoading(total: Long, progress: Long)
}
