/*
 * Builds a RewardComponent from the fragment's core component and injects the dialog.
 */
package com.soltevik.android.live.dagger.reward

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.live.ui.dialog.RewardAnchorDialog

/**
 * Every call creates a separate component for the given fragment.
 */
fun inject(fragment: RewardAnchorDialog) {
    DaggerRewardComponent.builder()
        .coreComponent(fragment.coreCompoent())
        .build()
        .inject(fragment)
}
