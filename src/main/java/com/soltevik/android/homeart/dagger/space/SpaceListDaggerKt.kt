/*
 * Injects a SpaceListFragment through a new SpaceListComponent built from the fragment's core
 * component, with no feature-specific arguments.
 */
@file:JvmName("SpaceListDaggerKt")

package com.soltevik.android.homeart.dagger.space

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.homeart.ui.fragment.SpaceListFragment

fun inject(fragment: SpaceListFragment) {
    DaggerSpaceListComponent.builder()
        .coreComponent(fragment.coreCompoent())
        .build()
        .inject(fragment)

}
