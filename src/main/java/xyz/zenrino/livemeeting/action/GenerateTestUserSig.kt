package xyz.zenrino.livemeeting.action

import android.util.Base64
import org.json.JSONObject
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs a user into the meeting room on the device itself, from the app's SDK app id and secret
 * key. No app id or key is set in this app, so the signature stays empty until one is.
 */
object GenerateTestUserSig {

    var SDKAPPID: Int = 0

    var SECRETKEY: String = ""

    /** how long a signature holds, in seconds */
    private const val EXPIRETIME = 604800

    /**
     * The user's signature: an HMAC-SHA256 of user, app id and time under the secret key, packed
     * with them as JSON, deflated and base64-encoded with URL-safe characters; empty without a key.
     */
    fun genTestUserSig(userId: String): String {
        // Without a key no HMAC can be made, so callers get an empty string instead of an
        // exception.
        if (SECRETKEY.isEmpty()) return ""
        // Seconds since the epoch. The signature holds for EXPIRETIME from here: 604800 s = 7
        // days.
        val time = System.currentTimeMillis() / 1000
        // The HMAC covers these exact bytes, so changing the field order, a prefix or the trailing
        // newline changes the signature.
        val content = "TLS.identifier:$userId\n" +
                "TLS.sdkappid:$SDKAPPID\n" +
                "TLS.time:$time\n" +
                "TLS.expire:$EXPIRETIME\n"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRETKEY.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val sig = Base64.encodeToString(mac.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        val json = JSONObject()
            .put("TLS.ver", "2.0")
            .put("TLS.identifier", userId)
            .put("TLS.sdkappid", SDKAPPID)
            .put("TLS.expire", EXPIRETIME)
            .put("TLS.time", time)
            .put("TLS.sig", sig)
        val deflater = Deflater()
        deflater.setInput(json.toString().toByteArray(Charsets.UTF_8))
        deflater.finish()
        // Deflate output comes out in chunks of up to 2048 bytes. The loop drains them until
        // finished() reports all input written.
        val buffer = ByteArray(2048)
        val out = java.io.ByteArrayOutputStream()
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer))
        }
        // end() frees the deflater's native memory right away instead of waiting for finalization.
        deflater.end()
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
            .replace('+', '*').replace('/', '-').replace('=', '_')
    }
}
