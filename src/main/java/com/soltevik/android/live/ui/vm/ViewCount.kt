/*
 * Pairs an artwork-and-view-count model with a Boolean flag, without logic.
 */
package com.soltevik.android.live.ui.vm

import com.soltevik.android.core.feature.live.model.ArtworkAndViewCountModel

data class ViewCount(
    val updateIinterateContent: Boolean,
    val data: ArtworkAndViewCountModel
)
