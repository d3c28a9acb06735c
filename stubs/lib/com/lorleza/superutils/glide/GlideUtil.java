package com.lorleza.superutils.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Stand-in for com.lorleza.superutils.glide.GlideUtil (the superutils library, served by no
 * registry). Loads a picture (URL, path, Uri, resource id ...) into an ImageView through Glide.
 * The flag says whether the picture fades in: the callers pass false for category icons that
 * swap on selection and true for photos shown over a placeholder.
 */
public class GlideUtil {

    public static void loadImg(ImageView imageView, Object img) {
        loadImg(imageView, img, true);
    }

    public static void loadImg(ImageView imageView, Object img, boolean crossFade) {
        loadImg(imageView, img, crossFade, null, null);
    }

    /**
     * @param placeholder shown while loading (may be null)
     * @param error       shown when the load fails (may be null)
     */
    public static void loadImg(ImageView imageView, Object img, boolean crossFade, Drawable placeholder, Drawable error) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(img).placeholder(placeholder).error(error);
        if (crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(imageView);
    }
}
