/*
 * An interceptor that gzip-compresses outgoing request bodies. Any request that has a body and no
 * Content-Encoding header is rebuilt with Content-Encoding set to gzip and a body that compresses
 * as it is written. Every other request goes on unchanged.
 */
package xyz.zenrino.libnet.helper

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.Okio

class GzipInterceptor :Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originReq = chain.request();

        // Requests that already have a Content-Encoding are left alone, so an encoded body is
        // never compressed twice.
        if (originReq.body() != null && originReq.header("Content-Encoding") == null) {
            val compressReq = originReq.newBuilder().header("Content-Encoding", "gzip")
                  .method(originReq.method(), gzip(originReq.body()!!)).build();
            return chain.proceed(compressReq);
        }
        return chain.proceed(originReq);
    }

    private fun gzip(body: RequestBody): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body.contentType();
            }

            // Compressed size is not known in advance
            override fun contentLength(): Long {
                return -1;
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = Okio.buffer(GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing flushes the remaining compressed data and writes the gzip trailer;
                // without it the body would be incomplete.
                gzipSink.close();
            }
        };
    }
}
