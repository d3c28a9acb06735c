package com.welretra.middle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** QR codes as the scanner gets them: a camera frame (NV21) showing the code, or a picture file of it. */
final class QrCodes {
    private static final int SIZE = 240;

    private QrCodes() {
    }

    private static BitMatrix encode(String text) {
        try {
            return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            // An encoding failure fails the test at once instead of being declared by every
            // caller.
            throw new AssertionError(e);
        }
    }

    /** Hands the scanner one camera frame with the code in it: black modules on white, no colour. */
    static void show(QRCodeView scanner, String text) {
        BitMatrix m = encode(text);
        int w = m.getWidth();
        int h = m.getHeight();
        // NV21 holds a full-size luma plane, then interleaved VU samples at quarter resolution,
        // which adds half as much again. At 240x240 that is 57600 + 28800 = 86400 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Luma 0 is black and 255 is white. The cast stores 255 as the byte -1, whose bits
                // 0xFF the scanner reads as unsigned.
                nv21[y * w + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        // 128 is neutral chroma, so the frame has no colour and only the luma plane carries the
        // code.
        for (int i = w * h; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        scanner.onPreviewFrame(nv21, w, h);
    }

    /** A PNG picture of the code, as a photo in the album would hold it. */
    static File picture(File dir, String text) throws IOException {
        BitMatrix m = encode(text);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File f = new File(dir, "qr.png");
        ImageIO.write(img, "png", f);
        return f;
    }
}
