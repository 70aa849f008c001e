/*
 * Encodes a bitmap as WEBP at quality 10, giving up much image quality for a small size, and
 * returns the bytes.
 */
package com.soltevik.android.core.utils

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

fun Bitmap.compressQuality(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    compress(
        Bitmap.CompressFormat.WEBP,
        10,
        byteArrayOutputStream
    )
    return byteArrayOutputStream.toByteArray()

}
