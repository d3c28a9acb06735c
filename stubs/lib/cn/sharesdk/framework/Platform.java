// Stand-in for ShareSDK's Platform (cn.sharesdk.framework, not served by any registry): a share / sign-in platform
// (WeChat here). The service is not reached: every action ends cancelled, on the main thread, unless a test has
// called ShareSDK.completeNextAction first; then that one action completes (see there).
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    private final String mName;
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        end(ACTION_SHARE);
    }

    /** signs in (authorizes) if needed and fetches the user; null means the signed-in user */
    public void showUser(String account) {
        end(ACTION_USER_INFOR);
    }

    private void end(final int action) {
        final HashMap<String, Object> res = ShareSDK.takeCompletion(action == ACTION_USER_INFOR);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null) {
                return;
            }
            if (res != null) {
                mListener.onComplete(this, action, res);
            } else {
                mListener.onCancel(this, action);
            }
        });
    }

    public static class ShareParams {
        private int mShareType;
        private String mUrl;
        private String mTitle;
        private String mImageUrl;
        private String mImagePath;
        private String mText;

        public int getShareType() {
            return mShareType;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }
    }
}
