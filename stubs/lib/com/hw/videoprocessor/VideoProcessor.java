// Stand-in for VideoProcessor (com.hw.videoprocessor, not served by any registry):
// transcoding is a renderer, so process() writes the input video unchanged to the output file (the size, bitrate,
// frame rate and key frame settings are accepted but not applied), reporting progress from 0 to 1 as it goes.
// Like the real one it blocks until the output is written.
package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private String mInput;
        private String mOutput;
        private VideoProgressListener mListener;

        Processor(Context context) {
        }

        public Processor input(String input) {
            mInput = input;
            return this;
        }

        public Processor output(String output) {
            mOutput = output;
            return this;
        }

        public Processor outWidth(int outWidth) {
            return this;
        }

        public Processor outHeight(int outHeight) {
            return this;
        }

        public Processor bitrate(int bitrate) {
            return this;
        }

        public Processor frameRate(int frameRate) {
            return this;
        }

        public Processor iFrameInterval(int iFrameInterval) {
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            mListener = listener;
            return this;
        }

        public void process() throws Exception {
            if (mInput == null || mOutput == null) {
                throw new IllegalArgumentException("input and output must be set");
            }
            File in = new File(mInput);
            long total = in.length();
            long done = 0;
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(mOutput)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = is.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                    done += n;
                    if (mListener != null && total > 0) {
                        mListener.onProgress((float) done / total);
                    }
                }
            } catch (IOException e) {
                new File(mOutput).delete();
                throw e;
            }
            if (mListener != null) {
                mListener.onProgress(1f);
            }
        }
    }
}
