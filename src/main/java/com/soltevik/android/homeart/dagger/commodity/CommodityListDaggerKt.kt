/*
 * Injects a CommodityListFragment through a new CommodityListComponent built from the fragment's
 * core component; no arguments are passed in.
 */
@file:JvmName("CommodityListDaggerKt")

package com.soltevik.android.homeart.dagger.commodity

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.homeart.ui.fragment.CommodityListFragment

fun inject(fragment: CommodityListFragment) {
    DaggerCommodityListComponent.builder()
        .coreComponent(fragment.coreCompoent())
        .build().inject(fragment)
}
