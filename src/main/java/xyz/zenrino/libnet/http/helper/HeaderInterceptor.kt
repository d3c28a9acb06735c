package xyz.zenrino.libnet.http.helper

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the login token and the app version to every request as the "token" and "version"
 * headers. A null TOKEN (not logged in, or logged out) sends no token header.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any header of the same name, so a version set earlier is overwritten,
        // not duplicated.
        val builder = chain.request().newBuilder().header("version", API_VERSION)
        // TOKEN is read once, so a logout on another thread cannot null it between the check and
        // the use.
        TOKEN?.let { builder.header("token", it) }
        return chain.proceed(builder.build())
    }

    companion object {
        /** Set after login (and from the stored token at start), cleared on logout. */
        @Volatile
        var TOKEN: String? = null

        /** The app's versionName, set by Config.init. */
        @Volatile
        var API_VERSION: String = ""
    }
}
