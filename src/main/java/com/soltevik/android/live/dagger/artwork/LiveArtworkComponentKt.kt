/*
 * Builds a LiveArtworkComponent for one fragment and injects it. JvmName keeps the Java facade
 * class from being named LiveArtworkComponentKtKt.
 */
@file:JvmName("LiveArtworkComponentKt")

package com.soltevik.android.live.dagger.artwork

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.fragment.LiveArtworkFragment

fun inject(liveId: Long, fragment: LiveArtworkFragment){
    DaggerLiveArtworkComponent.builder()
        .coreComponent(fragment.coreCompoent())
        .liveArtworkModule(LiveArtworkModule(liveId,fragment))
        .build()
        .inject(fragment)
}
