// Stand-in for JPush's JPushMessageReceiver (cn.jpush.android.service, not served by any registry): the receiver an
// app extends and declares (intent filter JPushInterface.ACTION_RECEIVE_MESSAGE) to hear pushed messages. It turns
// the broadcasts of JPushInterface into calls of onMessage / onNotifyMessageArrived / onNotifyMessageOpened, and shows
// an arrived notification when isNeedShowNotification says so; tapping it broadcasts the "opened" call.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "jpush";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        Object message = intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        if (JPushInterface.KIND_CUSTOM.equals(kind) && message instanceof CustomMessage) {
            onMessage(context, (CustomMessage) message);
        } else if (JPushInterface.KIND_ARRIVED.equals(kind) && message instanceof NotificationMessage) {
            NotificationMessage notification = (NotificationMessage) message;
            onNotifyMessageArrived(context, notification);
            if (isNeedShowNotification(context, notification, context.getApplicationInfo().processName)) {
                show(context, notification);
            }
        } else if (JPushInterface.KIND_OPENED.equals(kind) && message instanceof NotificationMessage) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /** @param processName the process the message reached */
    public boolean isNeedShowNotification(Context context, NotificationMessage message, String processName) {
        return true;
    }

    private void show(Context context, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getBroadcast(context, message.notificationId,
                JPushInterface.intentFor(context, JPushInterface.KIND_OPENED, message),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        BasicPushNotificationBuilder builder = JPushInterface.getPushNotificationBuilder();
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(builder != null ? builder.statusBarDrawable : context.getApplicationInfo().icon)
                .setContentTitle(message.notificationTitle)
                .setContentText(message.notificationContent)
                .setContentIntent(open)
                .build();
        if (builder != null) {
            notification.flags |= builder.notificationFlags;
        }
        manager.notify(message.notificationId, notification);
    }
}
