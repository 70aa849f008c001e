/*
 * Snapshot of download state: whether a download is running and its progress value.
 */
package com.soltevik.android.core.download

data class DownloadUiModel(
    val downloading:Boolean,
    val progress:Int
)
