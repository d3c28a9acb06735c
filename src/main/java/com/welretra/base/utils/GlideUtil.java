package com.welretra.base.utils;

import android.widget.ImageView;

/**
 * Image loading for the base adapters; hands on to the superutils GlideUtil.
 */
public class GlideUtil {

    public static void loadImg(ImageView imageView, Object img) {
        // The arguments are passed through unchanged, null included.
        com.lorleza.superutils.glide.GlideUtil.loadImg(imageView, img);
    }
}
