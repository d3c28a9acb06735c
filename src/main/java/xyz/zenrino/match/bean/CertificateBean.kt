/*
 * Mutable certificate data; only group may be null.
 */
package xyz.zenrino.match.bean

data class CertificateBean(
    var title: String, var subTitle: String, var name: String, var idType: String,
    var idNo: String, var sex: String, var address: String, var time: String, var qr: String,
    var group: String?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var area: String? = null
}
