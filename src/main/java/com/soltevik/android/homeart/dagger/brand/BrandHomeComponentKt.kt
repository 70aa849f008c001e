/*
 * Wires up a BrandHomeActivity: each call builds a new component from the activity's core
 * component and a module holding brandId, then injects the activity's fields.
 */
@file:JvmName("BrandHomeComponentKt")

package com.soltevik.android.homeart.dagger.brand

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.homeart.ui.activity.BrandHomeActivity

fun inject(
    brandId: Long,
    activity: BrandHomeActivity
) {
    DaggerBrandHomeComponent.builder()
        .coreComponent(
            activity.coreCompoent()
        ).brandHomeModule(
            BrandHomeModule(
                brandId,
                activity
            )
        ).build().inject(activity)
}
