// Stand-in for JPushInterface (cn.jpush.android.api, not served by any registry). The push service is not reached;
// deliverNotification / openNotification / deliverCustomMessage are the stand-in's own entry (not part of the real
// SDK) by which a pushed message is handed in. Like the service, they broadcast it to the app's
// JPushMessageReceiver (declared in the manifest for ACTION_RECEIVE_MESSAGE), which calls onNotifyMessageArrived /
// onNotifyMessageOpened / onMessage; a notification is shown only when the receiver's isNeedShowNotification says
// so, with the notification builder set last, and opening it reaches onNotifyMessageOpened.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.standin.KIND";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.standin.MESSAGE";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_OPENED = "opened";
    public static final String KIND_CUSTOM = "custom";

    private static BasicPushNotificationBuilder sLastBuilder;

    /** the stand-in shows every notification with the builder set last, whatever its id */
    public static synchronized void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        sLastBuilder = builder;
    }

    /** the builder set last, or null */
    public static synchronized BasicPushNotificationBuilder getPushNotificationBuilder() {
        return sLastBuilder;
    }

    public static void deliverNotification(Context context, NotificationMessage message) {
        send(context, KIND_ARRIVED, message);
    }

    public static void openNotification(Context context, NotificationMessage message) {
        send(context, KIND_OPENED, message);
    }

    public static void deliverCustomMessage(Context context, CustomMessage message) {
        send(context, KIND_CUSTOM, message);
    }

    public static Intent intentFor(Context context, String kind, Serializable message) {
        return new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_MESSAGE, message);
    }

    private static void send(Context context, String kind, Serializable message) {
        context.sendBroadcast(intentFor(context, kind, message));
    }
}
