/*
 * Bundles the main screen's state: an advertisement-request flag plus an optional new-version
 * notice and popup advertisement, each wrapped in an Event.
 */
package com.soltevik.android.ui.vm

import com.soltevik.android.core.event.Event
import com.soltevik.android.core.feature.appConfig.model.NewVersionModel
import com.soltevik.android.core.feature.appConfig.model.PopupAdvertisementModel

data class MainUiModel(
    // 设置开屏广告和启动页的状态
    val requestAdvertisement: Boolean,
    val hasNewVersion: Event<NewVersionModel>?,
    val advertisement: Event<PopupAdvertisementModel>?,
)
