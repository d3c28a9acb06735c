package xyz.zenrino.social.util

import com.tencent.mm.opensdk.modelpay.PayReq
import java.security.MessageDigest

/**
 * WeChat pay helpers.
 */
object WXUtil {
    /**
     * The sign of an app pay request: the MD5 (upper-case hex) of its fields sorted by name as
     * "name=value&...", followed by "&key=" and the merchant key.
     */
    fun genPayReq(req: PayReq, mchKey: String): String {
        // sortedMapOf orders the keys as strings, so the text runs appid, noncestr, package,
        // partnerid, prepayid, timestamp.
        val params = sortedMapOf(
                "appid" to req.appId,
                "noncestr" to req.nonceStr,
                "package" to req.packageValue,
                "partnerid" to req.partnerId,
                "prepayid" to req.prepayId,
                "timestamp" to req.timeStamp)
        // A null field is written as "null". The key goes after the sorted pairs and is never
        // sorted with them.
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + mchKey
        // %02X prints a byte unsigned in two digits: -1 gives "FF", 10 gives "0A"; the 16 bytes
        // make 32 characters.
        return MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { String.format("%02X", it) }
    }
}
