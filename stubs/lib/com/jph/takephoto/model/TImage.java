// Stand-in for TakePhoto's TImage (com.jph.takephoto, not served by any registry):
// one picture handed back: the file it was written to, and the compressed copy (none: the stand-in compresses nothing).
package com.jph.takephoto.model;

public class TImage {
    private final String mOriginalPath;
    private String mCompressPath;

    public TImage(String originalPath) {
        mOriginalPath = originalPath;
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }

    public String getCompressPath() {
        return mCompressPath;
    }
}
