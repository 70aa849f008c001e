/*
 * Runs once per start: on a background thread it reads each saved crash log as UTF-8 text, posts
 * it to the crash reporter wrapped in a Throwable, deletes the file, and then stops the service
 * for this start.
 */
package com.soltevik.android.application;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reports the crash logs that CrashHandler saved to the crash reporter, deletes them, and stops.
 */
public class BugLoggerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // File reading runs on its own thread because onStartCommand is called on the main thread.
        new Thread(() -> {
            // listFiles returns null when the crash folder does not exist yet, which the null
            // check below treats as nothing to report.
            File[] logs = CrashHandler.crashDir(getApplicationContext()).listFiles();
            if (logs != null) {
                for (File log : logs) {
                    try {
                        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
                        CrashReport.postCatchedException(new Throwable(text));
                        // The file is deleted only after posting succeeds; a read or post that
                        // throws leaves it in place for the next start.
                        log.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // stopSelf with this start's id stops the service only if no later start has arrived
            // since; otherwise that later run stops it.
            stopSelf(startId);
        }).start();
        // Not sticky, so a killed service is not restarted; remaining logs wait for the next
        // start.
        return START_NOT_STICKY;
    }
}
