/*
 * Creates a new address-edit component over the core component and injects the given activity's
 * fields.
 */
package com.soltevik.android.mine.dagger

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.mine.ui.activity.AddressEditActivity

fun inject(activity: AddressEditActivity) {
    DaggerAddressEditComponent
        .builder()
        .coreComponent(coreCompoent(activity))
        .build()
        .inject(activity)
}
