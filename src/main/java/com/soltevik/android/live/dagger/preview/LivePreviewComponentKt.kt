/*
 * Creates a one-off LivePreviewComponent and injects the activity straight away, without keeping
 * the component.
 */
package com.soltevik.android.live.dagger.preview

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.activity.LivePreviewActivity

/**
 * Run this only after the activity's layout is set, since the module looks up a view.
 */
fun inject(liveId: Long, activity: LivePreviewActivity) {
    DaggerLivePreviewComponent.builder()
        .coreComponent(activity.coreCompoent())
        .livePreviewModule(LivePreviewModule(liveId, activity))
        .build()
        .inject(activity)
}
