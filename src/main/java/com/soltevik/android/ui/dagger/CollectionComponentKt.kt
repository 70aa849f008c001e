/*
 * Builds a fresh CollectionComponent from the fragment's core component and injects the fragment's
 * @Inject fields.
 */
@file:JvmName("CollectionComponentKt")

package com.soltevik.android.ui.dagger

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.ui.fragment.CollectionFragment

fun inject(fragment: CollectionFragment) {
    DaggerCollectionComponent.builder()
        .coreComponent(fragment.coreCompoent())
        .build()
        .inject(fragment)
}
