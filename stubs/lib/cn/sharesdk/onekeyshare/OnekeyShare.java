// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare, not served by any registry): shares a text on the
// chosen platform without a platform-choosing screen; the outcome reaches that platform's PlatformActionListener.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String mPlatform;
    private String mText;

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setText(String text) {
        mText = text;
    }

    public void show(Context context) {
        if (mPlatform == null) {
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(mText);
        ShareSDK.getPlatform(mPlatform).share(params);
    }
}
