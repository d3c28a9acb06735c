// Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode, not served by any registry):
// the scan box drawn over the camera preview (a centred square, QR style) with a tip text under it; it also says
// which part of a frame is decoded when only the box area is to be decoded.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public class ScanBoxView extends View {
    /** the box's side, as a share of the shorter side of the view (or frame) */
    private static final float BOX_SHARE = 0.7f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBox = new Rect();
    private String mTipText = "";
    private boolean mOnlyDecodeScanBoxArea;
    private boolean mShowBox;

    public ScanBoxView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mTipPaint.setColor(Color.WHITE);
        mTipPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public boolean isOnlyDecodeScanBoxArea() {
        return mOnlyDecodeScanBoxArea;
    }

    public void setOnlyDecodeScanBoxArea(boolean onlyDecodeScanBoxArea) {
        mOnlyDecodeScanBoxArea = onlyDecodeScanBoxArea;
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
        invalidate();
    }

    void setShowBox(boolean showBox) {
        mShowBox = showBox;
        invalidate();
    }

    /** the box inside an area of the given size */
    static Rect boxIn(int width, int height) {
        int side = (int) (Math.min(width, height) * BOX_SHARE);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mShowBox) {
            return;
        }
        mBox.set(boxIn(getWidth(), getHeight()));
        canvas.drawRect(mBox, mPaint);
        if (!mTipText.isEmpty()) {
            StaticLayout tip = new StaticLayout(mTipText, mTipPaint, mBox.width(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(mBox.left, mBox.bottom + mPaint.getStrokeWidth() * 4);
            tip.draw(canvas);
            canvas.restore();
        }
    }
}
