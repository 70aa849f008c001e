/*
 * Assembles a ReplayComponent for a single activity and injects into it immediately.
 */
package com.soltevik.android.live.dagger.replay

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.activity.ReplayActivity

/**
 * No component is kept, so each call builds the graph anew.
 */
fun inject(liveId: Long, activity: ReplayActivity) {
    DaggerReplayComponent.builder()
        .coreComponent(activity.coreCompoent())
        .replayModule(ReplayModule(liveId, activity))
        .build()
        .inject(activity)
}
