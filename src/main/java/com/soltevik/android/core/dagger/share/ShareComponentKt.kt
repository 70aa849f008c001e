/*
 * Each call builds a new ShareComponent on the core component and injects this fragment into it.
 */
@file:JvmName("ShareComponentKt")

package com.soltevik.android.core.dagger.share

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.core.ui.dialog.ShareDialogFragment

fun ShareDialogFragment.inject(){
    DaggerShareComponent.builder()
        .coreComponent(coreCompoent())
        .build()
        .inject(this)
}
