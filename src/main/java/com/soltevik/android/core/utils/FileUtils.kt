/*
 * Copies a BufferedSource into a file and reports progress to callback as a percentage of
 * contentLength, ending with (100, true) after the sink is closed.
 */
package com.soltevik.android.core.utils

import java.io.File

import okio.BufferedSource
import okio.buffer
import okio.sink

object FileUtils {
    suspend fun writeToFile(
            source: BufferedSource, file: File,
            bufferSize: Long = 1024,
            contentLength: Long,
            callback: (Int, Boolean) -> Unit
    ) {

        file.sink().buffer().use { sink ->
        var readCount = 0L
        var total = 0L
        var lastProgress = 0 // 避免重复回调位置
        while (readCount != -1L) {
            sink.emit()
            total += readCount
            val progress = (total.toFloat().div(contentLength) * 100).toInt()
            // Progress is reported only when it reaches a new multiple of 5; e.g. 512 of 1024
            // bytes gives 50.
            if (progress % 5 == 0 && lastProgress != progress) {
                callback(progress, false)
                lastProgress = progress
            }
            readCount = source.read(sink.buffer, bufferSize)
        }
        }
        callback(100, true)
    }
}
