// Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api, not served by any registry):
// how a pushed notification is shown: its status bar icon and its Notification flags.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;

    public BasicPushNotificationBuilder(Context context) {
        statusBarDrawable = context.getApplicationInfo().icon;
    }
}
