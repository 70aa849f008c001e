/*
 * Downloads an APK on the IntentService worker thread and shows its progress in a notification.
 * start queues a URL. onHandleIntent builds the notification, runs the streamed call on an IO
 * coroutine and writes the body into the injected versionFile, updating progress as it goes, then
 * starts installation when writing is done. A tap on the notification sends the file to
 * NotificationReceiver, which starts installation again. Injection in onCreate must happen before
 * any intent is handled.
 */
package com.soltevik.android.core.download

import android.app.IntentService
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.soltevik.android.core.R
import com.soltevik.android.core.dagger.download.inject
import com.soltevik.android.core.utils.FileUtils
import com.soltevik.android.core.utils.NotificationUtils
import com.soltevik.android.core.utils.installApk
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.startService

class DownloadService : IntentService("DownloadService"), CoroutineScope {
    val TAG = "DownloadService"
    @Inject
    lateinit var downloadHelpper: DownloadHelpper
    /**
     * Replaced by each launched download, so onDestroy cancels the job that is running.
     */
    private var downloadJob: Job = Job()
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private lateinit var notificationManagerCompat: NotificationManagerCompat
    private lateinit var downloadUrl: String
    @Inject
    lateinit var versionFile: File

    /**
     * Main is only the default here; the download itself is launched on IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + downloadJob


    override fun onCreate() {
        super.onCreate()
        inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        intent?.let {
            downloadUrl = it.getStringExtra(EXTRA_DOWNLOAD_URL)
        }
        // An empty URL skips the whole download, and no notification is shown.
        if (downloadUrl.isNotEmpty()) {
            createNotification()
            downloadJob = launch(Dispatchers.IO) {
                // A network IOException ends the job without notice, and the notification stays at
                // zero progress.
                val response = try { downloadHelpper.download(downloadUrl).execute() } catch (e: IOException) { return@launch }
                // Non-2xx responses and a null body are also dropped without updating the
                // notification.
                if (response.isSuccessful) {
                    response.body()?.let { responseBody ->
                        responseBody.contentLength()
                        // Writes the body into versionFile, passing 2048 and the content length;
                        // the callback's process value is used as a percentage against a maximum
                        // of 100.
                        FileUtils.writeToFile(responseBody.source(), versionFile, 2048L, responseBody.contentLength()) { process, finished ->
                            notificationBuilder.setProgress(100, process, false)
                            notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build())
                            // When writing is finished, the bar is cleared and installation starts
                            // at once, without waiting for a tap.
                            if (finished) {
                                notificationBuilder.setProgress(0, 0, false).setContentText("\u4e0b\u8f7d\u5b8c\u6210,\u70b9\u51fb\u5b89\u88c5")
                                notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build())
                                installApk(this@DownloadService, versionFile)
                            }
                        }
                    }
                }
            }
            // Blocks the worker thread until the download ends; without this, onHandleIntent would
            // return, the service could stop, and onDestroy would cancel the download partway
            // through.
            runBlocking { downloadJob.join() }
        }
    }


    /**
     * Cancels a download that is still running when the service is torn down.
     */
    override fun onDestroy() {
        downloadJob.cancel()
        super.onDestroy()
    }

    private fun createNotification() {
        val channelId = NotificationUtils.createNotificationChannel(this)
        // A null or empty channel id falls back to the builder without a channel.
        notificationBuilder = when {
            channelId?.isNotEmpty() == true -> {
                NotificationCompat.Builder(applicationContext, channelId)
            }
            else -> {
                NotificationCompat.Builder(applicationContext)
            }
        }

        // The extra key is reused to carry versionFile as a Serializable, and NotificationReceiver
        // reads it back under the same key.
        val intent = Intent(this@DownloadService, NotificationReceiver::class.java)
        intent.putExtra(EXTRA_DOWNLOAD_URL, versionFile)

        notificationBuilder.setContentTitle("\u65b0\u7248\u672c")
                .setContentText("\u65b0\u7248\u672c\u4e0b\u8f7d\u4e2d...")
                .setDefaults(Notification.DEFAULT_SOUND)

        // Before Lollipop a solid icon is used; later versions get the other icon tinted black.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.drawable.icon_notification_solid)
        } else {
            notificationBuilder.setSmallIcon(R.drawable.icon_notification)
                    .setColor(Color.BLACK)

        }
        notificationBuilder.setPriority(Notification.PRIORITY_LOW)
                .setContentIntent(
                        PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                )


        notificationManagerCompat =
                NotificationManagerCompat.from(this)

        // Maximum 100, current 0, determinate: the bar starts empty before any bytes arrive.
        notificationBuilder.setProgress(100, 0, false)
        notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    /**
     * Installs the file carried by a notification tap and does nothing when the extra is absent.
     */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val versionFil =
                    intent?.getSerializableExtra(EXTRA_DOWNLOAD_URL) as File?
            if (versionFil != null) {
                installApk(context, versionFil)
            }
        }
    }

    companion object {
        private const val EXTRA_DOWNLOAD_URL = "extra_download_url"
        private const val NOTIFICATION_ID = 1000

        /**
         * Queues a download; IntentService handles the queued URLs one at a time on its worker
         * thread.
         */
        fun start(context: Context, downloadUrl: String) {
            context.startService<DownloadService>(EXTRA_DOWNLOAD_URL to downloadUrl)
        }
    }
}
