/*
 * Wraps one entry of a multi-type list for the quick-adapter library, where itemType selects the
 * row kind; both payloads default to null, so callers fill whichever matches it.
 */
package com.soltevik.android.homeart.data

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.soltevik.android.core.feature.arthome.model.BannerModel
import com.soltevik.android.core.feature.arthome.model.SpaceListItemModel

data class SpaceListMultiModel(
    val banners: List<BannerModel>? = null,
    val spaceModel: SpaceListItemModel? = null,
    override val itemType: Int
) : MultiItemEntity {

    companion object {
        const val ITEM_BANNER = 0
        const val ITEM_SPACE = 1
    }
}
