/*
 * Injects an AnchorLiveListActivity. This inject overloads the LiveListActivity one in the same
 * package and is chosen by argument type.
 */
@file:JvmName("AnchorLiveLiseComponentKt")

package com.soltevik.android.live.dagger.list

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.activity.AnchorLiveListActivity

fun inject(activity: AnchorLiveListActivity){
    DaggerAnchorLiveLiseComponent.builder()
        .coreComponent(activity.coreCompoent())
        .build()
        .inject(activity)
}
