// Stand-in for TakePhoto's CropOptions (com.jph.takephoto, not served by any registry):
// how a picked picture is cropped. The stand-in crops nothing (cropping is a renderer), so it holds no options.
package com.jph.takephoto.model;

public class CropOptions {
    private CropOptions() {
    }

    public static class Builder {
        public CropOptions create() {
            return new CropOptions();
        }
    }
}
