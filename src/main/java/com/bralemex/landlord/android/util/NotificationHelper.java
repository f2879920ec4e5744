/*
 * Builds and posts three kinds of status-bar notifications: one that opens an APK file with the
 * package installer, one showing a determinate progress bar, and one that starts a service when
 * tapped. Each method gets the NotificationManager, configures a NotificationCompat.Builder, then
 * overwrites the built notification's defaults and flags directly and posts it with id 0. Because
 * every call uses that same id, each new notification replaces the one this helper posted last, so
 * an install prompt replaces a progress notification.
 */
package com.bralemex.landlord.android.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.NotificationCompat;

import java.io.File;

public class NotificationHelper {

    /**
     * 创建安装apk的通知
     */
    public static void showApkInstallNotification(Context context, final File file, int iconRes, String title, String msg, boolean ongoing) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();

        // The caller may pass any Context, and starting an activity from a non-activity context
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;

        if(Build.VERSION.SDK_INT>=24) {//判读版本是否在7.0以上
            uri = ApkInstallUtil.getFileUri(context, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.fromFile(file);
        }
        // This MIME type is what lets ACTION_VIEW resolve to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notification;

        builder.setAutoCancel(false).setShowWhen(true).setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(msg);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its
        // extras with this intent's.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        notification = builder.build();
        // Assigning defaults and flags after build() replaces whatever the builder set rather than
        // adding to it.
        notification.defaults = Notification.DEFAULT_SOUND;
        // FLAG_ONLY_ALERT_ONCE stops the sound replaying when id 0 is posted again; with ongoing
        // false, FLAG_NO_CLEAR is added so the user cannot dismiss the notification.
        notification.flags = ongoing? (Notification.FLAG_ONLY_ALERT_ONCE): (Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR);

        // 发送通知
        notificationManager.notify(0, notification);
    }

    /**
     * 显示进度条通知
     * @param context
     * @param curProgress 现在的进度
     * @param totalProgress 总进度
     * @param iconRes
     * @param title
     * @param ongoing 为 true 时通知可被清除, 否则常驻通知栏
     */
    public static void showProgressNotification(Context context, int curProgress, int totalProgress, int iconRes, String title, boolean ongoing) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notification;

        // The bar is determinate (last argument false) and fills curProgress out of totalProgress,
        // e.g. 30 of 120 fills a quarter.
        builder.setAutoCancel(false).setShowWhen(false).setSmallIcon(iconRes)
                .setContentTitle(title)
                .setProgress(totalProgress, curProgress, false);

        notification = builder.build();
        // Because the id is reused, FLAG_ONLY_ALERT_ONCE makes only the first progress post play
        // the sound; later updates are silent.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags = ongoing? (Notification.FLAG_ONLY_ALERT_ONCE): (Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR);

        // 发送通知
        notificationManager.notify(0, notification);
    }

    /**
     * 触发通知到达后启动服务
     * @param context
     * @param intent 意图对象
     * @param iconRes
     * @param title
     * @param msg
     * @param ongoing 为 true 时通知可被清除, 否则常驻通知栏
     */
    public static void showServiceNotification(Context context, Intent intent, int iconRes, String title, String msg, boolean ongoing) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Notification notification;

        builder.setAutoCancel(false).setShowWhen(true).setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(msg);
        // Tapping starts intent as a service rather than an activity; request code 0 with
        // FLAG_UPDATE_CURRENT gives an earlier matching PendingIntent this call's extras.
        builder.setContentIntent(PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags = ongoing? (Notification.FLAG_ONLY_ALERT_ONCE): (Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR);

        // 发送通知
        notificationManager.notify(0, notification);
    }
}
