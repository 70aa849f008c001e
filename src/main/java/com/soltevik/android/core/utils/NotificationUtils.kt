/*
 * Sets up a notification channel and builds notifications, with one path for Android 8.0 (O) and
 * later and another for earlier releases. Callers get the channel id from
 * createNotificationChannel, which is null before O, and pass it to createNotification. On older
 * releases the builder takes no channel, so that id goes unused.
 */
package com.soltevik.android.core.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

object NotificationUtils { //通知工具类
    /**
     * Registers the channel with NotificationManager on O and later and returns its fixed id.
     * Below O nothing is registered and null is returned.
     */
    fun createNotificationChannel(context: Context): String? { //创建通知通道
        var channelId: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0 创建通知通道
            channelId = "channel_progress_1"
            val name: CharSequence = "Progress" //通道名称
            val description = "Progress notification" //通道描述
            val importance = NotificationManager.IMPORTANCE_MAX //设置最重要级别
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = description //设置 mChannel 的描述
            mChannel.enableVibration(false) //设置是否振动
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC //设置是否在锁屏屏幕显示通知
            // Replaces the importance passed to the constructor, so the registered channel uses
            // IMPORTANCE_LOW.
            mChannel.importance = NotificationManager.IMPORTANCE_LOW //设置为低重要级别
            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
        return channelId
    }

    fun createNotification(
        context: Context, channelId: String, smallIcon: Int,
        contentTitle: String, contentText: String, pendingIntent: PendingIntent
    ): Notification {
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The call category plus a full-screen intent flagged high-priority lets the system
            // launch pendingIntent directly instead of only posting the notification.
            notification = Notification.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setCategory(Notification.CATEGORY_CALL)
                .setFullScreenIntent(pendingIntent, true)
                .build()
        } else {
            // The pre-O builder takes no channel and sets neither a category nor a full-screen
            // intent, so pendingIntent is unused on this path.
            notification = Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .build()
        }
        return notification
    }
}
