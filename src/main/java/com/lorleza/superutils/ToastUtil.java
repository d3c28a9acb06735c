/*
 * Shows toasts through the ToastUtils library. Each request is posted to the main looper, so
 * callers may be on any thread. The helpers fix the position and duration: the plain toast helpers
 * are short, and the top, bottom and long helpers are long.
 */
package com.lorleza.superutils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    /**
     * Centered, short duration, no offset.
     */
    public static void toast(String text) {
        toast(Gravity.CENTER, true, text, 0, 0);
    }

    public static void toast(int gravity, String text) {
        toast(gravity, true, text, 0, 0);
    }

    /**
     * Uses the long duration, like toastTop.
     */
    public static void toastBottom(String text, int xOffset, int yOffset) {
        toast(Gravity.BOTTOM, false, text, xOffset, yOffset);
    }

    public static void toastTop(String text, int xOffset, int yOffset) {
        toast(Gravity.TOP, false, text, xOffset, yOffset);
    }

    public static void toastLong(String text) {
        toast(Gravity.CENTER, false, text, 0, 0);
    }

    public static void toastLong(int gravity, String text) {
        toast(gravity, false, text, 0, 0);
    }

    /**
     * Null or empty text is dropped without showing anything.
     */
    public static void toast(final int gravity, final boolean isShort, String text, final int xOffset, final int yOffset) {
        if (!TextUtils.isEmpty(text)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The gravity and offsets are set on the default maker on every call, just
                    // before the toast is shown on the main thread.
                    ToastUtils.getDefaultMaker().setGravity(gravity, xOffset, yOffset);
                    if (isShort) {
                        ToastUtils.showShort(text);
                    } else {
                        ToastUtils.showLong(text);
                    }
                }
            });
        }
    }
}
