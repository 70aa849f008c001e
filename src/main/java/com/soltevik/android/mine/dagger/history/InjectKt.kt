/*
 * Creates a new history component over the core component and injects the browse history
 * activity's fields.
 */
package com.soltevik.android.mine.dagger.history

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.mine.ui.activity.BrowseHistoryActivity

fun inject(historyActivity: BrowseHistoryActivity) {
    DaggerHistoryComponent
        .builder()
        .coreComponent(coreCompoent(historyActivity))
        .build()
        .inject(historyActivity)
}
