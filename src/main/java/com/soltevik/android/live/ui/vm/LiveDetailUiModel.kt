/*
 * UI state posted by LiveDetailViewModel: the loaded live wrapped in an Event, or null.
 */
package com.soltevik.android.live.ui.vm

import com.soltevik.android.core.event.Event
import com.soltevik.android.core.feature.live.model.LiveModel

data class LiveDetailUiModel(
    val liveData: Event<LiveModel>?,
)
