/*
 * Wraps another OkHttp request body so that upload progress can be reported. Length and content
 * type come straight from the wrapped body. writeTo sends the bytes through a forwarding sink that
 * counts each write and passes the total length and bytes so far to the callback's onLoading. When
 * the target is an in-memory Buffer, the bytes go straight through and no progress calls are made.
 */
package xyz.zenrino.libnet.helper

import android.util.Log
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

class FileRequestBody<T> : RequestBody {
    private var bufferedSink: BufferedSink? = null;
    var requestBody: RequestBody;
    var callback: RetrofitCallback<T>

    constructor(requestBody: RequestBody, callback: RetrofitCallback<T>) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    override fun contentLength(): Long {
        return requestBody.contentLength();
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType();
    }

    override fun writeTo(sink: BufferedSink) {
        // An in-memory buffer is filled directly, without progress reporting
        if (sink is Buffer) {
            Log.e("123", "sink is Buffer")
            requestBody.writeTo(sink);
        } else {
            Log.i("123", "sink=" + sink.javaClass.simpleName)
            // Each write, a retry's too, counts through a wrapper of the sink it is given.
            this.bufferedSink = Okio.buffer(sink(sink));
            requestBody.writeTo(this.bufferedSink!!);
            // The buffered wrapper may still hold the last bytes, so without this flush they would
            // not reach the real sink before writeTo returns.
            this.bufferedSink!!.flush();
        }
    }

    private fun sink(delegate: Sink): Sink {
        return object : ForwardingSink(delegate) {
            var bytesWritten = 0L;

            var contentLength = 0L;

            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                // Bytes are forwarded first, so a failing write throws before any progress is
                // reported for it.
                super.write(source, byteCount);

                // The length is read once, on the first write. If it is -1 (unknown), it stays -1;
                // if it is 0, it is read again on every write.
                if (contentLength == 0L) {
                    contentLength = contentLength();
                }
                // For example, a 10000-byte body written as 8192 then 1808 bytes reports (10000,
                // 8192) and then (10000, 10000).
                bytesWritten += byteCount;



                callback.onLoading(contentLength, bytesWritten);
            }
        }
    }


}
