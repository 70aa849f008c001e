/*
 * Lets any Context request in the download graph resolve to the DownloadService. It also supplies
 * the file a downloaded APK is written to, which sits in the app-specific external Downloads
 * directory and is created empty if it is missing.
 */
package com.soltevik.android.core.dagger.download

import android.content.Context
import android.os.Build
import android.os.Environment
import com.soltevik.android.core.download.DownloadService
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.File
import kotlin.jvm.JvmStatic

@Module
abstract class DownloadModule {

    @Binds
    abstract fun context(service: DownloadService): Context

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideNewVersionFilePath(context: Context): File {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "soltevik.apk")
                file.createNewFile()
                return file
            } else {
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "soltevik.apk")
                file.createNewFile()
                return file
            }
        }
    }
}
