/*
 * Builds a new DownloadComponent for the given service and injects its fields. Each call makes a
 * fresh component, so scoped instances are not shared across calls.
 */
package com.soltevik.android.core.dagger.download

import android.app.Service
import com.soltevik.android.core.download.DownloadService
import com.soltevik.android.core.coreCompoent

fun inject(downloadService: DownloadService) {
    DaggerDownloadComponent.builder()
            .coreComponent(coreCompoent(downloadService as Service))
            .context(downloadService)
            .build()
            .inject(downloadService)
}
