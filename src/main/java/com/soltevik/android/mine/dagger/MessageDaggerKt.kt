/*
 * Creates a new message component over the core component and injects the message list activity.
 */
package com.soltevik.android.mine.dagger

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.mine.ui.activity.MessageListActivity

fun inject(activity: MessageListActivity) {
    DaggerMessageComponent
        .builder()
        .coreComponent(coreCompoent(activity))
        .build()
        .inject(activity)
}
