// Stand-in for VideoProcessor's progress listener (com.hw.videoprocessor, not served by any registry):
// told how far processing has got, from 0 to 1.
package com.hw.videoprocessor;

public interface VideoProgressListener {
    void onProgress(float progress);
}
