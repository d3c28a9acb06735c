// Stand-in for LiteAV's TXCloudVideoView (com.tencent.rtmp.ui, not served by any registry): the view a live video
// is drawn into. Live video is a device and a renderer, so nothing draws into it here; it is a FrameLayout that holds
// the TextureView it is given.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private TextureView mVideoView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** shows the given view, filling this one, in place of the one shown before */
    public void addVideoView(TextureView videoView) {
        if (mVideoView != null) {
            removeView(mVideoView);
        }
        mVideoView = videoView;
        addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getVideoView() {
        return mVideoView;
    }

    /** takes away the view shown by addVideoView, if any */
    public void removeVideoView() {
        if (mVideoView != null) {
            removeView(mVideoView);
            mVideoView = null;
        }
    }
}
