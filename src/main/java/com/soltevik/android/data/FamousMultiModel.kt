/*
 * One row for a list adapter with several row layouts. itemType, one of the constants below, tells
 * the adapter which layout to use; every other field is optional and defaults to null.
 */
package com.soltevik.android.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.soltevik.android.core.feature.artwork.model.ArtworkModel

data class FamousMultiModel(
    val title: String? = null,
    val bannerImage: String? = null,
    val artwork: ArtworkModel? = null,
    val galleryLogo: String? = null,
    override val itemType: Int
) : MultiItemEntity {

    companion object {
        const val ITEM_TITLE = 0
        const val ITEM_BANNER = 1
        const val ITEM_ARTWORK = 2
        const val ITEM_LOGO = 3
    }
}
