/*
 * Builds a new address-list component over the core component, binding the activity as Context,
 * then injects that activity.
 */
package com.soltevik.android.mine.dagger

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.mine.ui.activity.AddressListActivity

fun inject(activity: AddressListActivity) {
    DaggerAddressListComponent
        .builder()
        .coreComponent(coreCompoent(activity))
        .context(activity)
        .build()
        .inject(activity)
}
