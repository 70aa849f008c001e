/*
 * Wires a LiveDetailActivity to a fresh LiveDetailComponent on each call. JvmName fixes the Java
 * facade name as LiveDetailComponentKt instead of LiveDetailComponentKtKt.
 */
@file:JvmName("LiveDetailComponentKt")

package com.soltevik.android.live.dagger.detail

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.activity.LiveDetailActivity

fun inject(liveId: Long, activity: LiveDetailActivity){
    DaggerLiveDetailComponent.builder()
        .coreComponent(activity.coreCompoent())
        .liveDetailModule(LiveDetailModule(liveId,activity))
        .build()
        .inject(activity)
}
