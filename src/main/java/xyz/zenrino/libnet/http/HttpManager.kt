package xyz.zenrino.libnet.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import xyz.zenrino.libnet.helper.GzipInterceptor
import xyz.zenrino.libnet.http.helper.HeaderInterceptor

/**
 * Holds the Retrofit services over HttpApi. The app's Config.init sets mBaseUrl (the API address
 * chosen for the build) and mHost (the share address used in share and QR links, ending in "/")
 * before the first request. The services are built on first use and again after mBaseUrl changes.
 */
class HttpManager private constructor() {

    var mHost: String = ""

    var mBaseUrl: String = ""
        /**
         * Clearing both services makes the next get rebuild with the new address. The setter and
         * the getters share one lock, so a build never mixes old and new values.
         */
        @Synchronized set(value) {
            field = value
            mHttpService = null
            mUploadService = null
        }

    private var mHttpService: HttpApi? = null
    private var mUploadService: HttpApi? = null

    /** JSON requests: token and version headers, request bodies sent gzip-compressed. */
    private val mHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(GzipInterceptor())
        .build()

    /** File uploads: same headers, long read and write timeouts, the file sent as it is. */
    private val mUploadClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.MINUTES)
        .writeTimeout(5, TimeUnit.MINUTES)
        .addInterceptor(HeaderInterceptor())
        .build()

    /**
     * Built on the first call under the lock, so concurrent callers share one instance until
     * mBaseUrl changes.
     */
    @Synchronized
    fun getHttpService(): HttpApi = mHttpService ?: create(mHttpClient).also { mHttpService = it }

    /**
     * Delegates to the getter. JvmName keeps the generated Java getter from clashing with
     * getHttpService().
     */
    val httpService: HttpApi
        @JvmName("httpServiceProp") get() = getHttpService()

    @Synchronized
    fun getUploadService(): HttpApi = mUploadService ?: create(mUploadClient).also { mUploadService = it }

    val uploadService: HttpApi
        @JvmName("uploadServiceProp") get() = getUploadService()

    /**
     * Retrofit's baseUrl throws when mBaseUrl is still empty or lacks a trailing "/", so
     * Config.init must run first.
     */
    private fun create(client: OkHttpClient): HttpApi = Retrofit.Builder()
        .baseUrl(mBaseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HttpApi::class.java)

    companion object {
        // JvmField and JvmStatic let Java reach HttpManager.instance and HttpManager.getInstance()
        // without Companion.
        @JvmField
        val instance = HttpManager()

        @JvmStatic
        fun getInstance(): HttpManager = instance
    }
}
