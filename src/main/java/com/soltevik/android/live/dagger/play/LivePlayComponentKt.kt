/*
 * Builds a new LivePlayComponent and injects the activity at once, discarding the component
 * afterwards.
 */
package com.soltevik.android.live.dagger.play

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.activity.LivePlayActivity

/**
 * Each call creates a fresh graph, so nothing is shared between two calls.
 */
fun inject(liveId: Long, activity: LivePlayActivity) {
    DaggerLivePlayComponent.builder()
        .coreComponent(activity.coreCompoent())
        .liveFullModule(LivePlayModule(liveId, activity))
        .build()
        .inject(activity)
}
