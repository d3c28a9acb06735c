// Stand-in for TakePhoto's TResult (com.jph.takephoto, not served by any registry):
// the pictures a pick handed back.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> mImages = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        if (image != null) {
            result.mImages.add(image);
        }
        return result;
    }

    public ArrayList<TImage> getImages() {
        return mImages;
    }

    /** the first picture, or null when there is none */
    public TImage getImage() {
        return mImages.isEmpty() ? null : mImages.get(0);
    }
}
