/*
 * Injects a CommodityActivity by building a new CommodityComponent on each call, from the
 * activity's core component and a CommodityModule carrying commodityId and the activity.
 */
@file:JvmName("CommodityDaggerKt")

package com.soltevik.android.homeart.dagger.commodity

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.homeart.ui.activity.CommodityActivity

fun inject(commodityId: Long, activity: CommodityActivity) {
    DaggerCommodityComponent.builder()
        .coreComponent(activity.coreCompoent())
        .commodityModule(CommodityModule(commodityId, activity))
        .build()
        .inject(activity)
}
