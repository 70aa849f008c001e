/*
 * Launches the system camera app for a result in two ways: takePhoto starts a plain capture
 * intent, so any picture comes back only through the result Intent, while dispatchTakePhotoIntent
 * first creates an empty .jpg in the app's external pictures directory, names its Uri as the
 * capture target and returns the file path so the caller can read the full image once the result
 * arrives. Both ignore a missing camera app.
 */
package com.soltevik.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

object CameraUtils {

    fun takePhoto(activity: Activity, requestCode: Int) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.resolveActivity(activity.packageManager)
        try {
            activity.startActivityForResult(cameraIntent, requestCode)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    fun dispatchTakePhotoIntent(activity: Activity, requestCode: Int): String {

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoPath: String? = null

        try {
            val photoFile: File? = createImageFile(activity)
            photoFile?.also {
                val photoUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(activity, "com.soltevik.android.fileProvider", it)
                } else {
                    Uri.fromFile(it)
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // These grants let the camera app write the picture into the content Uri.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION.or(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                activity.startActivityForResult(cameraIntent, requestCode)
                // Set only after the launch succeeded, so any caught exception leaves the path
                // null.
                photoPath = it.absolutePath
            }
        } catch (ex: IOException) {

        } catch (ex: ActivityNotFoundException) {
        }
        // Yields "null" when no image file could be created or no camera app is installed
        return photoPath.toString()
    }

    private fun createImageFile(activity: Activity): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a random part between prefix and suffix, so two calls in the same
        // second still get distinct files; a null storageDir makes it fall back to the default
        // temp directory.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )

    }

}
