/*
 * Application extensions that read package metadata through PackageManager, either for an
 * installed package or for an APK file on disk, plus a helper that opens the system installer for
 * an APK. Lookups return null, an empty string or -1 instead of throwing when the name or path is
 * empty or unknown. The version-code and version-name helpers build on getPackageInfo and
 * getPackageArchiveInfo.
 */
package com.soltevik.android.core.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import java.io.File

import kotlin.io.NoSuchFileException

//是否安装app
fun Application.isInstall(packageName: String): Boolean {
    if (packageName.isEmpty()) return false
    return getPackageInfo(packageName) != null
}

//包名是否存在
fun Application.getPackageInfo(packageName: String): PackageInfo? {
    if (packageName.isEmpty()) return null
    return try {
        // A missing package's NameNotFoundException becomes null, which isInstall reads as not
        // installed.
        packageManager.getPackageInfo(packageName, 1)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

//VersionCode
@RequiresApi(Build.VERSION_CODES.P)
fun Application.getVersionCode(packageName: String): Long {
    getPackageInfo(packageName)?.apply {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            longVersionCode
        } else {
            @Suppress("DEPRECATION")
            versionCode.toLong()
        }
    }
    // -1 means the package was not found.
    return -1
}

//versionname
fun Application.getVersionName(packageName: String = this.packageName): String {
    getPackageInfo(packageName)?.apply {
        return versionName ?: ""
    }
    return ""
}

//临时获取信息
fun Application.getPackageArchiveInfo(apkPath: String): PackageInfo? {
    try {
        return if (apkPath.isEmpty()) null else packageManager.getPackageArchiveInfo(apkPath, 1)
    } catch (e: NoSuchFileException) {
        e.printStackTrace()
    }
    return null
}

//包名
fun Application.getPackageNameArchive(apkPath: String): String {
    getPackageArchiveInfo(apkPath)?.apply {
        return packageName
    }
    return ""
}

//versionCode
@RequiresApi(Build.VERSION_CODES.P)
fun Application.getPackageArchiveVersionCode(apkPath: String): Long {
    getPackageArchiveInfo(apkPath)?.apply {
        return longVersionCode
    }
    return -1
}

//versionName
fun Application.getPackageArchiveVersionName(apkPath: String): String {
    getPackageArchiveInfo(apkPath)?.apply {
        return versionName ?: ""
    }
    return ""
}


//Install
fun installApk(context: Context, file: File) {
    val intent = Intent(Intent.ACTION_VIEW).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    val uri: Uri
    // From API 24 a FileProvider content URI with read and write grants is used; its authority is
    // the app's package name plus ".fileProvider", which has to match the provider declared in the
    // manifest.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
    } else {
        uri = Uri.fromFile(file)
    }
    val type = "application/vnd.android.package-archive"
    intent.setDataAndType(uri, type)
    val pm = context.packageManager
    // The intent is started only when some activity can handle it, so with no installer the call
    // does nothing.
    val list = pm.queryIntentActivities(intent, 0)
    if (list.size > 0) {
        context.startActivity(intent)
    }
}
