// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode, not served by any registry):
// the scanner view. The camera is a device, so the stand-in opens none: startCamera/stopCamera and the flashlight
// only keep their state, and camera frames (NV21, as a camera preview gives them) are handed in through
// onPreviewFrame. While spotting, each frame is decoded off the main thread; a found code ends the spotting (until
// startSpot) and is reported through the delegate on the main thread, and the frame's brightness is reported when it
// turns dark or light. decodeQRCode(path) decodes an image file the same way and reports its text, or null when it
// holds no code.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    /** mean luminance (0..255) under which a frame counts as dark */
    private static final int DARK_LUMINANCE = 60;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    private boolean mCameraOn;
    private boolean mFlashlightOn;
    private volatile boolean mSpotting;
    private volatile boolean mDecoding;
    private Boolean mDark;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** decodes a frame's luminance plane (width x height, row by row); null when it holds no code */
    protected abstract String processData(byte[] data, int width, int height, Rect area);

    /** decodes a picture; null when it holds no code */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraOn = true;
    }

    /** stops the preview and the spotting and hides the box */
    public void stopCamera() {
        stopSpot();
        mScanBoxView.setShowBox(false);
        mCameraOn = false;
        mFlashlightOn = false;
    }

    public boolean isCameraOn() {
        return mCameraOn;
    }

    public void startSpot() {
        mSpotting = true;
        if (!mCameraOn) {
            startCamera();
        }
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBoxView.setShowBox(true);
    }

    public void changeToScanQRCodeStyle() {
        // the stand-in's box is always the square QR style
        mScanBoxView.invalidate();
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraOn;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    public void onDestroy() {
        stopCamera();
        mMainHandler.removeCallbacksAndMessages(null);
        mDelegate = null;
    }

    /** a camera preview frame in NV21 (its first width x height bytes are the luminance) */
    public void onPreviewFrame(final byte[] data, final int width, final int height) {
        if (!mCameraOn) {
            return;
        }
        reportBrightness(data, width, height);
        if (!mSpotting || mDecoding) {
            return;
        }
        mDecoding = true;
        final Rect area = mScanBoxView.isOnlyDecodeScanBoxArea() ? ScanBoxView.boxIn(width, height) : new Rect(0, 0, width, height);
        new Thread(() -> {
            String result = processData(data, width, height, area);
            mDecoding = false;
            if (result != null && mSpotting) {
                mSpotting = false;
                deliver(result);
            }
        }, "qrcode-frame").start();
    }

    private void reportBrightness(byte[] data, int width, int height) {
        int pixels = width * height;
        if (pixels == 0) {
            return;
        }
        int step = Math.max(1, pixels / 4096);
        long sum = 0;
        int n = 0;
        for (int i = 0; i < pixels; i += step) {
            sum += data[i] & 0xFF;
            n++;
        }
        boolean dark = sum / n < DARK_LUMINANCE;
        if (mDark == null || mDark != dark) {
            mDark = dark;
            mMainHandler.post(() -> {
                if (mDelegate != null) {
                    mDelegate.onCameraAmbientBrightnessChanged(dark);
                }
            });
        }
    }

    /** decodes the picture in a file and reports its text (null when there is no code in it) */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            deliver(bitmap == null ? null : processBitmapData(bitmap));
        }, "qrcode-picture").start();
    }

    /** decodes a picture and reports its text (null when there is no code in it) */
    public void decodeQRCode(final Bitmap bitmap) {
        new Thread(() -> deliver(processBitmapData(bitmap)), "qrcode-picture").start();
    }

    private void deliver(final String result) {
        mMainHandler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }
}
