/*
 * Builds a LiveMessageComponent with the given live id and injects the fragment. JvmName gives
 * Java callers LiveMessageComponentKt rather than LiveMessageComponentKtKt.
 */
@file:JvmName("LiveMessageComponentKt")

package com.soltevik.android.live.dagger.message

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.fragment.LiveMessagesFragment

fun inject(liveId: Long, fragment: LiveMessagesFragment){
    DaggerLiveMessageComponent.builder()
        .coreComponent(fragment.coreCompoent())
        .liveMessageModule(LiveMessageModule(liveId,fragment))
        .build()
        .inject(fragment)
}
