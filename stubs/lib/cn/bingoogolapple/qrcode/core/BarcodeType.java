// Stand-in for BGAQRCode's BarcodeType (cn.bingoogolapple.qrcode, not served by any registry):
// which kinds of code a QRCodeView looks for.
package cn.bingoogolapple.qrcode.core;

/**
 * This stub has only TWO_DIMENSION; the library's BarcodeType has more values, such as ALL and
 * ONLY_QR_CODE.
 */
public enum BarcodeType {
    /** the two-dimensional codes: QR code, Data Matrix, Aztec, PDF 417 */
    TWO_DIMENSION
}
