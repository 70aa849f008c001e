/*
 * Injects a SpaceDetailActivity through a new SpaceDetailComponent built from the activity's core
 * component and a SpaceDetailModule carrying spaceId and headerImageWidth.
 */
@file:JvmName("SpaceDetailDaggerKt")

package com.soltevik.android.homeart.dagger.space

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity

fun inject(spaceId: Long, headerImageWidth: Int, activity: SpaceDetailActivity) {
    DaggerSpaceDetailComponent.builder()
        .coreComponent(activity.coreCompoent())
        .spaceDetailModule(SpaceDetailModule(spaceId, headerImageWidth, activity))
        .build().inject(activity)

}
