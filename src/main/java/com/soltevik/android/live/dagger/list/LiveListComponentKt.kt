/*
 * Creates a LiveListComponent from the activity's core component and injects the activity; no live
 * id is needed here.
 */
@file:JvmName("LiveListComponentKt")

package com.soltevik.android.live.dagger.list

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.activity.LiveListActivity

fun inject(liveListActivity: LiveListActivity){
    DaggerLiveListComponent.builder()
        .coreComponent(liveListActivity.coreCompoent())
        .build()
        .inject(liveListActivity)
}
