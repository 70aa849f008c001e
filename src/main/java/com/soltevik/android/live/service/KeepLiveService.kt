/*
 * Keeps the app running in the background by turning itself into a foreground service as soon as
 * it is created. On Android 8.0 and later it first registers a high-importance channel, then posts
 * an ongoing notification in that channel; tapping it opens LivePreviewActivity. The service does
 * not support binding.
 */
package com.soltevik.android.live.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.soltevik.android.core.R
import com.soltevik.android.core.utils.NotificationUtils
import com.soltevik.android.live.ui.activity.LivePreviewActivity

class KeepLiveService : Service() {

    private lateinit var notificationManager: NotificationManager

    /**
     * This one value serves as both the channel id and the id passed to createNotification, so the
     * notification is posted in the channel created below.
     */
    private val notificationId = "keepLiveId"

    private val notificationName = "Keep app live"
    override fun onCreate() {
        super.onCreate()

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        //android 8.0一上通知提需要添加通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    notificationId,
                    notificationName,
                    NotificationManager.IMPORTANCE_HIGH
                )

            notificationManager.createNotificationChannel(channel)
        }

        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for this
        // same Intent. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingInten = PendingIntent.getActivity(
            this,
            0,
            Intent(this, LivePreviewActivity::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The notification id must be nonzero, because startForeground rejects 0; 1 is used here.
        startForeground(
            1,
            NotificationUtils.createNotification(
                this,
                notificationId,
                R.drawable.icon_notification,
                "画廊",
                "后台运行中",
                pendingInten
            )
        )
    }

    /**
     * Returning null refuses binding, so the service runs only through start requests.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
